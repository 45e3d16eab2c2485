package co.belvirex.app.account.utils.poko

/**
 * What the sign-in screen shows in an alert dialog; titles and general messages are string
 * resources.
 */
sealed class AuthenticationDialogData {
    /**
     * Both the title and the message are string resources.
     */
    data class GeneralDialogData(val title: Int, val message: Int) :
        AuthenticationDialogData()

    /**
     * The message is text taken from the server, not a resource.
     */
    data class ApiErrorDialogData(val title: Int, val message: String) :
        AuthenticationDialogData()
}
