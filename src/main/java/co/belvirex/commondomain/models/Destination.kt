package co.belvirex.commondomain.models

import android.net.Uri
import co.belvirex.commondomain.models.customnotifications.DestinationPage
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Where a tap or a notification leads: an in-app route (INTERNAL, url like "orders" or
 * "pages/faq?id=1"), a web page (WEB, url is the address) or, for notifications, a page.
 */
data class Destination(
    @Expose
    @SerializedName("type")
    val type: Type? = null,
    @Expose
    @SerializedName("url")
    val url: String? = null,
    @Expose
    @SerializedName("page")
    val page: DestinationPage? = null,
) {
    /**
     * The route this leads to: "web?url=<encoded address>" for web pages, the url without a
     * leading "/" for app routes, else the page's path name; null when there is none.
     */
    fun toRoute(): String? =
        if (type == Type.WEB) {
            url?.let { "web?url=${Uri.encode(it)}" }
        } else {
            // "/orders" gives "orders". A url made only of slashes falls back to the page's
            // pathName.
            url?.trimStart('/')?.ifEmpty { null } ?: page?.pathName
        }

    /**
     * Null when there is no url or the url lacks that parameter.
     */
    fun getQueryParameter(name: String): String? =
        url?.let { Uri.parse(it).getQueryParameter(name) }

    /** The query parameter, or the url's last path segment when the parameter is absent. */
    fun getQueryParameterOrLastPathSegment(name: String): String? =
        getQueryParameter(name) ?: url?.let { Uri.parse(it).lastPathSegment }
}

/**
 * Gson reads an unknown name as null, and toRoute treats null as an app route.
 */
enum class Type {
    INTERNAL,
    WEB
}
