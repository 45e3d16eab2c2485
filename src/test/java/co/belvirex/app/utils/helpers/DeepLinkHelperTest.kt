/*
 * Tests DeepLinkHelper in three ways: validateDeepLink turning view intents and notification
 * intents into ResolvedDeepLink kinds, the UTM params it stores from a link, and
 * buildIntentDataFromResolvedDeepLink flattening each kind into string extras. Sailthru is null
 * and the marketing handler stub declines every intent, so the helper's own parsing decides each
 * result.
 */
package co.belvirex.app.utils.helpers

import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.belvirex.app.analytics.models.UTMParams
import co.belvirex.app.models.ResolvedDeepLink
import co.belvirex.app.models.ResolvedDeepLink.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class DeepLinkHelperTest {

    /**
     * The stub's shouldHandle is false and its parse returns null, so it never resolves a link.
     */
    private val helper = DeepLinkHelper(
        sailthru = null,
        iterableMarketingDeepLinkHelper = object : DeepLinkHelper.DeepLinkIntegrationInterface {
            override fun shouldHandle(intent: Intent) = false
            override fun parse(intent: Intent): ResolvedDeepLink? = null
        }
    )

    /**
     * A VIEW intent with the URL as its data.
     */
    private fun link(url: String) = helper.validateDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /**
     * A notification-style intent has no data, only a type extra plus string extras.
     */
    private fun notification(type: String, vararg extras: Pair<String, String>) =
        helper.validateDeepLink(Intent().putExtra("type", type).apply { extras.forEach { putExtra(it.first, it.second) } })

    @Test
    fun resolvesWebLinks() {
        // A products path gives the handle, and the variant query comes through as the raw id.
        assertEquals(ProductWithHandle("shirt", "42"), link("https://shop.example/products/shirt?variant=42"))
        // A product_id path becomes a Shopify product gid built from the number.
        assertEquals(ProductWithId("gid://shopify/Product/123"), link("https://shop.example/product_id/123"))
        // A variant path gives a null handle and a variant gid.
        assertEquals(
            ProductWithHandle(null, "gid://shopify/ProductVariant/42"),
            link("https://shop.example/products/shirt/variant/42")
        )
        assertEquals(CollectionWithHandle("summer"), link("https://shop.example/collections/summer"))
        // The root path resolves to Home, and a link on another host comes back as a plain Url.
        assertEquals(Home, link("https://shop.example/"))
        assertEquals(Url("https://blog.example/post"), link("https://blog.example/post"))
        // A tcr query starting with an encoded slash becomes a route without the slash, while
        // orders with no slash gives Home.
        assertEquals(Route("cart"), link("https://shop.example/?tcr=%2Fcart"))
        assertEquals(Home, link("https://shop.example/?tcr=orders"))
        // The af_deeplink path reads deep_link_value, decodes it and resolves it as a direct link;
        // without that value the result is null.
        assertEquals(
            ProductWithHandle("hat", null),
            link("https://shop.example/af_deeplink?deep_link_value=https%3A%2F%2Fshop.example%2Fproducts%2Fhat")
        )
        assertEquals(null, link("https://shop.example/af_deeplink"))
    }

    @Test
    fun capturesUtmParamsOfTheLink() {
        // Only the source and campaign are present, so the other three UTM fields stay null.
        link("https://shop.example/product_id/7?utm_source=news&utm_campaign=spring")
        assertEquals(UTMParams("news", null, "spring", null, null), PreferencesHelper.instance.utmParams)
    }

    @Test
    fun resolvesNotificationsAndIterablePushes() {
        // A product notification turns productId into a product gid.
        assertEquals(ProductWithId("gid://shopify/Product/7"), notification("product", "productId" to "7"))
        // A custom notification parses its destination JSON: type WEB gives a Url and type
        // INTERNAL gives a Route.
        assertEquals(
            Url("https://shop.example/pages/about"),
            notification("custom", "destination" to """{"type":"WEB","url":"https://shop.example/pages/about"}""")
        )
        assertEquals(
            Route("collections/summer"),
            notification("custom", "destination" to """{"type":"INTERNAL","url":"collections/summer"}""")
        )
        // The itbl extra marks an Iterable push. Its product_id extra decides the result over the
        // URL data, and the id stays raw, unlike the notification case.
        val push = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/"))
            .putExtra("itbl", "{}").putExtra("product_id", "9")
        assertEquals(ProductWithId("9"), helper.validateDeepLink(push))
    }

    @Test
    fun flattensEachKindIntoIntentData() {
        // Each kind maps to its expected extras, and the assertion message names the kind. Home,
        // AppsFlyerOneLink and null give an empty map.
        mapOf(
            ProductWithHandle("shirt", "42") to mapOf("product_handle" to "shirt", "variant_id" to "42"),
            CollectionWithHandle("summer") to mapOf("collectionHandle" to "summer"),
            Url("u") to mapOf("url" to "u"),
            CollectionWithId("5") to mapOf("collection_id" to "5"),
            ProductWithId("7") to mapOf("product_id" to "7"),
            DashboardTab("2") to mapOf("destination_page" to "dashboard", "tabIndex" to "2"),
            Wishlist to mapOf("destination_page" to "wishlist"),
            Route("cart") to mapOf("destination_page" to "route", "route" to "cart"),
            Cart to mapOf("destination_page" to "cart", "source" to "push_notification_direct"),
            Account to mapOf("destination_page" to "account"),
            Orders to mapOf("destination_page" to "orders"),
            Home to emptyMap(),
            AppsFlyerOneLink to emptyMap(),
            null to emptyMap<String, String>()
        ).forEach { (link, extras) -> assertEquals("$link", extras, helper.buildIntentDataFromResolvedDeepLink(link)) }
    }
}
