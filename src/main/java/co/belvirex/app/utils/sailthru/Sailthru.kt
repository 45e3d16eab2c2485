package co.belvirex.app.utils.sailthru

import android.content.Intent
import android.net.Uri
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.models.settings.integrations.IntegrationHelper
import co.belvirex.commondomain.integrations.IntegrationValues
import co.belvirex.utilities.extensions.kotlin.orFalse

/** The app's Sailthru wrapper: the marketing profile's email and Sailthru's tracked links. */
class Sailthru private constructor() {

    /** Email the Sailthru profile is tied to. */
    var email: String? = null
        private set

    /**
     * Only stored here; nothing is sent from this method.
     */
    fun setUserEmail(email: String) {
        this.email = email
    }

    /**
     * A Sailthru link is a tracked redirect: it is opened in the browser, which counts the click
     * and follows it to its destination.
     */
    fun handleSailthruLink(uri: Uri) {
        // FLAG_ACTIVITY_NEW_TASK is required because the Application, not an Activity, starts the
        // browser.
        BelvirexBaseApplication.instance.startActivity(
            Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    companion object {
        /** Null when the Sailthru integration is off. */
        val instance: Sailthru? by lazy {
            // Decided once, on first access. Enabling the integration later creates no instance.
            Sailthru().takeIf { IntegrationHelper().getIntegration(IntegrationValues.SAILTHRU)?.enabled.orFalse() }
        }
    }
}
