// Stands in for the Shopify Mobile Buy SDK (com.shopify.mobilebuysdk:buy3), which no registry
// serves: only the Storefront types and fields this app reads.
package com.shopify.buy3

import java.io.Serializable

object Storefront {
    /** A store customer; id is the store global id ("gid://shopify/Customer/1"). */
    data class Customer(
        val id: String,
        val email: String?,
        val firstName: String?,
        val lastName: String?,
    )

    /** A store product, passed between screens in Bundles. */
    data class Product(val id: String) : Serializable
}
