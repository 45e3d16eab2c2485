/*
 * Describes an icon from the config, where type decides whether url is a local icon name or a
 * network address.
 */
package co.belvirex.commondomain.appconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Image(
        @Expose
        @SerializedName("type")
        val type: ImageType? = null,
        @Expose
        @SerializedName("url")
        val url: String? = null,
        @Expose
        @SerializedName("alt")
        val alt: String? = null,
        @Expose
        @SerializedName("multiplier")
        val multiplier: Int? = null
){
        /**
         * Because this is declared in the body, equals, hashCode and copy ignore it.
         * IconProcessor.getIcon fills it with a route's fallback resource id.
         */
        var defaultIcon: Int? = null
}
