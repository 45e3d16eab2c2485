/*
 * Tests IterableIntegrationHelper through fresh Dagger integration graphs that read shared
 * preferences, as a new start would. init follows the stored flag and key, keeps the anonymous
 * profile while the user is signed out, and after sign-in merges it into the user's email through
 * the stub backend, which records merges in iterableMerges. Further tests cover setUser, logOut
 * and how persistIntegrationEnabled writes the flag and key.
 */
package co.belvirex.app.utils.iterable

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.di.app.DaggerIntegrationComponent
import co.belvirex.app.models.settings.integrations.IntegrationHelper
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.commondomain.utils.LogHelper
import co.belvirex.stubs.backend.StubBackend
import co.belvirex.stubs.backend.iterableMerges
import com.iterable.iterableapi.IterableApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class IterableIntegrationHelperTest {

    private val app = ApplicationProvider.getApplicationContext<BelvirexBaseApplication>()
    private val prefs = PreferencesHelper.instance

    /** A helper from a new integration graph, as the next start would build it. */
    private fun newHelper() = DaggerIntegrationComponent.builder().application(app).build().iterableIntegrationHelper

    @Test
    fun initFollowsTheStoredFlagAndMergesTheAnonymousProfileIntoTheSignedInOne() {
        // The stub backend must run so that the merge request has a target.
        StubBackend.start()
        prefs.iterableApiKey = "key-2"
        prefs.isIterableEnabled = false
        // With the stored flag false, init creates no Iterable instance.
        assertNull(newHelper().apply { init() }.instance)

        prefs.isIterableEnabled = true
        // Read with !!, so an anonymous email must already be stored at this point.
        val anonymous = prefs.iterableEmail!!
        newHelper().init()
        // A signed-out init leaves the stored anonymous email unchanged.
        assertEquals("signed out, the stored anonymous profile stays", anonymous, prefs.iterableEmail)
        prefs.userEmail = "jo@shop.example"
        // Once a user email is stored, init creates the instance with the stored key.
        assertNotNull(newHelper().apply { init() }.instance)
        assertEquals("key-2", IterableApi.getInstance().apiKey)

        // A merge is recorded as the key, the anonymous email and the signed-in email.
        val merge = Triple("key-2", anonymous, "jo@shop.example")
        // The merge runs asynchronously, so the test polls up to 250 times: it sleeps 20 ms and
        // idles the main looper while the merge is missing, then does nothing more once it
        // appears.
        repeat(250) {
            if (merge !in iterableMerges) Thread.sleep(20).also { shadowOf(Looper.getMainLooper()).idle() }
        }
        // Checks that this merge is the newest one recorded.
        assertEquals(merge, iterableMerges.last())
        // After the merge, the stored email is the signed-in user's.
        assertEquals("jo@shop.example", prefs.iterableEmail)
    }

    @Test
    fun setUserWithNoStoredEmailSetsItAndLogOutStartsANewAnonymousProfile() {
        // Uses the helper from the application's own graph.
        val helper = app.integrationComponent.iterableIntegrationHelper
        // Baseline count, so the test can show that setUser records no merge.
        val merges = iterableMerges.size
        // With no stored email, setUser sets the email directly instead of merging.
        prefs.iterableEmail = null

        helper.setUser("ann@shop.example")
        assertEquals("ann@shop.example", IterableApi.getInstance().currentEmail)
        assertEquals(merges, iterableMerges.size)

        // Each logOut starts a new anonymous profile, so two in a row give different emails, and
        // the latest one is stored.
        helper.logOut()
        val first = IterableApi.getInstance().currentEmail
        helper.logOut()
        assertNotEquals(first, IterableApi.getInstance().currentEmail)
        assertEquals(IterableApi.getInstance().currentEmail, prefs.iterableEmail)
    }

    @Test
    fun persistIntegrationEnabledStoresFlagAndKeyAndClearsThemWhenMissing() {
        // Built through the generated factory with a merge lambda that throws, so any merge
        // attempt fails the test.
        fun helper(settings: String) = IterableIntegrationHelper_Factory.newInstance(
            IntegrationHelper(settings), prefs, app.appScope, app, { error("no merge here") }, UserRepository, LogHelper
        )
        helper("""{"ITERABLE":{"enabled":true,"key":"k1"}}""").persistIntegrationEnabled()
        assertEquals(true to "k1", prefs.isIterableEnabled to prefs.iterableApiKey)

        // Settings without an ITERABLE entry reset the flag to false and the key to null.
        helper("{}").persistIntegrationEnabled()
        assertEquals(false to null, prefs.isIterableEnabled to prefs.iterableApiKey)
    }
}
