package co.belvirex.commonuicompose.state

import co.belvirex.commondomain.appconfig.NavigationData

/**
 * What the home screen shows: the title-bar title and the side menu.
 */
data class HomeUIState(
    val title: String?,
    val sideMenu: NavigationData?
)
