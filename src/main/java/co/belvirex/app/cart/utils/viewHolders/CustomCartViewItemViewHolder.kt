/*
 * Shows a cached web-based custom block inside a cart RecyclerView row and routes the block's
 * actions to the cart view model. Binding hands the row's block view to the cache under the item's
 * block id, along with a listener bundle built from this holder, and then remembers the item.
 * Attach, detach and impression logging all act on that remembered item and do nothing before the
 * first custom item is bound. Product opens, cart adds, discount changes and toasts become
 * view-model calls tagged with a fixed position. Collection opens navigate directly, while
 * customer identity and screen opening go to the app-wide action listener.
 */
package co.belvirex.app.cart.utils.viewHolders

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.R
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.cart.modules.cart.CartViewModel
import co.belvirex.app.cart.utils.sealeds.CartViewItem
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.analytics.AnalyticsInterface
import co.belvirex.app.utils.navigation.ProductsListNavigator
import co.belvirex.commonandroid.extensions.view.inflate
import co.belvirex.commonandroid.extensions.view.setMultiplier
import co.belvirex.commonandroid.extensions.view.setVisible
import co.belvirex.commondomain.enums.ToastType
import co.belvirex.commondomain.interfaces.CustomBlockActionListener
import co.belvirex.commondomain.interfaces.CustomBlockWebViewCacheInterface
import co.belvirex.commondomain.interfaces.WebChromeClientListener
import co.belvirex.commondomain.models.Destination
import co.belvirex.commondomain.pokos.cart.AddToCartItem
import co.belvirex.commondomain.pokos.customblock.CustomBlockCustomerIdentity
import co.belvirex.commondomain.pokos.customblock.CustomBlockListeners
import co.belvirex.commonui.databinding.ItemCustomBlockBinding
import co.belvirex.commonui.interfaces.ViewHolderImpression
import co.belvirex.commonui.listeners.AttachedToWindowListener
import com.belvirex.tracker.events.CollectionViewSource
import com.belvirex.tracker.events.CustomBlockInteractionType
import com.belvirex.tracker.events.CustomBlockLocation
import com.belvirex.tracker.events.ProductViewSource
import com.belvirex.tracker.events.StaticPosition

class CustomCartViewItemViewHolder(
    val parent: ViewGroup,
    webChromeClientListener: WebChromeClientListener,
    private val viewModel: CartViewModel,
    private val cartCustomBlockWebViewCache: CustomBlockWebViewCacheInterface
) :
    RecyclerView.ViewHolder(parent.inflate(R.layout.item_custom_block, false)),
    CustomBlockActionListener, AttachedToWindowListener, ViewHolderImpression {

    /**
     * Null until bindCustomBlockItem receives a custom item; an item of any other type returns
     * early and leaves the previous value in place.
     */
    private var customCartViewItem: CartViewItem.CustomViewItem? = null
    /**
     * Resolved once per holder from the application's component and used only for customer
     * identity and screen opening.
     */
    private val customBlockActionListener =
        BelvirexBaseApplication.getInstance().appComponent.customBlockActionListener
    private val binding = ItemCustomBlockBinding.bind(itemView)
    private val analytics: AnalyticsInterface = AnalyticsHelper.newInstance()
    /**
     * Built once, so the same listener instance reaches the cache in bind, attach and detach for
     * every block this holder shows.
     */
    private val customBlockListeners = CustomBlockListeners(this, webChromeClientListener)

    fun bindCustomBlockItem(cartViewItem: CartViewItem) {
        if (cartViewItem !is CartViewItem.CustomViewItem) return

        // A missing or non-positive multiplier falls back to 1
        val multiplier = cartViewItem.multiplier ?: 1F
        // Worked cases: a null multiplier becomes 1, -2 becomes 1, and 1.5 is passed through as
        // 1.5.
        binding.customBlock.setMultiplier(if (multiplier <= 0F) 1F else multiplier)

        cartCustomBlockWebViewCache.bind(
            binding.customBlock,
            cartViewItem.blockId,
            cartViewItem.url,
            customBlockListeners,
            false
        )
        // Stored only after the cache bind call returns, so if that call throws, the earlier item
        // stays the one attached, detached and logged.
        customCartViewItem = cartViewItem
    }

    override fun onLoading(blockId: String, loading: Boolean) {
        // The progress bar's visibility follows the block's loading flag directly.
        binding.loadingProgressBar.setVisible(loading)
    }

    override fun onMultiplier(blockId: String, multiplier: Float) {
        // The block can change its own size after binding by reporting a new multiplier.
        binding.customBlock.setMultiplier(multiplier)
    }

    override fun onProductOpen(
        blockId: String,
        productRawId: String,
        variantRawId: String?,
        newActivity: Boolean
    ) {
        viewModel.openProductFromCartCustomBlock(
            productRawId, ProductViewSource.cart_custom_block, variantRawId, blockId,
            StaticPosition.cart_products_list_trailing
        )
    }

    override fun onCartAdd(
        blockId: String,
        cartItems: List<AddToCartItem>
    ) {
        viewModel.addToCartFromCustomBlock(
            cartItems = cartItems,
            blockId = blockId,
            position = StaticPosition.cart_header_trailing
        )
    }

    override fun onToast(blockId: String, message: String, messageType: ToastType) {
        viewModel.showCustomBlockToast(message, messageType)
    }

    override fun onCollectionOpen(blockId: String, collectionRawId: String) {
        // Opens the collection screen from the parent view's context first, and only then logs the
        // interaction through the view model.
        ProductsListNavigator().openProductsListActivity(
            parent.context,
            CollectionViewSource.cart_custom_block,
            collectionId = collectionRawId
        )

        viewModel.logCustomBlockInteraction(
            blockId,
            CustomBlockInteractionType.collection_viewed, CustomBlockLocation.cart,
            StaticPosition.cart_header_trailing
        )
    }

    override fun onApplyDiscount(blockId: String, discountCode: String) {
        viewModel.applyDiscountOnCustomBlockAction(
            blockId, StaticPosition.cart_products_list_trailing, discountCode
        )
    }

    override fun onRemoveDiscounts(blockId: String) {
        viewModel.removeDiscountsOnCustomBlockAction(
            blockId,
            StaticPosition.cart_header_trailing
        )
    }

    override fun attach() {
        // Does nothing if no custom item has been bound yet, so attach before the first bind has
        // no effect.
        customCartViewItem?.let {
            cartCustomBlockWebViewCache.attach(
                it.blockId, customBlockListeners
            )
        }
    }

    override fun detach() {
        // Uses the same block id and listener bundle as attach, so the pair refers to the same
        // cached block.
        customCartViewItem?.let {
            cartCustomBlockWebViewCache.detach(it.blockId, customBlockListeners)
        }
    }

    override fun logImpression() {
        customCartViewItem?.let {
            // bindingAdapterPosition is read when logging happens, so it gives the row's current
            // position, or RecyclerView.NO_POSITION if the holder is no longer bound.
            analytics.logCustomBlockViewed(
                it.blockId, it.url ?: "", bindingAdapterPosition, CustomBlockLocation.cart
            )
        }
    }

    /**
     * Suspends until the app-wide listener answers, and passes a null result through unchanged.
     */
    override suspend fun onCustomerIdentity(): CustomBlockCustomerIdentity? =
        customBlockActionListener.onCustomerIdentity()

    override fun onOpenScreen(context: Context, destination: Destination) {
        customBlockActionListener.onOpenScreen(context, destination)
    }
}
