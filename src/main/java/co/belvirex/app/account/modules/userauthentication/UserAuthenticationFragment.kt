/*
 * Hosts either the login or the sign-up screen as a child fragment in one container and swaps
 * between them whenever the shared AccountViewModel reports a mode. Arguments from newInstance
 * carry a creation source, an optional product and an optional sign-up flag. onViewCreated hands
 * the flag to the view model, and the isSignUp observer then builds the matching child. Loading,
 * error, email-sent, forgot-password, logo and authentication-URL events flow from the view model
 * into views, dialogs and web views here.
 */
package co.belvirex.app.account.modules.userauthentication

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import co.belvirex.app.R
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.account.databinding.FragmentUserAuthenticationBinding
import co.belvirex.app.account.modules.AccountViewModel
import co.belvirex.app.account.modules.userauthentication.signup.SignUpFragment
import co.belvirex.app.account.utils.poko.AuthenticationDialogData
import co.belvirex.app.account.utils.poko.ForgotPasswordDialogData
import co.belvirex.app.modules.base.BaseFragmentBinding
import co.belvirex.app.utils.extensions.setUrlWithOwner
import co.belvirex.app.utils.helpers.DialogHelper
import co.belvirex.app.utils.listeners.AccountListener
import co.belvirex.app.utils.navigation.BackgroundWebViewNavigator
import co.belvirex.app.utils.navigation.WebViewNavigator
import co.belvirex.commonandroid.extensions.edittext.hideKeyboard
import co.belvirex.commonandroid.extensions.view.gone
import co.belvirex.commonandroid.extensions.view.visible
import co.belvirex.commonandroid.setupObserver
import co.belvirex.commonui.databinding.DialogInputBinding
import co.belvirex.commonui.extensions.activity.hideKeyboard
import com.shopify.buy3.Storefront
import com.belvirex.tracker.events.AccountCreateSource

class UserAuthenticationFragment : BaseFragmentBinding<FragmentUserAuthenticationBinding>() {

    /**
     * Holds the host activity when it implements AccountListener, set in onAttach; otherwise it
     * stays null and the show callbacks are skipped.
     */
    private var listener: AccountListener? = null
    /**
     * Scoped to the activity through ownerProducer, so other fragments of the same activity that
     * request it this way get the same instance and its state.
     */
    private val viewModel: AccountViewModel by viewModels(
        ownerProducer = { activity as AppCompatActivity }
    ) { viewModelFactory }
    /**
     * Binding of the forgot-password input dialog, kept so onPause can hide its keyboard and
     * cleared in onDestroyView.
     */
    private var inputDialogBinding: DialogInputBinding? = null

    companion object {

        fun newInstance(
            source: AccountCreateSource?,
            sourceProduct: Storefront.Product? = null,
            isSignUp: Boolean? = null
        ): UserAuthenticationFragment {
            return UserAuthenticationFragment().apply {
                val args = Bundle()
                args.putSerializable("source", source)
                args.putSerializable("product", sourceProduct)
                // With a null flag the key is left out, so processArguments reads false from
                // getBoolean, which means login mode.
                isSignUp?.let {
                    args.putBoolean("isSignUp", it)
                }
                arguments = args
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUserAuthenticationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The mode goes to the view model before the observers attach; the isSignUp observer then
        // creates the child fragment.
        processArguments()
        setupView()
        setupObservers()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? AccountListener
    }

    override fun onDestroyView() {
        activity?.hideKeyboard()
        inputDialogBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // showLoadingDialog may have left the window untouchable, so destroying mid-load must not
        // keep touches blocked.
        super.onDestroy()

        // Re-enable touch events on the activity window.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun onPause() {
        super.onPause()
        dismissDialogKeyboard()
    }

    private fun processArguments() {
        val isSignUp = arguments?.getBoolean("isSignUp")
        viewModel.onUserAuthenticationCreated(isSignUp)
    }

    fun setupFragments(isSignUp: Boolean) {
        // From API 33 the typed getSerializable is used; older versions use the deprecated untyped
        // call with a safe cast.
        val source = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("source", AccountCreateSource::class.java)
        } else {
            @Suppress("DEPRECATION") arguments?.getSerializable("source") as? AccountCreateSource
        } ?: try {
            AccountCreateSource.valueOf(arguments?.getString("source") ?: "")
        } catch (e: IllegalArgumentException) {
            null
        }
        val fragmentTransaction = childFragmentManager.beginTransaction()
        val fragment = if (isSignUp) {
            val product = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable("product", Storefront.Product::class.java)
            } else {
                @Suppress("DEPRECATION") arguments?.getSerializable("product") as? Storefront.Product
            }
            SignUpFragment.newInstance(source,
                product,
                viewModel.emailAndPasswordLiveData.value?.first)
        } else {
            LoginFragment.newInstance(source)
        }
        // runOnCommit runs once the replacement is committed, so the new child is in place before
        // its field listener and password are set and the listener is notified.
        fragmentTransaction.replace(co.belvirex.app.account.R.id.containerView, fragment).runOnCommit {
            if (isSignUp) {
                (fragment as? SignUpFragment)?.let {
                    // Each edit in the sign-up fields is reported back, keeping the view model's
                    // email and password current for later swaps.
                    it.attachFieldListener { email, password ->
                        viewModel.onSignUpFieldsChanged(email, password)
                    }
                    // A password already held by the view model is copied into the sign-up form.
                    viewModel.emailAndPasswordLiveData.value?.second?.let { password ->
                        it.setPasswordFromSignIn(password)
                    }
                }
                listener?.onShowSignUp()
            } else {
                listener?.onShowLogin()
            }
        }.commit()
        // The swap texts change at once, without waiting for the child transaction to commit.
        setupCurrentFragmentTexts(isSignUp)
    }

