/*
 * Drives the sign-in and sign-up host and the login form through LiveData fields and one-shot
 * events. Each form action first validates its input; a rejected value opens an error dialog, and
 * an accepted one runs through launchLoading. launchLoading shows progress, runs the network step
 * in the auth scope and hides progress whether the step succeeds or fails. Plain fields are set
 * with value from the caller's thread, while results from the coroutine are sent with postValue.
 */
package co.belvirex.app.account.modules

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.belvirex.app.R
import co.belvirex.app.account.utils.helpers.ValidationHelper
import co.belvirex.app.account.utils.poko.AuthenticationDialogData
import co.belvirex.app.account.utils.poko.AuthenticationDialogData.GeneralDialogData
import co.belvirex.app.account.utils.poko.ForgotPasswordDialogData
import co.belvirex.app.account.utils.usecases.AuthenticateUserUseCase
import co.belvirex.app.models.settings.integrations.multipass.MultipassIntegration
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface
import co.belvirex.app.utils.repositories.user.AccountRepositoryInterface
import co.belvirex.commondomain.global.BelvirexConfigurationInterface
import co.belvirex.commondomain.interfaces.UserRepositoryInterface
import co.belvirex.commondomain.utils.SingleLiveEvent
import co.belvirex.utilities.extensions.kotlin.orFalse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * State of the sign-in / sign-up host screen, shared by it and LoginFragment through the activity.
 * Sign-in and password recovery run in the auth scope, so they finish even if the screen goes.
 */
class AccountViewModel @Inject constructor(
    private val validationHelper: ValidationHelper,
    private val userRepository: UserRepositoryInterface,
    private val belvirexConfiguration: BelvirexConfigurationInterface,
    private val resourceRepository: ResourceRepositoryInterface,
    private val authenticateUserUseCase: AuthenticateUserUseCase,
    private val authScope: CoroutineScope,
    private val multipassIntegration: MultipassIntegration
) : ViewModel() {

    /** The email and password last typed on either form. */
    val emailAndPasswordLiveData = MutableLiveData<Pair<String?, String?>>()
    /**
     * True from the moment a launchLoading call starts until its block ends, whether the block
     * succeeds or fails.
     */
    val loadingLiveData = MutableLiveData<Boolean>()
    val isSignUpLiveData = MutableLiveData<Boolean>()
    val errorLiveData = SingleLiveEvent<AuthenticationDialogData>()
    val appLogoLiveData = MutableLiveData<String?>()
    val emailSentDialogLiveEvent = SingleLiveEvent<AuthenticationDialogData>()
    val showSwapActionViewLiveEvent = SingleLiveEvent<Boolean>()
    val showForgotPasswordDialogSingleEvent = SingleLiveEvent<ForgotPasswordDialogData>()
    val showForgotPasswordWebViewSingleEvent = SingleLiveEvent<String>()
    /** A Multipass sign-in's web sign-in URL. */
    val authenticationUrlLiveData = SingleLiveEvent<String>()
    val signedInLiveEvent = SingleLiveEvent<Unit>()

    /** Sign-up is offered unless the merchant's identity provider cannot create accounts. */
    fun onUserAuthenticationCreated(isSignUp: Boolean?) {
        // Sets which form is shown first.
        isSignUpLiveData.value = isSignUp.orFalse()
        appLogoLiveData.value = belvirexConfiguration.logoUrl
        // Example: when the identity provider is configured but cannot create accounts, this is
        // false and the swap is hidden; when no provider is configured, it is true.
        showSwapActionViewLiveEvent.value = !multipassIntegration.isMerchantIDPConfigured() ||
            multipassIntegration.isMerchantIDPAccountCreationConfigured()
    }

    fun onSwapClicked() {
        // A null value counts as sign-in, so the first swap from an unset state shows sign-up.
        isSignUpLiveData.value = isSignUpLiveData.value != true
    }

    fun onSignUpFieldsChanged(email: String, password: String) {
        emailAndPasswordLiveData.value = email to password
    }

    fun onSignInClicked(email: String, password: String) {
        // Stores the fields before validating, so text from a rejected attempt is still there
        // after a swap.
        onSignUpFieldsChanged(email, password)
        // The validator returns an error message id, or null when the input is valid.
        if (isInvalid(validationHelper.validateSignIn(email, password))) return
        launchLoading {
            // Posts the web sign-in URL only when authentication returns one.
            authenticateUserUseCase(email, password).authenticationUrl
                ?.let(authenticationUrlLiveData::postValue)
            // Signals the end of sign-in even when a URL was posted just before it; the login form
            // leaves the screen on this event.
            signedInLiveEvent.postValue(Unit)
        }
    }

    /** A Multipass forgot-password page if configured, else a dialog asking for the email. */
    fun onForgotPasswordClicked() {
        val url = multipassIntegration.forgotPasswordUrl
        // Both conditions are needed. For example, Multipass enabled with an empty URL still falls
        // through to the email dialog.
        if (multipassIntegration.enabled && !url.isNullOrEmpty()) {
            showForgotPasswordWebViewSingleEvent.value = url
            return
        }
        // The dialog's send button passes the email that was typed to onRecoverPassword.
        showForgotPasswordDialogSingleEvent.value = ForgotPasswordDialogData(
            message = resourceRepository.getString(R.string.account_forgot_password_title),
            positiveMessage = resourceRepository.getString(R.string.account_send),
            placeholderText = resourceRepository.getString(R.string.account_email),
            onPositiveClick = ::onRecoverPassword
        )
    }

    private fun onRecoverPassword(email: String) {
        if (isInvalid(validationHelper.validateEmail(email))) return
        launchLoading {
            (userRepository as AccountRepositoryInterface).recoverPassword(email)
            emailSentDialogLiveEvent.postValue(
                GeneralDialogData(R.string.account_email_sent_title, R.string.account_email_sent)
            )
        }
    }

    /**
     * Opens a general error dialog with the given message id and reports true; null means valid
     * and changes nothing.
     */
    private fun isInvalid(error: Int?): Boolean {
        error?.let { errorLiveData.value = GeneralDialogData(R.string.account_error_title, it) }
        return error != null
    }

    /** Runs [block] in the auth scope while loading shows; a failure shows the API error. */
    private fun launchLoading(block: suspend () -> Unit) {
        // Set with value rather than postValue, so this must run on the main thread; it is reached
        // only from the click handlers above.
        loadingLiveData.value = true
        authScope.launch {
            try {
                block()
            } catch (e: Exception) {
                errorLiveData.postValue(
                    AuthenticationDialogData.ApiErrorDialogData(
                        R.string.account_error_title,
                        e.message ?: resourceRepository.getString(R.string.account_error_generic)
                    )
                )
            }
            // Placed after the try and catch, so loading is hidden both after success and after a
            // caught failure.
            loadingLiveData.postValue(false)
        }
    }
}
