package co.belvirex.commonandroid.extensions

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import co.belvirex.commonandroid.extensions.strings.asColor

/** Tints with a colour string such as "#FF0000"; a string that is no colour leaves it as it is. */
fun Drawable.setColor(color: String) {
    // SRC_IN keeps the drawable's shape and alpha and replaces its colour.
    color.asColor?.let { colorFilter = PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN) }
}

/**
 * Same rule here: an unparsable string leaves any existing filter in place.
 */
fun ImageView.setColor(color: String) {
    color.asColor?.let { setColorFilter(it, PorterDuff.Mode.SRC_IN) }
}
