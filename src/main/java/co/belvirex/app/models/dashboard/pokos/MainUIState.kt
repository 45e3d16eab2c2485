/*
 * Snapshot of the dashboard main screen: home content, debug dialog flag and text, side menu rows
 * and toolbar country spinner.
 */
package co.belvirex.app.models.dashboard.pokos

import co.belvirex.app.models.dashboard.sealeds.MenuItemHolder
import co.belvirex.commondomain.pokos.CountrySpinnerState
import co.belvirex.commonuicompose.state.HomeUIState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class MainUIState(
    val homeUIState: HomeUIState? = null,
    val openDebugDialog: Boolean = false,
    val debugDialogText: String? = null,
    val sideMenuItems: ImmutableList<MenuItemHolder> = emptyList<MenuItemHolder>().toImmutableList(),
    val toolbarCountrySpinner: CountrySpinnerState? = null
)
