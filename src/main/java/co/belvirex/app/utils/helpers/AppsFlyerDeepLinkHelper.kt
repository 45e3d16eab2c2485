/*
 * Starts the AppsFlyer SDK at application start and keeps the deep link it resolves in one shared
 * slot. The callback stores a link only when the status is FOUND and logs a warning otherwise.
 * Callers check the slot with hasResolvedDeepLink and empty it with consumeResolvedDeepLink.
 */
package co.belvirex.app.utils.helpers

import android.content.Context
import android.net.Uri
import co.belvirex.app.models.ResolvedDeepLink
import co.belvirex.commondomain.utils.LogHelper
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult

object AppsFlyerDeepLinkHelper {

    private val buildConfig: BuildConfigUtil = BuildConfigUtil()
    private var resolvedDeepLink: ResolvedDeepLink? = null

    fun onApplicationCreate(context: Context, appsFlyerKey: String) {
        AppsFlyerLib.getInstance().apply {
            subscribeForDeepLink { deepLinkResult ->
                if (deepLinkResult.status == DeepLinkResult.Status.FOUND) {
                    // The deep link value is parsed to a Uri only when present; otherwise null is
                    // passed to resolveDeepLink.
                    resolvedDeepLink = DeepLinkHelper().resolveDeepLink(deepLinkResult.deepLink?.deepLinkValue?.let(Uri::parse))
                }
                else {
                    LogHelper.logWarning(
                        LogHelper.getTAG(this),
                        "Error resolving AppsFlyer deep link.\n" +
                                "  Status: ${deepLinkResult.status}\n" +
                                "  Error: ${deepLinkResult.error}"
                    )
                }
            }

            init(appsFlyerKey, null, context.applicationContext)
            start(context)

            if (buildConfig.isDebugBuild) {
                setDebugLog(true)
            }
        }
    }

    fun hasResolvedDeepLink() = resolvedDeepLink != null

    /**
     * Returns the stored link and clears the slot, so a second call gives null until another link
     * resolves.
     */
    fun consumeResolvedDeepLink(): ResolvedDeepLink? =
        resolvedDeepLink.also { resolvedDeepLink = null }
}
