/*
 * Receives the menu item holder of a tapped main-menu entry.
 */
package co.belvirex.app.utils.listeners

import co.belvirex.app.models.dashboard.sealeds.MenuItemHolder

interface MainMenuItemClickListener {
    fun onMainMenuItemClicked(menuItemHolder: MenuItemHolder)
}
