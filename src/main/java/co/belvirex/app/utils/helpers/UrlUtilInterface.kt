/*
 * Lets callers check URLs without depending on a particular implementation.
 */
package co.belvirex.app.utils.helpers

interface UrlUtilInterface {
    fun isValidUrl(url: String): Boolean
}
