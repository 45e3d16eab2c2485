package co.belvirex.app.models.cart

/** A cart line as kept in PreferencesHelper. */
data class PersistableCartItem(val variantId: String, val quantity: Int)
