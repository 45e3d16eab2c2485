/*
 * Defines the sign-up screen's one-way contract: the view model holds State, the screen calls Form
 * setters on each edit, and every action goes back as an Event through Events.
 */
package co.belvirex.app.account.modules.userauthentication.signup

import androidx.compose.ui.text.input.TextFieldValue
import com.belvirex.tracker.events.AccountCreateSource
import com.shopify.buy3.Storefront

object SignUpUIContract {

    sealed interface Event {
        /**
         * Carries launch data; the view model reads only email from it, copying it in while the
         * email field is still empty.
         */
        data class LaunchContextReceived(
            val product: Storefront.Product?,
            val source: AccountCreateSource?,
            val email: String?
        ) : Event

        data object CreateAccountClicked : Event

        data object ErrorShown : Event
    }

    /**
     * The form and what the screen shows over it; [error] is shown once, [authenticationUrl] is a
     * Multipass web sign-in to open.
     */
    data class State(
        val firstName: TextFieldValue = TextFieldValue(),
        val lastName: TextFieldValue = TextFieldValue(),
        val email: TextFieldValue = TextFieldValue(),
        val password: TextFieldValue = TextFieldValue(),
        val isLoading: Boolean = false,
        val error: String? = null,
        val authenticationUrl: String? = null,
        val isSignedIn: Boolean = false
    )

    interface Form {
        fun setFirstName(value: TextFieldValue)
        fun setLastName(value: TextFieldValue)
        fun setEmail(value: TextFieldValue)
        fun setPassword(value: TextFieldValue)
    }

    /**
     * A fun interface, so a lambda or a method reference can stand in for the handler.
     */
    fun interface Events {
        fun invoke(event: Event)
    }
}
