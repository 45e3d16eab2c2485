/*
 * Drives MainActivity under Robolectric to open internal pages/... routes and checks how
 * HybridPageFragment handles a hybrid page stored in the stub backend. A signed-in customer sees a
 * WebView loading the content URL with {{email}} filled in. A signed-out customer on an
 * auth-required page is sent to UserAuthenticationFragment. postHybridPage must run before
 * openRoute so the page exists when the route is opened.
 */
package co.belvirex.hybridpages.ui

import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.belvirex.app.MainActivity
import co.belvirex.app.account.modules.userauthentication.UserAuthenticationFragment
import co.belvirex.app.di.app.RepositoryModule_Companion_ProvidesAppSwitchRepositoryFactory
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.navigation.AppNavigator
import co.belvirex.commondomain.commerce.UserToken
import co.belvirex.commondomain.models.Destination
import co.belvirex.commondomain.models.Type
import co.belvirex.hybridpages.databinding.FragmentHybridPageBinding
import co.belvirex.stubs.backend.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

@RunWith(AndroidJUnit4::class)
class HybridPageFragmentTest {

    private fun postHybridPage(pageType: String, contentUrl: String, authRequired: Boolean) {
        // Uses the app id the app's own repository provides, so the stored page matches the appId
        // the app later queries.
        val appId = RepositoryModule_Companion_ProvidesAppSwitchRepositoryFactory.providesAppSwitchRepository().currentAppId
        val json = """{"pageType":"hybrid-page","data":{"contentUrl":"$contentUrl","isCustomerAuthRequired":$authRequired}}"""
        (URL("${StubBackend.start()}api/pages?appId=$appId&pageType=$pageType").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write(json.toByteArray()) }
            // The stub's POST api/pages answers 201 on storing the page; any other code means the
            // route was not reached.
            assertEquals(201, responseCode)
        }
    }

    /** Opens the route in MainActivity and idles until [done] holds (or about 5 s pass). */
    private fun <T> openRoute(route: String, done: (MainActivity) -> T?): T? {
        var result: T? = null
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { AppNavigator.navigateToDestination(it, Destination(Type.INTERNAL, route)) }
            // Up to 50 rounds of draining the main looper and sleeping 100 ms give late work, such
            // as the page reply, time to reach the UI. done returns null until the expected view
            // exists.
            repeat(50) {
                shadowOf(Looper.getMainLooper()).idle()
                scenario.onActivity { result = done(it) }
                // Returning from inside use closes the scenario before the result is handed back.
                if (result != null) return result
                Thread.sleep(100)
            }
        }
        return result
    }

    @Test
    fun `a hybrid page route shows the page URL with the customer's fields substituted`() {
        // A stored token makes the customer count as signed in; the stored email is what {{email}}
        // becomes.
        PreferencesHelper.instance.userToken = UserToken("token")
        PreferencesHelper.instance.userEmail = "ann@example.com"
        postHybridPage("members", "https://pages.example/members?email={{email}}", authRequired = true)

        val url = openRoute("pages/members") { activity ->
            activity.supportFragmentManager.fragments.filterIsInstance<HybridPageFragment>().firstOrNull()?.view
                ?.let { FragmentHybridPageBinding.bind(it).customPagesBlockTop.getChildAt(0) as WebView }
                ?.let { shadowOf(it).lastLoadedUrl }
        }
        assertEquals("https://pages.example/members?email=ann@example.com", url)
    }

    @Test
    fun `an auth-required page opens the account route when signed out`() {
        // A null token signs the customer out, so the auth-required page must divert to the
        // sign-in screen.
        PreferencesHelper.instance.userToken = null
        postHybridPage("vip", "https://pages.example/vip", authRequired = true)

        val shown = openRoute("pages/vip") { activity ->
            activity.supportFragmentManager.fragments.lastOrNull()?.takeIf { it is UserAuthenticationFragment }
        }
        assertTrue(shown is UserAuthenticationFragment)
    }
}
