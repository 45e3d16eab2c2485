/*
 * Checks that the app component's customBlockActionListener returns the signed-in customer's
 * email, first name and raw id, and returns null once the user token is cleared.
 */
package co.belvirex.commondomain.customblock

import androidx.test.ext.junit.runners.AndroidJUnit4
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.datamodel.helpers.RawIdHelper
import co.belvirex.stubs.backend.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class CustomBlockActionListenerImplTest {

    @Test
    fun appListenerGivesSignedInCustomersIdentityAndNullWhenSignedOut() = runBlocking {
        StubBackend.start()
        val listener = BelvirexBaseApplication.instance.appComponent.customBlockActionListener
        try {
            // Signing in through the stub backend gives the customer that the identity is compared
            // with.
            val customer = UserRepository.signIn("ann@example.com", "secret")
            val identity = listener.onCustomerIdentity()!!
            assertEquals("ann@example.com", identity.emailAddress)
            assertEquals(customer.firstName, identity.firstName)
            // The customerId is the customer's raw id as RawIdHelper derives it.
            assertEquals(RawIdHelper.rawId(customer), identity.customerId)
        } finally {
            // Clearing the token signs the user out, even when an assertion fails.
            PreferencesHelper.instance.userToken = null
        }
        // With no user token, the listener returns no identity.
        assertNull(listener.onCustomerIdentity())
    }
}
