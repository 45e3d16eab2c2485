/*
 * Holds navigation settings mapped by Gson: the items in order, an optional side-menu background
 * image, and flags for tab titles and menu icons. Each value is null when its key is absent.
 */
package co.belvirex.commondomain.appconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NavigationData(
        @Expose
        @SerializedName("items")
        val items: List<NavigationItem>? = null,
        @Expose
        @SerializedName("sideMenuBackgroundImage")
        val sideMenuBackgroundImage: Image? = null,
        @Expose
        @SerializedName("showTabTitles")
        val showTabTitles: Boolean? = null,
        @Expose
        @SerializedName("showMenuIcons")
        val showMenuIcons: Boolean? = null
)
