package co.belvirex.commonui.enums

/** How an order is paid: by card in the app, or in the store's web checkout. */
enum class PaymentType {
    /**
     * Constant order fixes ordinal(). Inserting one in the middle shifts the later ones.
     */
    CREDIT_CARD,
    WEB_CHECKOUT
}
