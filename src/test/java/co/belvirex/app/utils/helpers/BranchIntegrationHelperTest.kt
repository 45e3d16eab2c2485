/*
 * Checks that BranchIntegrationHelper writes the Branch enabled flag from integration settings
 * into preferences. A later helper built from empty settings then decides from that stored flag
 * alone whether setupApplicationInstance tries to start Branch.
 */
package co.belvirex.app.utils.helpers

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.belvirex.app.models.settings.integrations.IntegrationHelper
import co.belvirex.utilities.LogHelperInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class BranchIntegrationHelperTest {

    /**
     * Messages passed to logError; info and warnings are dropped.
     */
    private val errors = mutableListOf<String?>()
    private val logger = object : LogHelperInterface {
        override fun logError(tag: String, message: String?, throwable: Throwable?) {
            errors += message
        }

        override fun logInfo(tag: String, message: String) = Unit
        override fun logWarning(tag: String, message: String) = Unit
    }

    /**
     * The default settings "{}" carry no integration entries.
     */
    private fun helper(settings: String = "{}") =
        BranchIntegrationHelper(BuildConfigUtil(), PreferencesHelper.instance, IntegrationHelper(settings), logger)

    @Test
    fun persistedFlagDecidesWhetherTheNextHelperSetsBranchUp() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()

        // Empty settings store the flag as disabled.
        helper().persistIntegrationEnabled()
        assertFalse(PreferencesHelper.instance.isBranchEnabled)
        // While disabled, setup logs no error.
        helper().setupApplicationInstance(app)
        assertTrue(errors.isEmpty())

        helper("""{"BRANCH_IO":{"enabled":true}}""").persistIntegrationEnabled()
        assertTrue(PreferencesHelper.instance.isBranchEnabled)
        // Enabled now: it tries Branch, which has no key under test
        helper().setupApplicationInstance(app)
        // One error shows that setup was attempted on the stored flag, even though this helper's
        // own settings are empty.
        assertEquals(1, errors.size)
    }
}
