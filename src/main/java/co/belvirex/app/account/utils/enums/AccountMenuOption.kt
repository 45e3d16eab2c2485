/*
 * Lists the account menu entries, each pairing an icon name, a string resource for the title and a
 * Destination. Most entries point to an internal route key. SUBSCRIPTIONS_WEB reuses the
 * subscriptions icon but points to a web Destination.
 */
package co.belvirex.app.account.utils.enums

import androidx.annotation.StringRes
import co.belvirex.app.R
import co.belvirex.app.utils.repositories.shopifystore.ShopifyStoreRepository
import co.belvirex.commondomain.models.Destination
import co.belvirex.commondomain.models.Type

enum class AccountMenuOption(val internalIconName: String, @StringRes val titleRes: Int, val destination: Destination) {
    LOYALTY_REWARDS(
        internalIconName = "menu-icon-award",
        titleRes = R.string.loyalty_my_rewards,
        destination = Destination(Type.INTERNAL, "loyalty")
    ),
    ORDERS(
        internalIconName = "menu-icon-shipping-box",
        titleRes = R.string.common_my_orders,
        destination = Destination(Type.INTERNAL, "orders")
    ),
    CONTACT_SHARING(
        internalIconName = "menu-icon-share",
        titleRes = R.string.contact_sharing,
        destination = Destination(Type.INTERNAL, "contact-sharing")
    ),
    SUBSCRIPTIONS(
        internalIconName = "menu-icon-subscriptions",
        titleRes = R.string.common_my_subscriptions,
        destination = Destination(Type.INTERNAL, "subscriptions")
    ),
    /**
     * Its URL is read from ShopifyStoreRepository.accountURL when the enum class is first
     * initialized, so later changes to that value are not picked up.
     */
    SUBSCRIPTIONS_WEB(
        internalIconName = "menu-icon-subscriptions",
        titleRes = R.string.account_manage_subscription_on_web,
        destination = Destination(Type.WEB, ShopifyStoreRepository.accountURL)
    ),
    WISHLISTS(
        internalIconName = "menu-icon-wishlist-heart",
        titleRes = R.string.wishlist_default_name,
        destination = Destination(Type.INTERNAL, "wishlists")
    ),
}
