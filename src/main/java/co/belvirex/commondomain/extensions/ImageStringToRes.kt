package co.belvirex.commondomain.extensions

import androidx.annotation.DrawableRes
import co.belvirex.commondomain.R

/**
 * The bundled drawable of a menu icon name such as "menu-icon-bag", or null for null and unknown
 * names.
 */
@DrawableRes
fun String?.imageStringToRes(): Int? = when (this) {
    "menu-icon-search" -> R.drawable.menu_icon_search
    "menu-icon-bag" -> R.drawable.menu_icon_bag
    "menu-icon-heart" -> R.drawable.menu_icon_heart
    "menu-icon-delivery" -> R.drawable.menu_icon_delivery
    "menu-icon-alerts" -> R.drawable.menu_icon_alerts
    "menu-icon-award" -> R.drawable.menu_icon_award
    "menu-icon-about" -> R.drawable.menu_icon_about
    "menu-icon-sale" -> R.drawable.menu_icon_sale
    "menu-icon-blog" -> R.drawable.menu_icon_blog
    "menu-icon-fullhamburger" -> R.drawable.menu_icon_fullhamburger
    "menu-icon-account" -> R.drawable.menu_icon_account
    "menu-icon-grid" -> R.drawable.menu_icon_grid
    "menu-icon-subscriptions" -> R.drawable.menu_icon_subscriptions
    "menu-icon-more" -> R.drawable.menu_icon_more
    "menu-icon-globe" -> R.drawable.menu_icon_globe
    "menu-icon-speaker" -> R.drawable.menu_icon_speaker
    "menu-icon-shipping-box" -> R.drawable.menu_icon_shipping_box
    "menu-icon-share" -> R.drawable.menu_icon_share
    "menu-icon-wishlist-heart" -> R.drawable.menu_icon_wishlist_heart
    else -> null
}
