package co.belvirex.app.account.modules

import co.belvirex.app.account.utils.datasources.UserParseDataSource
import co.belvirex.app.account.utils.datasources.UserParseDataSourceInterface
import co.belvirex.app.account.utils.helpers.ValidationHelper
import co.belvirex.app.account.utils.multipass.network.MultiPassResponse
import co.belvirex.app.account.utils.multipass.network.MultiPassResponseTypeAdapter
import co.belvirex.app.account.utils.multipass.network.MultipassService
import co.belvirex.app.models.settings.integrations.IntegrationHelper
import co.belvirex.app.models.settings.integrations.multipass.MultipassIntegration
import co.belvirex.app.utils.helpers.RetrofitHelper
import co.belvirex.commondomain.integrations.IntegrationValues
import co.belvirex.utilities.LogHelperInterface
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import javax.inject.Named

/**
 * All providers live in the companion, so the module is never instantiated. Each provider returns
 * a new object per request. For example, the auth scope's SupervisorJob is a child of the app
 * scope's Job, so cancelling the app scope ends every sign-in, while one failed sign-in leaves the
 * others running.
 */
@Module
abstract class InternalAccountFeature {

    companion object {

        /**
         * A child of the app scope, so a sign-in keeps running when its screen goes away; the
         * graph keeps one for all account view models.
         */
        @Provides
        fun providesAuthScope(@Named("Application") appScope: CoroutineScope): CoroutineScope =
            CoroutineScope(appScope.coroutineContext + SupervisorJob(appScope.coroutineContext[Job]))

        /**
         * Each request gets a new data source, so none is shared.
         */
        @Provides
        fun providesUserParseDataSource(): UserParseDataSourceInterface = UserParseDataSource()

        /**
         * The shipped Multipass settings; a disabled, empty one when there are none.
         */
        @Provides
        fun providesMultipassIDPIntegration(): MultipassIntegration =
            IntegrationHelper().getIntegration(IntegrationValues.MULTIPASS) as? MultipassIntegration
                ?: MultipassIntegration()

        @Provides
        fun providesValidationHelper(): ValidationHelper = ValidationHelper()

        /**
         * The merchant identity provider's service under "multipass/", reading its responses
         * through the type adapter; null when Multipass has no auth URL to call.
         */
        @Provides
        fun providesMultipassService(
            multipassIntegration: MultipassIntegration,
            retrofitHelper: RetrofitHelper,
            logger: LogHelperInterface,
            multiPassResponseTypeAdapter: MultiPassResponseTypeAdapter
        ): MultipassService? {
            // Null and "" both count as no URL. Anything injecting MultipassService must handle
            // null.
            if (multipassIntegration.authUrl.isNullOrEmpty()) {
                logger.logInfo(TAG, "No Multipass auth URL, so no Multipass service")
                return null
            }
            // The adapter applies only to MultiPassResponse. Other types use Gson's defaults.
            val gson = GsonBuilder()
                .registerTypeAdapter(MultiPassResponse::class.java, multiPassResponseTypeAdapter)
                .create()
            return retrofitHelper.create(MultipassService::class.java, "multipass/", gson)
        }

        private const val TAG = "InternalAccountFeature"
    }
}
