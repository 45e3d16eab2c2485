package co.belvirex.commondomain.interfaces

import android.content.Context
import android.view.ViewGroup
import co.belvirex.commondomain.commerce.UserToken
import co.belvirex.commondomain.enums.ToastType
import co.belvirex.commondomain.models.Destination
import co.belvirex.commondomain.pokos.cart.AddToCartItem
import co.belvirex.commondomain.pokos.customblock.CustomBlockCustomerIdentity
import co.belvirex.commondomain.pokos.customblock.CustomBlockListeners
import com.shopify.buy3.Storefront

interface UserRepositoryInterface {
    /** The signed-in customer, or null when signed out. */
    suspend fun getUser(): Storefront.Customer?
    fun getUserEmail(): String?
    val isUserLoggedIn: Boolean
    /**
     * A non-null UserToken can still hold a null token string.
     */
    fun getUserToken(): UserToken?
}

/**
 * Callbacks a custom block (a web view running the merchant's script) makes to the app.
 */
interface CustomBlockActionListener {
    /**
     * Every callback carries the block id, so one listener can serve several blocks.
     */
    fun onLoading(blockId: String, loading: Boolean)
    fun onMultiplier(blockId: String, multiplier: Float)
    fun onProductOpen(blockId: String, productRawId: String, variantRawId: String?, newActivity: Boolean)
    fun onCartAdd(blockId: String, cartItems: List<AddToCartItem>)
    fun onToast(blockId: String, message: String, messageType: ToastType)
    fun onCollectionOpen(blockId: String, collectionRawId: String)
    /**
     * Pairs with applyDiscount and removeDiscounts in CartRepositoryInterface.
     */
    fun onApplyDiscount(blockId: String, discountCode: String)
    fun onRemoveDiscounts(blockId: String)
    suspend fun onCustomerIdentity(): CustomBlockCustomerIdentity?
    fun onOpenScreen(context: Context, destination: Destination)
}

/**
 * Keeps one web view per block id. bind puts the block's web view into [container] (loading [url]
 * when new or when [forceReload]); attach and detach add and remove a holder's listeners.
 */
interface CustomBlockWebViewCacheInterface {
    fun bind(container: ViewGroup, blockId: String, url: String?, listeners: CustomBlockListeners, forceReload: Boolean)
    fun attach(blockId: String, listeners: CustomBlockListeners)
    /**
     * CustomBlockListeners is a data class, so listeners are matched by value, not identity.
     */
    fun detach(blockId: String, listeners: CustomBlockListeners)
}

/** WebChromeClient callbacks a block's web view hands to the screen that shows it. */
interface WebChromeClientListener

/**
 * Opens a Destination from any Context.
 */
interface GenericNavigatorInterface {
    fun navigateToDestination(context: Context, destination: Destination)
}
