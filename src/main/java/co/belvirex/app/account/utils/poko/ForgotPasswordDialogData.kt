package co.belvirex.app.account.utils.poko

/**
 * The forgot-password input dialog; [onPositiveClick] receives the typed email.
 */
class ForgotPasswordDialogData(
    val message: String,
    val positiveMessage: String,
    val placeholderText: String?,
    val onPositiveClick: (String) -> Unit,
    val backgroundUrl: String? = null,
    /** A drawable resource. */
    val placeholderDrawable: Int? = null,
    val hasCenteredText: Boolean = false
)
