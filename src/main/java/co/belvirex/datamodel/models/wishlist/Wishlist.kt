package co.belvirex.datamodel.models.wishlist

/** The customer's stored wishlist. */
class Wishlist
