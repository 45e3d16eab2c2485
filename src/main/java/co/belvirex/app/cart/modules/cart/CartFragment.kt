/*
 * Shows the cart as one list whose rows come from CartViewModel, and routes the view model's
 * one-off events to navigation, toasts and checkout. onViewCreated builds a fresh
 * CustomBlockWebViewCache with the adapter on top of it, then subscribes the adapter and three
 * handlers to the view model. onDestroyView clears that cache. Custom-block rows receive the
 * fragment, the view model and the shared cache, so a web block can call back into the view model
 * while its WebView is kept per block id as rows are recycled.
 */
package co.belvirex.app.cart.modules.cart

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.R
import co.belvirex.app.cart.utils.customblocks.CustomBlockWebViewCache
import co.belvirex.app.cart.utils.sealeds.CartViewItem
import co.belvirex.app.cart.utils.viewHolders.CustomCartViewItemViewHolder
import co.belvirex.app.utils.navigation.AppNavigator
import co.belvirex.app.utils.navigation.WebViewNavigator
import co.belvirex.app.utils.sealeds.CheckoutNavigation
import co.belvirex.commonandroid.setupObserver
import co.belvirex.commondomain.interfaces.WebChromeClientListener
import co.belvirex.commondomain.models.Destination
import co.belvirex.commonui.interfaces.ViewHolderImpression
import co.belvirex.commonui.listeners.AttachedToWindowListener

/** The cart: custom blocks of the cart page around the cart items, and a checkout button. */
class CartFragment : Fragment(), WebChromeClientListener {

    private val viewModel: CartViewModel by viewModels()
    /**
     * Set only between onViewCreated and onDestroyView, so a torn-down view leaves no live
     * WebViews behind.
     */
    private var webViewCache: CustomBlockWebViewCache? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_cart, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new cache is made for each view, because the previous one was cleared and dropped in
        // onDestroyView.
        val cache = CustomBlockWebViewCache().also { webViewCache = it }
        val adapter = CartAdapter(cache)
        view.findViewById<RecyclerView>(R.id.cartRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        view.findViewById<Button>(R.id.checkoutButton).setOnClickListener { viewModel.onCheckoutClicked() }

        viewModel.run {
            // Each pair hooks a view-model stream to the code that acts on it; the row list goes
            // straight into the adapter.
            setupObserver(cartViewItemsLiveData to adapter::submit)
            setupObserver(showDestinationLiveEvent to ::openDestination)
            setupObserver(showToastLiveEvent to ::showToast)
            setupObserver(checkoutLiveEvent to ::openCheckout)
        }
    }

    override fun onResume() {
        super.onResume()
        // Lets the view model add the items a custom block queued while sign-in was pending, once
        // the user is back from the sign-in screen.
        viewModel.onResume()
    }

    override fun onDestroyView() {
        // Clearing destroys every cached WebView and cancels the cache's scope; the field is then
        // nulled so nothing reaches the dead cache afterwards.
        webViewCache?.clear()
        webViewCache = null
        super.onDestroyView()
    }

    private fun openDestination(destination: Destination) {
        AppNavigator.navigateToDestination(requireContext(), destination)
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /** A native checkout is handed on as an Intent for whichever screen handles it. */
    private fun openCheckout(checkout: CheckoutNavigation) {
        when (checkout) {
            is CheckoutNavigation.WebCheckout -> checkout.url?.let {
                WebViewNavigator.openWebViewActivity(
                    requireActivity(), url = it, shouldLogin = false, headers = checkout.headers
                )
            } ?: showToast(getString(R.string.cart_checkout_failed))

            is CheckoutNavigation.NativeCheckout -> try {
                // setPackage limits the match to this app's own activities; if none of them
                // declares the action, startActivity throws and the toast below shows.
                startActivity(
                    Intent(ACTION_NATIVE_CHECKOUT)
                        .setPackage(requireContext().packageName)
                        .putExtra(EXTRA_PAYMENT_TYPE, checkout.paymentType)
                )
            } catch (e: ActivityNotFoundException) {
                showToast(getString(R.string.cart_checkout_failed))
            }
        }
    }

    private inner class CartAdapter(
        private val cache: CustomBlockWebViewCache
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<CartViewItem> = emptyList()

        fun submit(items: List<CartViewItem>) {
            this.items = items
            // The whole list is replaced and redrawn on each submit; there is no diffing, so every
            // visible row binds again.
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        /**
         * Example: rows of custom, product and custom give view types 1, 0 and 1.
         */
        override fun getItemViewType(position: Int) =
            if (items[position] is CartViewItem.CustomViewItem) TYPE_CUSTOM_BLOCK else TYPE_PRODUCT

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == TYPE_CUSTOM_BLOCK) {
                CustomCartViewItemViewHolder(parent, this@CartFragment, viewModel, cache)
            } else {
                // A product row is a bare TextView padded 32 px on each side; onBindViewHolder
                // relies on this when it sets the row's text.
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 32, 32, 32) }) {}
            }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // These casts hold only because getItemViewType chose the holder type from the same
            // item class.
            when (val item = items[position]) {
                is CartViewItem.CustomViewItem ->
                    (holder as CustomCartViewItemViewHolder).bindCustomBlockItem(item)

                is CartViewItem.ProductItem ->
                    (holder.itemView as TextView).text =
                        getString(R.string.cart_item_row, item.variantId, item.quantity)
            }
        }

        /**
         * Holders opt in through the two interfaces; a holder implementing ViewHolderImpression
         * has logImpression called on every attach, including when it scrolls back into view.
         */
        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            (holder as? AttachedToWindowListener)?.attach()
            (holder as? ViewHolderImpression)?.logImpression()
        }

        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            (holder as? AttachedToWindowListener)?.detach()
        }
    }

    companion object {
        /**
         * Must match the action declared by the activity that handles native checkout; the payment
         * type travels with it under EXTRA_PAYMENT_TYPE.
         */
        const val ACTION_NATIVE_CHECKOUT = "co.belvirex.app.action.NATIVE_CHECKOUT"
        const val EXTRA_PAYMENT_TYPE = "paymentType"
        private const val TYPE_PRODUCT = 0
        private const val TYPE_CUSTOM_BLOCK = 1
    }
}
