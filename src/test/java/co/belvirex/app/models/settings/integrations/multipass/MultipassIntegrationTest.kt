/*
 * Checks how MultipassIntegration splits its auth and new-user URLs into a base URL and relative
 * paths, and when it counts as configured for merchant identity login and for account creation.
 */
package co.belvirex.app.models.settings.integrations.multipass

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MultipassIntegrationTest {

    /**
     * Credential mapping with only the two login fields.
     */
    private val login = mapOf("usernameField" to "email", "passwordField" to "pass")

    /**
     * Builds a merchant-idp integration; enabled is set after construction and defaults to true.
     */
    private fun integration(mapping: Map<String, String>, enabled: Boolean = true) = MultipassIntegration(
        type = "merchant-idp",
        authUrl = "https://auth.example:8443/users/sign_in?app_id=12",
        newUserUrl = "https://auth.example/customers.json?code=Reg",
        credentialMapping = mapping,
    ).apply { this.enabled = enabled }

    @Test
    fun derivesBaseUrlAndPathsFromUrls() {
        val multipass = integration(login)
        // The base keeps the scheme and host with a trailing slash but drops port 8443, and each
        // path keeps its query without a leading slash.
        assertEquals("https://auth.example/", multipass.baseUrl())
        assertEquals("users/sign_in?app_id=12", multipass.path())
        assertEquals("customers.json?code=Reg", multipass.newUserPath())
    }

    @Test
    fun merchantIdpNeedsLoginFieldsAndCreationNeedsNames() {
        assertTrue(integration(login).isMerchantIDPConfigured())
        assertFalse(integration(login).isMerchantIDPAccountCreationConfigured())
        // Account creation also needs firstNameField and lastnameField, keyed exactly as spelled
        // here.
        assertTrue(integration(login + mapOf("firstNameField" to "f", "lastnameField" to "l")).isMerchantIDPAccountCreationConfigured())
        // A mapping without passwordField does not count as configured.
        assertFalse(integration(mapOf("usernameField" to "email")).isMerchantIDPConfigured())
    }

    @Test
    fun disabledIsNeverConfigured() {
        // With enabled false, a full login mapping still fails.
        assertFalse(integration(login, enabled = false).isMerchantIDPConfigured())
    }
}
