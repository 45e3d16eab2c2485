/*
 * Gives the sign-in form its fields and button, working on the AccountViewModel shared with the
 * host activity. Email and password are copied into the view model on every edit and put back from
 * it when the view is rebuilt. The button sends both fields to sign-in, and the signed-in event
 * leaves the screen through the activity's back handling. newInstance stores the account-creation
 * source in the fragment's arguments.
 */
package co.belvirex.app.account.modules.userauthentication

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import co.belvirex.app.R
import co.belvirex.app.account.modules.AccountViewModel
import co.belvirex.app.account.modules.accountFeature
import co.belvirex.commonandroid.setupObserver
import com.belvirex.tracker.events.AccountCreateSource

/**
 * The sign-in form, on the activity's AccountViewModel; once signed in, the screen is left.
 */
class LoginFragment : Fragment(R.layout.fragment_login) {

    /**
     * Scoped to the activity and built through the account feature's factory, so the host screen
     * and this form share one instance.
     */
    private val viewModel: AccountViewModel by activityViewModels { accountFeature().viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val email = view.requireViewById<EditText>(R.id.loginEmailEditText)
        val password = view.requireViewById<EditText>(R.id.loginPasswordEditText)
        // Runs before the text listeners are attached, so putting saved text back does not write
        // it to the view model again.
        viewModel.emailAndPasswordLiveData.value?.let { (typedEmail, typedPassword) ->
            email.setText(typedEmail)
            password.setText(typedPassword)
        }
        // Kept as typed, so a swap to sign-up starts with it.
        val onChange = { _: Any? ->
            viewModel.onSignUpFieldsChanged(email.text.toString(), password.text.toString())
        }
        email.doAfterTextChanged(onChange)
        password.doAfterTextChanged(onChange)
        view.requireViewById<View>(R.id.signInButton).setOnClickListener {
            viewModel.onSignInClicked(email.text.toString(), password.text.toString())
        }
        // Leaves the screen by sending a back press through the activity's dispatcher; if the
        // fragment is no longer attached, nothing happens.
        setupObserver(viewModel.signedInLiveEvent to { _: Unit? ->
            activity?.onBackPressedDispatcher?.onBackPressed()
        })
    }

    companion object {
        /**
         * Stores the source under the "source" argument key.
         */
        fun newInstance(source: AccountCreateSource?) =
            LoginFragment().apply { arguments = bundleOf("source" to source) }
    }
}
