/*
 * Tests how App.cartIcon maps a theme icon name to a drawable, and how Drawable.setThemeIconColor
 * tints only while BelvirexConfiguration.merchantThemeIcon holds a colour.
 */
package co.belvirex.app.utils.extensions

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.belvirex.app.R
import co.belvirex.commondomain.app.App
import co.belvirex.commondomain.global.BelvirexConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ThemeHelpersTest {

    /**
     * Builds an App whose theme options set only the cart icon name.
     */
    private fun app(cartIcon: String?) = App(App.Settings(App.ThemeOptions(cartIcon)))

    @Test
    fun cartIconUsesThemeIconOrFallsBackToBag() {
        assertEquals(R.drawable.menu_icon_heart, app("menu-icon-heart").cartIcon)
        // An unknown name, and an App with no settings, both fall back to the bag icon.
        assertEquals(R.drawable.menu_icon_bag, app("no-such-icon").cartIcon)
        assertEquals(R.drawable.menu_icon_bag, App().cartIcon)
    }

    @Test
    fun themeIconColourTintsOnlyWhenConfigured() {
        // Global configuration; the test sets it back to null before it ends.
        BelvirexConfiguration.merchantThemeIcon = "#FF0000"
        val tinted = ColorDrawable(Color.WHITE).apply { setThemeIconColor() }
        // The filter's equality compares colour and mode, so #FF0000 must become Color.RED with
        // SRC_IN.
        assertEquals(PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), tinted.colorFilter)

        BelvirexConfiguration.merchantThemeIcon = null
        // With no configured colour, no filter is set at all.
        assertNull(ColorDrawable(Color.WHITE).apply { setThemeIconColor() }.colorFilter)
    }
}
