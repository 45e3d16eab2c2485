package co.belvirex.app.account.utils.usecases

import co.belvirex.app.utils.sailthru.Sailthru
import co.belvirex.utilities.LogHelperInterface
import javax.inject.Inject

/**
 * Hands a new account's email to Sailthru, when the app has Sailthru.
 */
class CaptureEmailForTrackingUseCase @Inject constructor(
    private val sailthru: Sailthru?,
    private val logger: LogHelperInterface
) {
    /**
     * When no Sailthru is bound, this does nothing.
     */
    operator fun invoke(email: String) {
        sailthru?.setUserEmail(email)
    }
}
