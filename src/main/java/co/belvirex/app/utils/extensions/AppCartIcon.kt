/*
 * Picks the cart icon drawable from theme settings, falling back to the bag icon.
 */
package co.belvirex.app.utils.extensions

import co.belvirex.app.R
import co.belvirex.commondomain.app.App
import co.belvirex.commondomain.extensions.imageStringToRes

val App.cartIcon: Int
    get() = settings?.themeOptions?.cartIcon.imageStringToRes() ?: R.drawable.menu_icon_bag
