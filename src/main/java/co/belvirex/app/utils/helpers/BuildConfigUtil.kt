/*
 * Holds the app's configuration values in one injectable object: most are fixed literals, while
 * three feature switches come from the generated BuildConfig.
 */
package co.belvirex.app.utils.helpers

import co.belvirex.app.BuildConfig
import javax.inject.Inject

/**
 * The empty injectable constructor needs no bindings; every value is read-only.
 */
class BuildConfigUtil @Inject constructor() {

    val sailthruScheme: String = "link.shop.example"
    val sailthruApiKey: String = ""
    val sailthruKey: String = ""
    val sailthruSecretKey: String = ""
    val sailthruSubscribeBisKey: String = ""

    val storeDomain: String = "shop.example"
    val isBelvirexProd: Boolean = true
    val isDebugBuild: Boolean = false
    val appStoreVersion: String = "1 (1)"
    val parseServer: String = "https://api.platform.example/api/"
    val mobileBelvirexUrl: String = "https://api.platform.example/api/".removeSuffix("api/")
    val packageId: String = "co.belvirex.app.id_YOUR_APP_ID"
    val appId: String = "YOUR_APP_ID"
    val facebookAppId: String = ""
    val googleEcommerceId = ""
    val internalVersionName = "11.15.0"
    val internalVersionCode = 208
    val gitCommitHash = "fe7d9b0"

    /**
     * Read from BuildConfig, so this switch follows the build setup.
     */
    val branchEnabled: Boolean = BuildConfig.BRANCH_ENABLED

    val isAppsFlyerEnabled: Boolean = BuildConfig.APPSFLYER_ENABLED
    val appsFlyerDevKey: String = ""
    val appsFlyerOneLinkUrl: String = ""

    val isIterableEnabled: Boolean = BuildConfig.ITERABLE_ENABLED
    val iterableApiKey: String = ""
}
