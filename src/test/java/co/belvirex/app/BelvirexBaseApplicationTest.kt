package co.belvirex.app

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.belvirex.app.utils.helpers.PreferencesHelper
import com.iterable.iterableapi.IterableApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class BelvirexBaseApplicationTest {

    @Test
    fun onCreateBuildsTheIntegrationGraphAndStartsIntegrationsPerSettings() {
        val app = ApplicationProvider.getApplicationContext<BelvirexBaseApplication>()
        val prefs = PreferencesHelper.instance
        val integrations = app.integrationComponent
        assertSame(app, BelvirexBaseApplication.getInstance())
        // Two reads give one instance, so the component keeps the helper rather than building a
        // new one on each access.
        assertSame(integrations.iterableIntegrationHelper, integrations.iterableIntegrationHelper)

        // integrations.json turns Iterable on with a key: it starts with an anonymous user
        assertTrue(prefs.isIterableEnabled)
        assertNotNull(integrations.iterableIntegrationHelper.instance)
        assertEquals("iterable-app-key", IterableApi.getInstance().apiKey)
        // The anonymous user is the email kept in preferences, which ends in the placeholder
        // domain.
        assertEquals(prefs.iterableEmail, IterableApi.getInstance().currentEmail)
        assertTrue(prefs.iterableEmail!!.endsWith("@placeholder.email"))

        // Branch is on in the settings too; the flag is stored for the next start, this start read it unset
        assertTrue(prefs.isBranchEnabled)
        assertNull(integrations.branchIntegrationHelper.getInstance())
    }
}
