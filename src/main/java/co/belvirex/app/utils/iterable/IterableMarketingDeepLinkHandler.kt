/*
 * Sends VIEW deep links to the Iterable SDK when their host matches one of the Iterable
 * integration's configured URLs. shouldHandle decides by comparing hosts, and parse passes the
 * link to IterableApi.handleAppLink. Both do nothing when the SDK has not been initialized.
 */
package co.belvirex.app.utils.iterable

import android.content.Intent
import android.net.Uri
import co.belvirex.app.models.ResolvedDeepLink
import co.belvirex.app.models.settings.integrations.IntegrationHelper
import co.belvirex.app.utils.helpers.DeepLinkHelper
import co.belvirex.commondomain.integrations.IntegrationValues
import javax.inject.Inject

class IterableMarketingDeepLinkHandler @Inject constructor(
    private val integrationHelper: IntegrationHelper,
    private val iterableIntegrationHelper: IterableIntegrationHelperInterface
) : DeepLinkHelper.DeepLinkIntegrationInterface {

    /**
     * The URL is recorded before the host check. If the same URL string arrives twice in a row,
     * the second shouldHandle call returns false even when the first one matched.
     */
    private var lastAttemptedUrl = ""

    override fun shouldHandle(intent: Intent): Boolean {
        if (iterableIntegrationHelper.instance == null) return false

        var canHandle = false
        val intentUrl = intent.data

        if (
            intent.action == Intent.ACTION_VIEW &&
            intentUrl != null &&
            intent.dataString != null &&
            intent.dataString != lastAttemptedUrl) {

            lastAttemptedUrl = intent.dataString!!
            intent.dataString?.let { urlString ->
                (integrationHelper.getIntegration(
                    IntegrationValues.ITERABLE
                ) as? IterableIntegration)?.urls?.mapNotNull {
                    try {
                        Uri.parse(it).host
                    } catch (_: Exception) {
                        null
                    }
                }?.let { urls ->
                    canHandle = urls.any { url -> url == Uri.parse(urlString)?.host }
                }
            }
        }

        return canHandle
    }

    override fun parse(intent: Intent): ResolvedDeepLink? {
        if (
            intent.action == Intent.ACTION_VIEW &&
            intent.data != null &&
            intent.dataString != null
        ) {
            iterableIntegrationHelper.instance?.handleAppLink(intent.dataString!!)
        }

        // This always returns null, because the SDK resolves the link itself.
        return null
    }
}
