/*
 * Scales dp by display density, so 10dp at density 2 gives 20px.
 */
package co.belvirex.commonui.helpers

import android.content.Context

object DimensionHelper {
    fun convertDpToPixel(dp: Float, context: Context): Float = dp * context.resources.displayMetrics.density
}
