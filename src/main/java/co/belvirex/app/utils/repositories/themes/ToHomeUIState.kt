package co.belvirex.app.utils.repositories.themes

import co.belvirex.commondomain.appconfig.AppConfig
import co.belvirex.commonuicompose.state.HomeUIState

/**
 * Null when the config has neither a title nor navigation items, as there is nothing to show.
 */
fun AppConfig.toHomeUIState(): HomeUIState? {
    val title = titleBar?.data?.center?.title
    val sideMenu = navigation.data
    // Either a title or a non-empty item list is enough. An empty list counts as no menu.
    return if (title == null && sideMenu?.items.isNullOrEmpty()) null else HomeUIState(title, sideMenu)
}
