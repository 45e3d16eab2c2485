package co.belvirex.commonservicesapi.models

import co.belvirex.commondomain.appconfig.NavItem
import co.belvirex.commondomain.appconfig.TitleBar
import co.belvirex.commondomain.settings.CartCustomBlock
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** The "data" of a page, one shape per page type. */
sealed class PageData {
    /**
     * Every field has a default, so Kotlin emits a no-arg constructor and Gson keeps the defaults
     * for absent keys.
     */
    data class HybridPage(
        @SerializedName("contentUrl") val contentUrl: String? = null,
        @SerializedName("titlebar") val titleBar: TitleBar? = null,
        @SerializedName("isCustomerAuthRequired") val isCustomerAuthRequired: Boolean? = null,
    ) : PageData()

    data class AccountPage(
        @SerializedName("menu") val menu: List<NavItem>? = null,
    ) : PageData()

    data class CartPage(
        @SerializedName("headerCartCustomBlocks") val headerCartCustomBlocks: List<CartCustomBlock>? = null,
        @SerializedName("productsListCartCustomBlocks") val productsListCartCustomBlocks: List<CartCustomBlock>? = null,
        @SerializedName("footerCartCustomBlocks") val footerCartCustomBlocks: List<CartCustomBlock>? = null,
    ) : PageData()
}

/** Page kinds as the API names them; dataType is the class its data parses into. */
enum class PageType(val dataType: Class<out PageData>) {
    /**
     * Gson reads the enum by these names. A pageType it doesn't know becomes null rather than
     * failing the parse.
     */
    @SerializedName("hybrid-page") HYBRID(PageData.HybridPage::class.java),
    @SerializedName("account-page") ACCOUNT(PageData.AccountPage::class.java),
    @SerializedName("cart-page") CART(PageData.CartPage::class.java),
}

/** A page as the API returns it; data is parsed once pageType is known. */
data class PageResponse(
    @SerializedName("pageType") val pageType: PageType? = null,
    @SerializedName("data") val data: JsonElement? = null,
)
