/*
 * Exercises the account dependency graph held by the application. It injects a SignUpFragment and
 * builds the sign-up and account view models. It drives sign-up validation and a full sign-up
 * against StubBackend. It also signs in through a merchant identity provider whose JSON reply is
 * mapped by dotted paths. Sign-up and sign-in both write to the shared UserRepository object, so
 * random emails keep the accounts created by each run distinct.
 */
package co.belvirex.app.account.modules

import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.account.modules.userauthentication.signup.SignUpFragment
import co.belvirex.app.account.modules.userauthentication.signup.SignUpUIContract.Event
import co.belvirex.app.account.modules.userauthentication.signup.SignUpViewModel
import co.belvirex.app.account.utils.multipass.network.MultiPassResponseParser
import co.belvirex.app.account.utils.multipass.network.MultiPassResponseTypeAdapter
import co.belvirex.app.account.utils.usecases.MultipassMerchantIDPAuthenticateUserUseCase
import co.belvirex.app.models.settings.integrations.multipass.MultipassIntegration
import co.belvirex.app.utils.helpers.RetrofitHelper
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.commondomain.utils.LogHelper
import co.belvirex.stubs.backend.StubBackend
import com.google.gson.Gson
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class AccountGraphTest {

    private val app = ApplicationProvider.getApplicationContext<BelvirexBaseApplication>()

    /**
     * Injection fills the fragment's viewModelFactory without adding the fragment to an activity.
     * The factory is then called directly, so no ViewModelStore keeps the view model.
     */
    private fun signUpViewModel() = SignUpFragment().also { app.accountGraph.inject(it) }
        .viewModelFactory.create(SignUpViewModel::class.java)

    @Test
    fun graphInjectsSignUpFragmentAndBuildsBothViewModels() {
        assertEquals(SignUpViewModel::class.java, signUpViewModel().javaClass)
        assertEquals(
            AccountViewModel::class.java,
            accountFeature().viewModelFactory.create(AccountViewModel::class.java).javaClass
        )
    }

    @Test
    fun signUpWithAnEmptyNameOnlyShowsItsErrorAndWithAllFieldsSignsIn() {
        StubBackend.start()
        val email = "${UUID.randomUUID()}@shop.example"
        val viewModel = signUpViewModel()
        viewModel.setEmail(TextFieldValue(email))
        viewModel.setPassword(TextFieldValue("secret"))
        viewModel.invoke(Event.CreateAccountClicked)
        // With only email and password set, validation stops before any request: the name error
        // shows, loading never starts and the user stays signed out.
        assertEquals("Please enter your first and last name.", viewModel.uiState.value.error)
        assertFalse(viewModel.uiState.value.isLoading || UserRepository.isUserLoggedIn)

        viewModel.setFirstName(TextFieldValue("Ann"))
        viewModel.setLastName(TextFieldValue("Lee"))
        viewModel.invoke(Event.CreateAccountClicked)
        // Up to 250 rounds of 20 ms, about five seconds, waiting for the backend reply to be
        // posted to the main looper. Once signed in, the remaining rounds do nothing.
        repeat(250) {
            if (!viewModel.uiState.value.isSignedIn) Thread.sleep(20).also { shadowOf(Looper.getMainLooper()).idle() }
        }
        assertEquals(email, UserRepository.getUserEmail())
        assertEquals("Ann", runBlocking { UserRepository.getUser() }?.firstName)
    }

    @Test
    fun merchantIdpSignInReadsTokenAndUrlThroughResponseMappingAndThrowsItsError() = runBlocking {
        StubBackend.start()
        // Response mapping names dotted paths into the reply: the token comes from
        // data.access_token, the sign-in url from data.multipass_url and the error message from
        // the top-level error field. enabled is set after construction.
        val idp = MultipassIntegration(
            type = "merchant-idp", authUrl = "https://idp.example/login", method = "POST",
            credentialMapping = mapOf("usernameField" to "login", "passwordField" to "pwd"),
            responseMapping = mapOf("token" to "data.access_token", "authUrl" to "data.multipass_url", "error" to "error")
        ).apply { enabled = true }
        val adapter = MultiPassResponseTypeAdapter(MultiPassResponseParser(idp, LogHelper), Gson())
        // providesMultipassService returns a nullable service; the bang makes the test fail at
        // once if this configuration yields none.
        val service = InternalAccountFeature.providesMultipassService(idp, RetrofitHelper(), LogHelper, adapter)!!
        val signIn = MultipassMerchantIDPAuthenticateUserUseCase(idp, UserRepository, { service }, LogHelper)
        val email = "${UUID.randomUUID()}@idp.example"

        val user = signIn(email, "secret")
        assertEquals(email, user.customer.email)
        // The expected url is built from the token UserRepository holds after sign-in, so this
        // also checks that the token was stored.
        assertEquals(
            "${RetrofitHelper.baseUrl}account/login/multipass/${UserRepository.getUserToken()?.token}",
            user.authenticationUrl
        )
        // A wrong password surfaces as a thrown exception whose message is the value read from the
        // mapped error field.
        assertEquals("Invalid credentials", runCatching { signIn(email, "wrong") }.exceptionOrNull()?.message)
    }
}
