package co.belvirex.app.models

/** A product the customer opened, kept in PreferencesHelper. */
data class RecentlyViewedItem(val productId: String, val variantId: String?)
