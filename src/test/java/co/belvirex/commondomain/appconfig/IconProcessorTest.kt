/*
 * Tests IconProcessor: how NavItem.getIcon gives routes default icons, and how processImage sends
 * an image to a local drawable callback or a network callback.
 */
package co.belvirex.commondomain.appconfig

import co.belvirex.commondomain.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class IconProcessorTest {

    /**
     * Collects callback results in order: local drawable ids as they are, network loads as
     * url-to-default pairs, so one list shows which path ran and with what.
     */
    private fun process(image: Image?): List<Any> = mutableListOf<Any>().apply {
        with(IconProcessor) { image.processImage({ add(it) }, { url, default -> add(url to default) }) }
    }

    @Test
    fun routesGetDefaultIcons() = with(IconProcessor) {
        assertEquals(Image(ImageType.INTERNAL, "menu-icon-delivery"), NavItem().getIcon("orders"))
        val configured = Image(ImageType.NETWORK, "https://i.example/a.png")
        // A hybrid-pages route keeps the configured image object and sets its defaultIcon to
        // menu_icon_more.
        assertSame(configured, NavItem(image = configured).getIcon("hybrid-pages/faq"))
        assertEquals(R.drawable.menu_icon_more, configured.defaultIcon)
        // An unknown route resets defaultIcon on that same image object to null.
        assertNull(NavItem(image = configured).getIcon("unknown").defaultIcon)
    }

    @Test
    fun internalNamesLoadLocallyWithFallback() {
        assertEquals(listOf(R.drawable.menu_icon_bag), process(Image(ImageType.INTERNAL, "menu-icon-bag")))
        // An unknown internal name, or a network image with an empty URL, loads the placeholder.
        assertEquals(listOf(R.drawable.placeholder), process(Image(ImageType.INTERNAL, "no-such-icon")))
        assertEquals(listOf(R.drawable.placeholder), process(Image(ImageType.NETWORK, "")))
    }

    @Test
    fun networkUrlsLoadFromNetworkWithDefault() {
        val image = Image(ImageType.NETWORK, "https://i.example/a.png").apply { defaultIcon = R.drawable.menu_icon_grid }
        // A network URL loads with the image's default icon passed alongside it.
        assertEquals(listOf("https://i.example/a.png" to R.drawable.menu_icon_grid), process(image))
    }

    @Test
    fun transparentAndNullImageCallNothing() {
        // The internal name transparent and a null image call neither callback.
        assertEquals(emptyList<Any>(), process(Image(ImageType.INTERNAL, "transparent")))
        assertEquals(emptyList<Any>(), process(null))
    }
}
