package co.belvirex.commondomain.app

import com.google.gson.annotations.SerializedName

/**
 * An app record; its theme options name the cart icon.
 */
data class App(@SerializedName("settings") val settings: Settings? = null) {
    /**
     * Every level is nullable, so a missing block yields a null cartIcon.
     */
    data class Settings(@SerializedName("themeOptions") val themeOptions: ThemeOptions? = null)
    data class ThemeOptions(@SerializedName("cartIcon") val cartIcon: String? = null)
}