    private fun setupCurrentFragmentTexts(isSignUp: Boolean) {
        binding.run {
            if (isSignUp) {
                // In sign-up mode the hint offers signing in and the forgot-password link is
                // hidden; login mode shows the reverse.
                fragmentSwapHintTextView.text = getString(R.string.account_existing)
                fragmentSwapActionTextView.text =
                    getFormattedText(R.string.common_underlined_sign_in)
                textViewChangePassword.gone()
            } else {
                fragmentSwapHintTextView.text = getString(R.string.account_does_not_exist)
                fragmentSwapActionTextView.text =
                    getFormattedText(R.string.account_create_account_underlined)
                textViewChangePassword.visible()
            }
        }
    }

    private fun getFormattedText(resourceString: Int): Spanned {
        // Legacy mode turns HTML markup inside the string resource into spans, so the underlined
        // action texts keep their styling.
        return HtmlCompat.fromHtml(getString(resourceString), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun setupObservers() {
        viewModel.run {
            // Each pair links a LiveData to its handler; the loading flag both shows the progress
            // bar and blocks window touches.
            setupObserver(loadingLiveData to ::showLoadingDialog)
            setupObserver(isSignUpLiveData to ::setupFragments)
            setupObserver(errorLiveData to ::errorHandler)
            setupObserver(appLogoLiveData to ::setupAppLogo)
            // The email-sent event reuses errorHandler, so it appears in the same alert dialog as
            // errors.
            setupObserver(emailSentDialogLiveEvent to ::errorHandler)
            // The event's Boolean is passed straight to the isVisible setter of swapGroup.
            setupObserver(showSwapActionViewLiveEvent to binding.swapGroup::isVisible::set)
            setupObserver(showForgotPasswordDialogSingleEvent to ::showForgotPasswordDialog)
            setupObserver(showForgotPasswordWebViewSingleEvent to ::showForgotPasswordWebView)
            setupObserver(authenticationUrlLiveData to ::authenticationUrlObserver)
        }
    }

    private fun setupView() {
        binding.run {
            fragmentSwapActionTextView.setOnClickListener {
                viewModel.onSwapClicked()
            }
            textViewChangePassword.setOnClickListener {
                viewModel.onForgotPasswordClicked()
            }
        }
    }

    fun showForgotPasswordWebView(url: String) {
        activity?.let {
            // Nothing opens while the fragment is detached from an activity.
            WebViewNavigator.openWebViewActivity(it, url = url, shouldLogin = true)
        }
    }

    fun showForgotPasswordDialog(dialogData: ForgotPasswordDialogData) {
        activity?.let {
            // The binding is kept for dismissDialogKeyboard; on dismissal the typed input goes to
            // the dialog data's onPositiveClick.
            inputDialogBinding = DialogHelper.inputDialog(
                activity = it,
                title = dialogData.message,
                positiveButton = dialogData.positiveMessage,
                backgroundUrl = dialogData.backgroundUrl,
                placeholderDrawable = dialogData.placeholderDrawable,
                placeHolderText = dialogData.placeholderText,
                isTextCentered = dialogData.hasCenteredText,
                dismissListener = { input -> dialogData.onPositiveClick(input) }
            )
        }
    }

    fun errorHandler(dialogData: AuthenticationDialogData) {
        // General data carries a string resource for the message, API data a ready string; any
        // other subtype shows nothing.
        when (dialogData) {
            is AuthenticationDialogData.GeneralDialogData -> showErrorDialog(
                dialogData.title,
                getString(dialogData.message)
            )
            is AuthenticationDialogData.ApiErrorDialogData -> showErrorDialog(
                dialogData.title,
                dialogData.message
            )
            else -> {

            }
        }
    }

    /**
     * Displays an error dialog with the given data.
     * @param titleRes Resource ID of the string that will be used as the title for the dialog
     * @param message  String that will be used as the message
     */
    private fun showErrorDialog(titleRes: Int, message: String) {
        // With no activity attached the alert is skipped.
        activity?.let {
            DialogHelper.showAlertDialog(
                activity = it,
                title = getString(titleRes),
                message = message
            )
        }
    }

    fun showLoadingDialog(show: Boolean) {
        if (show) {
            binding.progressBar.visible()
            // Touches on the whole window are blocked while loading; they are restored when the
            // flag turns false or in onDestroy.
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            binding.progressBar.gone()
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    fun setupAppLogo(logoUrl: String?) {
        binding.logoImageView.setUrlWithOwner(this, logoUrl, null)
    }

    private fun dismissDialogKeyboard() {
        inputDialogBinding?.run {
            // The keyboard is hidden only when the dialog's input holds focus.
            if (input.hasFocus()) {
                input.hideKeyboard()
            }
        }
    }

    fun authenticationUrlObserver(authUrl: String) {
        // The application instance is passed rather than the activity, so opening the background
        // web view does not rely on this fragment's activity.
        BackgroundWebViewNavigator.openBackgroundWebView(
            BelvirexBaseApplication.getInstance(),
            authUrl
        )
    }
}
