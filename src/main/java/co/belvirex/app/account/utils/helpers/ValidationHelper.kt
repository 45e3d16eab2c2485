package co.belvirex.app.account.utils.helpers

import android.util.Patterns
import co.belvirex.app.R

/**
 * Checks the account forms; each check gives the first problem as a string resource, or null.
 */
class ValidationHelper {

    /**
     * Whitespace-only input counts as empty. The value is trimmed before matching, so surrounding
     * spaces still pass.
     */
    fun validateEmail(email: String): Int? = when {
        email.isBlank() -> R.string.account_error_empty_email
        !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> R.string.account_error_invalid_email
        else -> null
    }

    /**
     * The email error wins. The password is only checked for being empty, so spaces alone count as
     * a password.
     */
    fun validateSignIn(email: String, password: String): Int? =
        validateEmail(email) ?: R.string.account_error_empty_password.takeIf { password.isEmpty() }

    /**
     * A missing first or last name is reported before any email or password problem.
     */
    fun validateSignUp(firstName: String, lastName: String, email: String, password: String): Int? =
        R.string.account_error_empty_name.takeIf { firstName.isBlank() || lastName.isBlank() }
            ?: validateSignIn(email, password)
}
