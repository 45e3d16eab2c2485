/*
 * Models side menu rows as three variants (text entry, country spinner and app switcher spinner),
 * each returning a fixed integer view type taken from the companion constants.
 */
package co.belvirex.app.models.dashboard.sealeds

import co.belvirex.app.models.app.MenuEntry
import co.belvirex.app.models.dashboard.pokos.AppSwitcherSpinnerOption
import co.belvirex.commondomain.commerce.BelvirexCountry

sealed class MenuItemHolder {
    abstract val viewType: Int

    data class Text(
        val menuEntry: MenuEntry,
        val showMenuIcons: Boolean
    ) : MenuItemHolder() {
        override val viewType: Int
            get() = TEXT
    }

    /**
     * selectedPosition is a var, so it can be changed on an existing instance without making a
     * copy.
     */
    data class CountrySpinner(var selectedPosition : Int, val options: List<BelvirexCountry>) : MenuItemHolder() {

        override val viewType: Int
            get() = COUNTRY_SPINNER
    }

    data class AppSwitcherSpinner(var selectedPosition : Int, val options: List<AppSwitcherSpinnerOption>) : MenuItemHolder() {

        override val viewType: Int
            get() = APP_SWITCHER_SPINNER
    }

    /**
     * Values 0 to 2 are distinct, one per variant.
     */
    companion object {
        const val TEXT = 0
        const val COUNTRY_SPINNER = 1
        const val APP_SWITCHER_SPINNER = 2
    }
}
