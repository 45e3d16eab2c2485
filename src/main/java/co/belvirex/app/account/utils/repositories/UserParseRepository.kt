/*
 * Links a user to this device once, guarded by a flag kept in preferences. The call is skipped
 * when the flag is already set or the tracker has no device id. Otherwise the data source gets the
 * user id, the current app id and the device id.
 */
package co.belvirex.app.account.utils.repositories

import co.belvirex.app.account.utils.datasources.UserParseDataSourceInterface
import co.belvirex.app.utils.analytics.AnalyticsInterface
import co.belvirex.app.utils.helpers.PreferencesHelperInterface
import co.belvirex.commondomain.repositories.AppSwitchRepositoryInterface
import co.belvirex.utilities.LogHelperInterface
import javax.inject.Inject

class UserParseRepository @Inject constructor(
    private val preferencesHelper: PreferencesHelperInterface,
    private val userParseDataSource: UserParseDataSourceInterface,
    private val appSwitchRepository: AppSwitchRepositoryInterface,
    private val analyticsHelper: AnalyticsInterface,
    private val logger: LogHelperInterface
) : UserParseRepositoryInterface {

    override suspend fun identifyUserToDevice(shopifyUserId: String?) {
        if (preferencesHelper.hasIdentifiedUserToDevice) return

        val appId = appSwitchRepository.currentAppId
        // With no device id the flag stays unset, so a later call tries again.
        val deviceId = analyticsHelper.getDeviceIdFromBelvirexTracker() ?: return

        try {
            userParseDataSource.identifyUserToDevice(
                shopifyUserId,
                appId,
                deviceId
            )
        } catch (e: Exception) {
            // The error is logged and not rethrown, and the early return leaves the flag unset, so
            // the next call retries.
            logger.logError(TAG, "Failed to identify user to device", e)
            return
        }

        // Set only after the data source call succeeds.
        preferencesHelper.hasIdentifiedUserToDevice = true
    }

    companion object {
        private const val TAG = "UserParseRepository"
    }
}
