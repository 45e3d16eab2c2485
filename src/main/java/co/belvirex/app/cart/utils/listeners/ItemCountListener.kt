package co.belvirex.app.cart.utils.listeners

/** Callbacks for quantity changes of a cart row. */
interface ItemCountListener
