/*
 * Combines the item-count and item-click listener roles into one type for a cart product variant
 * row.
 */
package co.belvirex.app.cart.utils.viewHolders

import co.belvirex.app.cart.utils.listeners.ItemCountListener
import co.belvirex.app.utils.listeners.ItemsClickListener

interface CartProductVariantViewHolderListener : ItemCountListener, ItemsClickListener
