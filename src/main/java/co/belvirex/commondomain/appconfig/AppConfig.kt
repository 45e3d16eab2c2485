/*
 * Holds the Gson-mapped app configuration. Every parameter has a default, so Kotlin gives the
 * class a no-argument constructor, and an absent navigation key leaves an empty Navigation while
 * an absent cart-gating key leaves false.
 */
package co.belvirex.commondomain.appconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppConfig(
        @Expose
        @SerializedName("appId")
        val appId: String? = null,
        @Expose
        @SerializedName("titlebar")
        val titleBar: TitleBar? = null,
        @Expose
        @SerializedName("navigation")
        val navigation: Navigation = Navigation(),
        @Expose
        @SerializedName("user-gating-cart")
        val isCartUserGated : Boolean? = false


)
