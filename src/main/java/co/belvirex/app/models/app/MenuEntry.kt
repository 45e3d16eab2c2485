package co.belvirex.app.models.app

import co.belvirex.commondomain.models.Destination

/**
 * A side-menu entry: what the row shows ([screen]) and where a tap leads.
 */
data class MenuEntry(
    val screen: MenuScreen,
    val destination: Destination?
)

/**
 * icon is a bundled icon name or a web icon URL.
 */
data class MenuScreen(
    val label: String?,
    val icon: String?
)
