package co.belvirex.app.models.checkout

import co.belvirex.app.models.cart.PersistableCartItem
import co.belvirex.commonui.enums.PaymentType

/** The pending checkout saved before leaving for payment. */
data class LocalCheckout(val paymentType: PaymentType?, val cartItems: List<PersistableCartItem>)
