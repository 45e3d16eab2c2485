package co.belvirex.app.account.utils.poko

import com.shopify.buy3.Storefront

/**
 * A signed-in customer, with the web sign-in URL a Multipass sign-in gave, if any.
 */
class AuthenticatedUser(val customer: Storefront.Customer, val authenticationUrl: String? = null)
