/*
 * Tests GetCheckoutDestinationUseCase against persisted cart items, the user token and the native
 * checkout flag. Each call saves a LocalCheckout with the chosen payment type and the items, then
 * returns native checkout or a web checkout whose URL and headers come from the stub backend and
 * the user's sign-in state.
 */
package co.belvirex.app.utils.usecases.checkout

import androidx.test.ext.junit.runners.AndroidJUnit4
import co.belvirex.app.models.cart.PersistableCartItem
import co.belvirex.app.models.checkout.LocalCheckout
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.repositories.checkoutrouting.CheckoutRoutingRepository
import co.belvirex.app.utils.sealeds.CheckoutNavigation
import co.belvirex.commondomain.commerce.UserToken
import co.belvirex.commonui.enums.PaymentType
import co.belvirex.stubs.backend.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class GetCheckoutDestinationUseCaseTest {

    /**
     * A getter, so each use reads PreferencesHelper.instance again.
     */
    private val prefs get() = PreferencesHelper.instance
    private val items = listOf(PersistableCartItem("v1", 2))

    /**
     * Runs the suspending use case to completion, with an optional payment type.
     */
    private fun checkout(type: PaymentType? = null) = runBlocking { GetCheckoutDestinationUseCase()(type) }

    @Test
    fun webCheckoutGetsStoreUrlAndTokenHeaderOnlyWhenSignedIn() {
        val base = StubBackend.start()
        prefs.cartItems = items
        prefs.userToken = null
        try {
            // Signed out, the web URL starts with the stub base plus checkout?token=, carries no
            // headers and saves a local checkout with no type.
            val signedOut = checkout() as CheckoutNavigation.WebCheckout
            assertTrue(signedOut.url!!.startsWith("${base}checkout?token="))
            assertEquals(emptyMap<String, String>(), signedOut.headers)
            assertEquals(PaymentType.WEB_CHECKOUT, signedOut.paymentType)
            assertEquals(LocalCheckout(null, items), prefs.localCheckout)

            prefs.userToken = UserToken("tok")
            val signedIn = checkout() as CheckoutNavigation.WebCheckout
            // Signed in, the customer access token is sent as a header.
            assertEquals(mapOf("X-Shopify-Customer-Access-Token" to "tok"), signedIn.headers)

            prefs.cartItems = emptyList()
            // An empty cart gives a web checkout with a null URL.
            assertNull((checkout() as CheckoutNavigation.WebCheckout).url)
        } finally {
            prefs.userToken = null
        }
    }

    @Test
    fun nativeCheckoutWhenEnabledUnlessWebIsChosen() {
        prefs.cartItems = items
        // Global flag, reset in finally.
        CheckoutRoutingRepository.isNativeCheckoutEnabled = true
        try {
            // With native checkout on and no type chosen, the use case returns
            // NativeCheckout(null) and needs no stub backend.
            assertEquals(CheckoutNavigation.NativeCheckout(null), checkout())
            assertEquals(LocalCheckout(null, items), prefs.localCheckout)

            StubBackend.start()
            assertTrue(checkout(PaymentType.WEB_CHECKOUT) is CheckoutNavigation.WebCheckout)
            // A chosen web checkout is saved with its type.
            assertEquals(LocalCheckout(PaymentType.WEB_CHECKOUT, items), prefs.localCheckout)
        } finally {
            CheckoutRoutingRepository.isNativeCheckoutEnabled = false
        }
    }
}
