/*
 * Wraps the Branch SDK and turns Branch referring params into Intents whose data is a deep link
 * Uri. setupApplicationInstance must run first: it creates the Branch auto instance only when both
 * the build flag and the stored preference enable Branch. Until that succeeds, every other Branch
 * call returns null or does nothing. setupBranch starts a session from an Activity and keeps its
 * job in initJob, which onCreate joins before reading the latest referring params. branchReInit
 * forces a new session and returns its deep link directly. persistIntegrationEnabled copies the
 * BRANCH_IO integration flag into preferences.
 */
package co.belvirex.app.utils.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import co.belvirex.app.models.settings.integrations.IntegrationHelper
import co.belvirex.commondomain.integrations.IntegrationValues
import co.belvirex.commondomain.utils.LogHelper
import co.belvirex.utilities.LogHelperInterface
import co.belvirex.utilities.extensions.kotlin.orFalse
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class BranchIntegrationHelper @Inject constructor(
    buildConfigUtil: BuildConfigUtil,
    private val preferencesHelper: PreferencesHelperInterface,
    private val integrationHelper: IntegrationHelper,
    internal val logHelper: LogHelperInterface
) : BranchIntegrationHelperInterface {

    /**
     * Read once at construction, so a later persistIntegrationEnabled call only affects helpers
     * created afterwards.
     */
    private val enabled = buildConfigUtil.branchEnabled && preferencesHelper.isBranchEnabled
    /**
     * Set only after Branch.getAutoInstance succeeds; every Branch call in this class checks it
     * first.
     */
    private var initialized = false
    /**
     * Job of the session started by setupBranch; while it is null, onCreate reads the params
     * without waiting.
     */
    private var initJob: Job? = null

    override fun persistIntegrationEnabled() {
        preferencesHelper.run {
            // A missing BRANCH_IO integration, or a null enabled value, is stored as false.
            isBranchEnabled = (
                integrationHelper.getIntegration(IntegrationValues.BRANCH_IO)?.enabled.orFalse()
            )
        }
    }

    /**
     * Gives null until setupApplicationInstance succeeds, so callers cannot reach Branch while it
     * is off.
     */
    override fun getInstance(): Branch? = if (initialized) Branch.getInstance() else null

    override suspend fun onCreate(): Intent? {
        if (!initialized) return null

        // Waits for the session started by setupBranch so that the referring params read below
        // come from it; an exception while waiting is logged and gives null.
        try {
            initJob?.join()
        } catch (e: Exception) {
            logHelper.logError(LogHelper.getTAG(this), e.message)
            return null
        }
        return try {
            logHelper.logInfo(LogHelper.getTAG(this), "branch on create!")
            toDeepLinkIntent(Branch.getInstance().latestReferringParams)
        } catch (e: Exception) {
            logHelper.logError(LogHelper.getTAG(this), e.message)
            null
        }
    }

    override suspend fun setupBranch(activity: Activity, intent: Intent) {
        if (!initialized) return

        // coroutineScope returns only after the launched child finishes, so setupBranch suspends
        // until Branch calls back; initJob is still stored so that onCreate can join it.
        return coroutineScope {
            initJob = launch {
                suspendCoroutine { cont ->
                    Branch.sessionBuilder(activity)
                        .withCallback(object : Branch.BranchUniversalReferralInitListener {
                            override fun onInitFinished(
                                branchUniversalObject: BranchUniversalObject?,
                                linkProperties: LinkProperties?,
                                error: BranchError?
                            ) {
                                logHelper.logInfo(LogHelper.getTAG(this@BranchIntegrationHelper), "branch init complete!")
                                // Resumes on every callback, error or not, so a failed init does
                                // not leave setupBranch or onCreate waiting; the rest of the
                                // callback only logs.
                                cont.resume(Unit)
                                if (error != null) {
                                    logHelper.logError(
                                        LogHelper.getTAG(this@BranchIntegrationHelper),
                                        "branch init failed. Caused by -" + error.message
                                    )
                                } else {
                                    logHelper.logInfo(LogHelper.getTAG(this@BranchIntegrationHelper), "branch init successful")

                                    branchUniversalObject?.let {
                                        logHelper.logInfo(
                                            LogHelper.getTAG(this@BranchIntegrationHelper),
                                            "title " + branchUniversalObject.title
                                        )
                                        logHelper.logInfo(
                                            LogHelper.getTAG(this@BranchIntegrationHelper),
                                            "CanonicalIdentifier " + branchUniversalObject.canonicalIdentifier
                                        )
                                        logHelper.logInfo(
                                            LogHelper.getTAG(this@BranchIntegrationHelper),
                                            "metadata " + branchUniversalObject.contentMetadata.convertToJson()
                                        )
                                    }

                                    linkProperties?.let {
                                        logHelper.logInfo(LogHelper.getTAG(this@BranchIntegrationHelper), "Channel " + it.channel)
                                        logHelper.logInfo(
                                            LogHelper.getTAG(this@BranchIntegrationHelper),
                                            "control params " + it.controlParams
                                        )
                                    }
                                }
                            }
                        })
                        .withData(intent.data)
                        .init()
                }
            }
        }

    }

    override suspend fun branchReInit(activity: Activity, intent: Intent): Intent? {
        if (!initialized) return null

        return suspendCoroutine { cont ->
            intent.putExtra("branch_force_new_session", true)
            Branch.sessionBuilder(activity).withCallback(object : Branch.BranchReferralInitListener {
                override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
                    logHelper.logInfo(LogHelper.getTAG(this@BranchIntegrationHelper), "branch init complete!")
                    // Resumes with null on an error or when no params arrive, otherwise with the
                    // Intent built from the params.
                    if (error != null) {
                        logHelper.logError(LogHelper.getTAG(this@BranchIntegrationHelper), error.message)
                        cont.resume(null)
                    } else if (referringParams != null) {
                        cont.resume(toDeepLinkIntent(referringParams))
                    } else cont.resume(null)
                }
            }).withData(intent.data).reInit()

        }
    }

    override fun setupApplicationInstance(context: Context) {
        if (!enabled) return
        try {
            // An exception here leaves initialized false, so Branch stays off for this helper.
            Branch.getAutoInstance(context)
            initialized = true
        } catch (e: Exception) {
            logHelper.logError(
                LogHelper.getTAG(this),
                "failed to initialize branch, most likely the configuration is missing or invalid",
                e
            )
        }
    }

    /**
     * Prefers $android_deeplink_path and falls back to $deeplink_path, because getString throws
     * when a key is absent. For example, params holding only {"$deeplink_path": "product/42"} make
     * the first lookup throw and the fallback return product/42, giving an Intent whose data is
     * the Uri product/42. With neither key present, null is returned.
     */
    private fun toDeepLinkIntent(params: JSONObject): Intent? {
        var branchUri: String?
        logHelper.logInfo(LogHelper.getTAG(this), "referring params: $params")

        //try parse the deep link path with '$android_deeplink_path'
        try {
            branchUri = params.getString(ANDROID_DEEPLINK_PATH)
        } catch (e: Exception) {
            logHelper.logInfo(LogHelper.getTAG(this), "no android deep link, falling back to general deeplink_path")
            branchUri = null
        }

        //fallback to general deeplink_path
        if (branchUri == null) {
            try {
                branchUri = params.getString(DEEPLINK_PATH)
            } catch (e: Exception) {
                logHelper.logInfo(LogHelper.getTAG(this), "no deep link, returning null")
                branchUri = null
            }
        }

        return branchUri?.let { Intent().setData(it.toUri()) }
    }

    companion object {
        /**
         * Keys in the Branch referring params; the dollar sign is escaped so that Kotlin does not
         * read it as a string template.
         */
        private const val ANDROID_DEEPLINK_PATH = "\$android_deeplink_path"
        private const val DEEPLINK_PATH = "\$deeplink_path"
    }
}
