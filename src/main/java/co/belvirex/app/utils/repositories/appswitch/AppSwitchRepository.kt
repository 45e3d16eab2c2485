package co.belvirex.app.utils.repositories.appswitch

import co.belvirex.app.utils.helpers.BuildConfigUtil
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.commondomain.repositories.AppSwitchRepositoryInterface

/** The app chosen in the app switcher (stored app id), else this build's app. */
object AppSwitchRepository : AppSwitchRepositoryInterface {
    /**
     * Only a null stored app id falls back to the build's app id.
     */
    override fun getCurrentAppId(): String = PreferencesHelper.instance.appId ?: BuildConfigUtil().appId
}
