/*
 * Binds one text row of the main menu: the label, an optional icon and the theme colours, and a
 * click hands the whole holder back to the listener. IconProcessor resolves the icon either to a
 * local resource or to a web URL loaded at a fixed size. If the web load fails, the local resource
 * is shown instead.
 */
package co.belvirex.app.utils.viewholders

import android.view.ViewGroup
import co.belvirex.app.R
import co.belvirex.app.databinding.TextItemMenuBinding
import co.belvirex.app.models.app.MenuEntry
import co.belvirex.app.models.dashboard.sealeds.MenuItemHolder
import co.belvirex.app.utils.glide.DrawableCustomTarget
import co.belvirex.app.utils.listeners.MainMenuItemClickListener
import co.belvirex.commonandroid.extensions.setColor
import co.belvirex.commonandroid.extensions.strings.asColor
import co.belvirex.commonandroid.extensions.view.gone
import co.belvirex.commonandroid.extensions.view.inflate
import co.belvirex.commonandroid.extensions.view.setSafeOnClickListener
import co.belvirex.commonandroid.extensions.view.visible
import co.belvirex.commondomain.appconfig.IconProcessor
import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.commonui.helpers.DimensionHelper

class TextMenuViewHolder(parent: ViewGroup, private val listener: MainMenuItemClickListener) :
    MainMenuViewHolder(
        itemView = parent.inflate(R.layout.text_item_menu),
    ) {

    private val binding = TextItemMenuBinding.bind(itemView)

    /**
     * Non-Text holders leave the views as they were, but they still get a click listener.
     */
    override fun bind(menuItemHolder: MenuItemHolder) {
        when (menuItemHolder) {
            is MenuItemHolder.Text -> setupMenuEntry(menuItemHolder.menuEntry, menuItemHolder.showMenuIcons)

            else -> { /* do nothing */
            }
        }

        setupClickListener(menuItemHolder)
    }

    private fun setupMenuEntry(menuEntry: MenuEntry, showMenuIcons: Boolean) {
        val screen = menuEntry.screen
        binding.titleTextView.text = screen.label
        if (showMenuIcons) {
            binding.iconImageView.visible()
            IconProcessor.processImage(
                iconName = screen.icon,
                applyLocalIcon = { localIconRef ->
                    binding.iconImageView.setImageResource(localIconRef)
                },
                loadWebIcon = { iconUrl, localImageRef ->
                    val sizeInPixels =
                        DimensionHelper.convertDpToPixel(46f, itemView.context).toInt()
                    DrawableCustomTarget.loadWebIcon(
                        context = itemView.context,
                        url = iconUrl,
                        width = sizeInPixels,
                        height = sizeInPixels,
                        iconLoadedTarget = { drawable ->
                            binding.iconImageView.setImageDrawable(drawable)
                        },
                        iconFailedTarget = {
                            binding.iconImageView.setImageResource(localImageRef)
                        }
                    )
                }
            )
        } else {
            binding.iconImageView.gone()
        }
        // This runs whether or not icons are shown, so the title colour follows the theme either
        // way.
        setThemeColor()
    }

    private fun setupClickListener(menuItemHolder: MenuItemHolder) {
        // The listener is set on every bind, so a click reports the holder currently bound, not
        // one from an earlier bind.
        itemView.setSafeOnClickListener {
            listener.onMainMenuItemClicked(menuItemHolder)
        }
    }

    /** Apply theme colour to text and icon */
    private fun setThemeColor() {
        val mainIconColor = BelvirexConfiguration.merchantThemeIcon
        // With no theme icon colour, nothing is recoloured. If asColor yields null, the icon is
        // still tinted but the title keeps its current colour.
        if (mainIconColor != null) {
            binding.iconImageView.setColor(mainIconColor)
            mainIconColor.asColor?.let {
                binding.titleTextView.setTextColor(it)
            }
        }
    }
}
