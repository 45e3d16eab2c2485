package co.belvirex.commondomain.appconfig

import co.belvirex.commondomain.models.Destination
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The "navigation" block of the app config. */
data class Navigation(
    @Expose
    @SerializedName("data")
    val data: NavigationData? = null
)

/** The "titlebar" block of the app config; its center item carries the title. */
data class TitleBar(
    @Expose
    @SerializedName("data")
    val data: Data? = null
) {
    /**
     * Only the center item is read; the title comes from center.title.
     */
    data class Data(
        @Expose
        @SerializedName("center")
        val center: NavItem? = null
    )
}

/** A tab of the navigation bar. */
data class NavigationItem(
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("image")
    val image: Image? = null,
    @Expose
    @SerializedName("destination")
    val destination: Destination? = null
)

/** An item of a page menu or title bar; type says how it shows (null is an icon item). */
data class NavItem(
    @Expose
    @SerializedName("type")
    val type: NavItemType? = null,
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("image")
    val image: Image? = null,
    @Expose
    @SerializedName("destination")
    val destination: Destination? = null
)

/**
 * The names must match the config's type strings. Gson reads an unknown string as null, which
 * NavItem treats as an icon item.
 */
enum class NavItemType {
    NAV_ITEM_ICON,
    NAV_ITEM_TITLE_BAR_CENTER,
    NAV_ITEM_CART,
    NAV_ITEM_COUNTRY_PICKER,
    NAV_ITEM_TEXT,
    NAV_ITEM_SIDE_MENU
}
