/*
 * Holds the cart screen's state. It loads the cart page settings once, builds the row list from
 * those custom blocks plus the stored cart items, and raises one-off events for navigation, toasts
 * and checkout. Actions from custom blocks arrive through the public methods. Adding items goes
 * through the gated-login repository, which holds the items while sign-in is pending and hands
 * them back in onResume. Rows are rebuilt after the page loads and after each add.
 */
package co.belvirex.app.cart.modules.cart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.cart.utils.sealeds.CartViewItem
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.analytics.AnalyticsInterface
import co.belvirex.app.utils.dialogs.gatedlogin.GatedLoginRepository
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.helpers.PreferencesHelperInterface
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface
import co.belvirex.app.utils.sealeds.CheckoutNavigation
import co.belvirex.app.utils.usecases.checkout.GetCheckoutDestinationUseCase
import co.belvirex.commondomain.enums.ToastType
import co.belvirex.commondomain.models.Destination
import co.belvirex.commondomain.models.PageInfo
import co.belvirex.commondomain.models.Type
import co.belvirex.commondomain.pokos.cart.AddToCartItem
import co.belvirex.commondomain.repositories.GatedLoginRepositoryInterface
import co.belvirex.commondomain.settings.CartCustomBlock
import co.belvirex.commondomain.utils.SingleLiveEvent
import co.belvirex.commonservicesapi.repositories.PagesRepositoryInterface
import com.belvirex.tracker.events.CustomBlockInteractionType
import com.belvirex.tracker.events.CustomBlockLocation
import com.belvirex.tracker.events.ProductViewSource
import com.belvirex.tracker.events.StaticPosition
import kotlinx.coroutines.launch

/**
 * Every parameter has a default, so Kotlin also provides a no-argument constructor, which the
 * default factory behind viewModels() can call.
 */
class CartViewModel(
    private val cartRepository: CartRepositoryInterface = CartRepository,
    private val preferencesHelper: PreferencesHelperInterface = PreferencesHelper.instance,
    private val analytics: AnalyticsInterface = AnalyticsHelper.newInstance(),
    private val gatedLoginRepository: GatedLoginRepositoryInterface = GatedLoginRepository,
    private val getCheckoutDestinationUseCase: GetCheckoutDestinationUseCase = GetCheckoutDestinationUseCase(),
    private val pagesRepository: PagesRepositoryInterface? = BelvirexBaseApplication.instance.appComponent.pagesRepository,
) : ViewModel() {

    val cartViewItemsLiveData: MutableLiveData<List<CartViewItem>> = MutableLiveData()
    val showDestinationLiveEvent: SingleLiveEvent<Destination> = SingleLiveEvent()
    val showToastLiveEvent: SingleLiveEvent<String> = SingleLiveEvent()
    val checkoutLiveEvent: SingleLiveEvent<CheckoutNavigation> = SingleLiveEvent()

    /**
     * Stays null when there is no pages repository or the page found is not a cart page; the rows
     * then hold only the cart items.
     */
    private var cartPage: PageInfo.Cart? = null

    init {
        // A gated cart opens the sign-in screen before anything else.
        if (gatedLoginRepository.shouldLaunchGatedLoginDialog) openAccount()
        viewModelScope.launch {
            cartPage = pagesRepository?.getPageInfoByType(CART_PAGE_TYPE) as? PageInfo.Cart
            // Until this runs, the list LiveData has no value, so the adapter stays empty.
            updateRows()
        }
    }

    /** Items a block added while the cart was gated go into the cart once sign-in completed. */
    fun onResume() {
        val pendingItems = gatedLoginRepository.customBlockPendingItems
        // Pending items are cleared before they are added, so a later onResume cannot add them
        // again.
        if (gatedLoginRepository.gatedLoginComplete && pendingItems.isNotEmpty()) {
            gatedLoginRepository.clearPendingItems()
            addItems(pendingItems)
        }
    }

    fun onCheckoutClicked() {
        viewModelScope.launch {
            // The use case chooses web or native checkout, and the fragment handles either one.
            checkoutLiveEvent.value = getCheckoutDestinationUseCase(null)
        }
    }

    fun openProductFromCartCustomBlock(
        productRawId: String,
        source: ProductViewSource,
        variantRawId: String?,
        blockId: String,
        position: StaticPosition
    ) {
        // Example: product "12" with variant "34" gives product?id=12&variant=34; without a
        // variant the suffix is empty, giving product?id=12.
        val variant = variantRawId?.let { "&variant=$it" }.orEmpty()
        showDestinationLiveEvent.value =
            Destination(Type.INTERNAL, "product?id=$productRawId$variant")
    }

    /** While the cart is gated, the items wait for sign-in and the sign-in screen opens. */
    fun addToCartFromCustomBlock(
        cartItems: List<AddToCartItem>,
        blockId: String,
        position: StaticPosition
    ) {
        // This is the same flag the init block checks; while it is set, items are queued instead
        // of added, and onResume adds them once sign-in completes.
        if (gatedLoginRepository.shouldLaunchGatedLoginDialog) {
            gatedLoginRepository.customBlockPendingItems += cartItems
            openAccount()
        } else {
            addItems(cartItems)
        }
    }

    fun showCustomBlockToast(message: String, messageType: ToastType) {
        showToastLiveEvent.value = message
    }

    fun logCustomBlockInteraction(
        blockId: String,
        interactionType: CustomBlockInteractionType,
        location: CustomBlockLocation,
        position: StaticPosition
    ) {
        analytics.logCustomBlockInteraction(blockId, interactionType, location, position)
    }

    fun applyDiscountOnCustomBlockAction(blockId: String, position: StaticPosition, discountCode: String) {
        viewModelScope.launch { cartRepository.applyDiscount(discountCode) }
    }

    fun removeDiscountsOnCustomBlockAction(blockId: String, position: StaticPosition) {
        viewModelScope.launch { cartRepository.removeDiscounts() }
    }

    private fun addItems(items: List<AddToCartItem>) {
        viewModelScope.launch {
            cartRepository.addItems(items)
            // Rows are rebuilt only after addItems returns, from whatever the preferences helper
            // reports at that point.
            updateRows()
        }
    }

    private fun openAccount() {
        showDestinationLiveEvent.value = Destination(Type.INTERNAL, "account")
    }

    /** Header blocks, the cart items, the blocks trailing the items, then the footer blocks. */
    private fun updateRows() {
        val settings = cartPage?.settings
        // Example: one header block, two cart items, no product-list blocks and one footer block
        // give four rows, in that order.
        cartViewItemsLiveData.value =
            settings?.headerCartCustomBlocks.toRows() +
                    preferencesHelper.cartItems.map { CartViewItem.ProductItem(it.variantId, it.quantity) } +
                    settings?.productsListCartCustomBlocks.toRows() +
                    settings?.footerCartCustomBlocks.toRows()
    }

    /**
     * A null block list counts as empty, so a missing section adds no rows.
     */
    private fun List<CartCustomBlock>?.toRows(): List<CartViewItem> =
        orEmpty().map { CartViewItem.CustomViewItem(it.id, it.url, it.multiplier) }

    private companion object {
        /**
         * Passed to the pages repository to look up the cart page.
         */
        const val CART_PAGE_TYPE = "cart-page"
    }
}
