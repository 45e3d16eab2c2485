package co.belvirex.app.utils.helpers

import android.webkit.URLUtil

/**
 * Only http and https URLs count as valid, since only those can be shown in a web view.
 */
object UrlUtilWrapper : UrlUtilInterface {
    /**
     * Checks only the scheme; host and path are not validated.
     */
    override fun isValidUrl(url: String): Boolean = URLUtil.isNetworkUrl(url)
}
