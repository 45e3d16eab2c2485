/*
 * Subclasses fill their row's views from the MenuItemHolder handed to bind.
 */
package co.belvirex.app.utils.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.models.dashboard.sealeds.MenuItemHolder

/**
 * Base of every side-menu row holder.
 */
abstract class MainMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(menuItemHolder: MenuItemHolder)
}
