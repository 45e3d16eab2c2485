/*
 * Keeps the sign-up form in one StateFlow and turns events into state changes. Setters copy each
 * edited field in. CreateAccountClicked validates, then runs the create-and-sign-in use case and
 * writes its outcome back in one update. ErrorShown clears the error being shown.
 */
package co.belvirex.app.account.modules.userauthentication.signup

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import co.belvirex.app.R
import co.belvirex.app.account.modules.userauthentication.signup.SignUpUIContract.Event
import co.belvirex.app.account.modules.userauthentication.signup.SignUpUIContract.State
import co.belvirex.app.account.utils.helpers.ValidationHelper
import co.belvirex.app.account.utils.usecases.CreateAccountAndAuthenticateUseCase
import co.belvirex.app.models.sailthru.SailthruIntegration
import co.belvirex.app.utils.helpers.PreferencesHelperInterface
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface
import co.belvirex.app.utils.repositories.versions.VersionsRepositoryInterface
import co.belvirex.commondomain.global.BelvirexConfigurationInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

class SignUpViewModel @Inject constructor(
    private val createAccountAndAuthenticateUseCase: CreateAccountAndAuthenticateUseCase,
    private val validationHelper: ValidationHelper,
    private val resourceRepository: ResourceRepositoryInterface,
    private val authScope: CoroutineScope,
    private val versionsRepository: VersionsRepositoryInterface,
    private val preferencesHelper: PreferencesHelperInterface,
    private val belvirexConfiguration: BelvirexConfigurationInterface,
    private val sailthruIntegration: SailthruIntegration?
) : ViewModel(), SignUpUIContract.Form, SignUpUIContract.Events {

    /**
     * Every change goes through update, which applies each copy atomically against the current
     * value.
     */
    private val state = MutableStateFlow(State())
    val uiState: StateFlow<State> = state

    val email get() = state.value.email
    val password get() = state.value.password

    override fun setFirstName(value: TextFieldValue) = state.update { it.copy(firstName = value) }
    override fun setLastName(value: TextFieldValue) = state.update { it.copy(lastName = value) }
    override fun setEmail(value: TextFieldValue) = state.update { it.copy(email = value) }
    override fun setPassword(value: TextFieldValue) = state.update { it.copy(password = value) }

    override fun invoke(event: Event) {
        when (event) {
            // Sent again on each view creation: an email typed since then is kept.
            is Event.LaunchContextReceived ->
                if (email.text.isEmpty()) event.email?.let { setEmail(TextFieldValue(it)) }
            Event.CreateAccountClicked -> createAccount()
            Event.ErrorShown -> state.update { it.copy(error = null) }
        }
    }

    /**
     * An invalid form only shows its error; otherwise the account is made and signed in within
     * the auth scope.
     */
    private fun createAccount() {
        // One snapshot, so validation and the request use the same four values even if edits
        // arrive meanwhile.
        val form = state.value
        val (first, last, email, password) =
            listOf(form.firstName, form.lastName, form.email, form.password).map { it.text }
        // A non-null result is a string resource id; it becomes the shown error, and the method
        // returns before loading starts. For example, a blank last name gives the empty-name error
        // even when the email is also invalid, since names are checked first.
        validationHelper.validateSignUp(first, last, email, password)?.let { error ->
            state.update { it.copy(error = resourceRepository.getString(error)) }
            return
        }
        // Set before launching, so the loading dialog shows while the coroutine waits.
        state.update { it.copy(isLoading = true) }
        authScope.launch {
            // runCatching turns a throw from the use case into a failed Result, so loading ends on
            // failure as on success.
            val result = runCatching { createAccountAndAuthenticateUseCase(first, last, email, password) }
            result.onSuccess { preferencesHelper.userAccountCreationTime = System.currentTimeMillis() }
            // One update sets every outcome field. Success gives isSignedIn true, the returned URL
            // if any, and no error. Failure gives isSignedIn false, no URL, and the exception's
            // message, or the generic error string when the message is null.
            state.update {
                it.copy(
                    isLoading = false,
                    isSignedIn = result.isSuccess,
                    authenticationUrl = result.getOrNull()?.authenticationUrl,
                    error = result.exceptionOrNull()?.let { e ->
                        e.message ?: resourceRepository.getString(R.string.account_error_generic)
                    }
                )
            }
        }
    }
}
