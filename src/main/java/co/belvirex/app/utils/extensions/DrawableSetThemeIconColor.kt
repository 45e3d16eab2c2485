/*
 * Tints the drawable with the merchant theme icon color, leaving it untouched when none is set.
 */
package co.belvirex.app.utils.extensions

import android.graphics.drawable.Drawable
import co.belvirex.commonandroid.extensions.setColor
import co.belvirex.commondomain.global.BelvirexConfiguration

fun Drawable.setThemeIconColor() {
    BelvirexConfiguration.merchantThemeIcon?.let { iconColor ->
        setColor(iconColor)
    }
}
