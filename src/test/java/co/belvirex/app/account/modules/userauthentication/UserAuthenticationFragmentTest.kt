/*
 * Drives the signed-out account screen inside MainActivity against StubBackend. openAccount starts
 * the backend, launches the activity, navigates to the account route and hands the single
 * UserAuthenticationFragment to each test. One test swaps between login and sign-up, checking that
 * the typed email carries across in both directions, then fills the Compose sign-up form. The
 * other takes sign-in through a local validation error, a store error and success. It then checks
 * that a second sign-in identifies the device only once. Both tests wait for the fragment to leave
 * the activity.
 */
package co.belvirex.app.account.modules.userauthentication

import android.os.Looper
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.belvirex.app.MainActivity
import co.belvirex.app.R
import co.belvirex.app.account.modules.AccountViewModel
import co.belvirex.app.account.modules.accountFeature
import co.belvirex.app.account.modules.userauthentication.signup.SignUpFragment
import co.belvirex.app.account.modules.userauthentication.signup.SignUpViewModel
import co.belvirex.app.utils.navigation.AppNavigator
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.commondomain.models.Destination
import co.belvirex.commondomain.models.Type
import co.belvirex.stubs.backend.StubBackend
import co.belvirex.stubs.backend.identifiedDevices
import com.bumptech.glide.Glide
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
class UserAuthenticationFragmentTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Glide keeps a process-wide instance; tearing it down after each test gives the next test a
     * fresh one.
     */
    @After
    fun tearDown() = Glide.tearDown()

    /**
     * Polls up to 250 times at 20 ms, about five seconds, idling the main looper between checks.
     * It returns quietly on timeout, so callers assert afterwards.
     */
    private fun idleUntil(done: () -> Boolean) = repeat(250) {
        if (!done()) Thread.sleep(20).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** Opens the account route, signed out, in MainActivity. */
    private fun openAccount(test: (MainActivity, UserAuthenticationFragment) -> Unit) {
        StubBackend.start()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                AppNavigator.navigateToDestination(activity, Destination(Type.INTERNAL, "account"))
                shadowOf(Looper.getMainLooper()).idle()
                // single() fails the test if the route added no UserAuthenticationFragment or more
                // than one.
                test(activity, activity.supportFragmentManager.fragments.filterIsInstance<UserAuthenticationFragment>().single())
            }
        }
    }

    @Test
    fun swapShowsSignUpWithTheTypedEmailAndBackToLoginKeepsItThenTheFormSignsUp() = openAccount { activity, screen ->
        val loginEmail = { screen.requireView().findViewById<EditText>(R.id.loginEmailEditText) }
        loginEmail().setText("kim@shop.example")
        // The swap action puts SignUpFragment into containerView in place of the login form and
        // carries over the email typed so far.
        screen.binding.fragmentSwapActionTextView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val signUp = screen.childFragmentManager.findFragmentById(R.id.containerView) as SignUpFragment
        assertEquals("Already have an account?", screen.binding.fragmentSwapHintTextView.text.toString())
        assertFalse(screen.binding.textViewChangePassword.isVisible)
        // The view model is read from the fragment's own store with its factory, so this is the
        // instance the screen uses, not a new one.
        assertEquals("kim@shop.example", ViewModelProvider(signUp, signUp.viewModelFactory)[SignUpViewModel::class.java].email.text)

        screen.binding.fragmentSwapActionTextView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Swapping back restores the same email in the login field.
        assertEquals("kim@shop.example", loginEmail().text.toString())

        // The form as typed at the default screen size: its button is reached, and home shows the app's title
        loginEmail().setText("${UUID.randomUUID()}@shop.example")
        screen.binding.fragmentSwapActionTextView.performClick()
        mapOf("First name" to "Ann", "Last name" to "Lee", "Password" to "secret").forEach { (label, text) ->
            compose.onNodeWithText(label).performTextInput(text)
        }
        compose.onNodeWithText("Create account").performScrollTo().performClick()
        // Compose's frames run on the rule's clock: let it catch up with each idle of the looper
        idleUntil {
            compose.waitForIdle()
            activity.supportFragmentManager.fragments.none { it is UserAuthenticationFragment }
        }
        assertTrue(UserRepository.isUserLoggedIn)
        assertEquals("Belvirex", activity.title)
    }

    @Test
    fun signInValidatesThenShowsTheStoreErrorThenSignsInAndIdentifiesTheDeviceOnce() = openAccount { activity, screen ->
        val email = "${UUID.randomUUID()}@shop.example"
        // The customer is created directly through UserRepository, so the screen is exercised only
        // for sign-in.
        runBlocking { UserRepository.createCustomer("Ann", "Lee", email, "secret") }
        val view = screen.requireView()
        // With no dialog, the safe calls yield null and toString turns it into the text null, so
        // comparisons fail instead of throwing.
        val dialogMessage = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text.toString() }
        fun signIn(password: String) {
            view.findViewById<EditText>(R.id.loginPasswordEditText).setText(password)
            view.findViewById<TextView>(R.id.signInButton).performClick()
        }

        // The email field is still empty, so validation shows its dialog before any request and
        // the progress bar never appears.
        signIn("secret")
        assertEquals("Please enter your email.", dialogMessage())
        assertFalse(screen.binding.progressBar.isVisible)

        view.findViewById<EditText>(R.id.loginEmailEditText).setText(email)
        signIn("wrong")
        // Right after the click the request is in flight: the progress bar shows and the window is
        // flagged untouchable so no further taps get through.
        assertTrue(screen.binding.progressBar.isVisible && activity.window.attributes.flags and FLAG_NOT_TOUCHABLE != 0)
        idleUntil { dialogMessage() == "Unrecognized email or password" }
        assertEquals("Unrecognized email or password", dialogMessage())
        assertFalse(UserRepository.isUserLoggedIn)

        signIn("secret")
        idleUntil { activity.supportFragmentManager.fragments.none { it is UserAuthenticationFragment } }
        assertTrue(UserRepository.isUserLoggedIn)
        // A second sign-in through a fresh AccountViewModel, outside the screen, lets the final
        // count show that the device is not identified again on each sign-in.
        val again = accountFeature().viewModelFactory.create(AccountViewModel::class.java)
        again.onSignInClicked(email, "secret")
        idleUntil { again.loadingLiveData.value == false }
        // The customer id is the last path segment of the user's id. Identified devices are
        // recorded as strings that begin with that id followed by a space.
        val customerId = runBlocking { UserRepository.getUser() }!!.id.substringAfterLast('/')
        assertEquals(1, identifiedDevices.count { it.startsWith("$customerId ") })
    }
}
