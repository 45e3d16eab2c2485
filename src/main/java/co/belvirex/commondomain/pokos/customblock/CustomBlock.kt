package co.belvirex.commondomain.pokos.customblock

import co.belvirex.commondomain.interfaces.CustomBlockActionListener
import co.belvirex.commondomain.interfaces.WebChromeClientListener

/** Who the signed-in customer is, as handed to a custom block. */
data class CustomBlockCustomerIdentity(
    val emailAddress: String?,
    val firstName: String?,
    val customerId: String?,
)

/** The listeners a custom block's web view reports to. */
data class CustomBlockListeners(
    val actionListener: CustomBlockActionListener,
    val webChromeClientListener: WebChromeClientListener,
)
