package co.belvirex.app.utils.listeners

/**
 * Told by the sign-in screen which form it shows.
 */
interface AccountListener {
    /**
     * Each call reports the form now on screen; the two are alternatives.
     */
    fun onShowSignUp()
    fun onShowLogin()
}
