package co.belvirex.app.cart.utils.customblocks

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import co.belvirex.commondomain.enums.ToastType
import co.belvirex.commondomain.interfaces.CustomBlockActionListener
import co.belvirex.commondomain.interfaces.CustomBlockWebViewCacheInterface
import co.belvirex.commondomain.models.Destination
import co.belvirex.commondomain.pokos.cart.AddToCartItem
import co.belvirex.commondomain.pokos.customblock.CustomBlockListeners
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Keeps one WebView per block id, so a block keeps its page while its rows are recycled. The
 * page calls `window.BelvirexCustomBlock.<action>(...)`; each call reaches the action listeners
 * currently attached to its block, on the main thread.
 */
class CustomBlockWebViewCache : CustomBlockWebViewCacheInterface {
    /**
     * Keyed by block id, so two rows with the same id share one web view, and the later bind takes
     * it over.
     */
    private val webViews = mutableMapOf<String, WebView>()
    private val bridges = mutableMapOf<String, Bridge>()
    /**
     * Main is needed so evaluateJavascript runs on the UI thread. SupervisorJob keeps one failed
     * identity lookup from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @SuppressLint("SetJavaScriptEnabled")
    override fun bind(
        container: ViewGroup,
        blockId: String,
        url: String?,
        listeners: CustomBlockListeners,
        forceReload: Boolean
    ) {
        // The web view now lives in this row, so it reports to this row's listeners only.
        val bridge = bridges.getOrPut(blockId) { Bridge(blockId) }
        // Replaces, rather than adds to, whatever listeners the previous row left.
        bridge.listeners = setOf(listeners)
        // The URL is loaded only when the web view is first created. Later binds keep the page as
        // it is unless forceReload is set.
        val webView = webViews.getOrPut(blockId) {
            WebView(container.context).apply {
                settings.javaScriptEnabled = true
                // Registered before loadUrl, because the interface only becomes visible to the
                // page on the next page load.
                addJavascriptInterface(bridge, BRIDGE_NAME)
                url?.let { loadUrl(it) }
            }
        }
        // On the very first bind with forceReload, the URL is loaded twice.
        if (forceReload) url?.let { webView.loadUrl(it) }
        (webView.parent as? ViewGroup)?.removeView(webView)
        // The row's container holds only this web view.
        container.removeAllViews()
        container.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun attach(blockId: String, listeners: CustomBlockListeners) {
        // Ignored until bind has created a bridge for this block id.
        bridges[blockId]?.let { it.listeners += listeners }
    }

    override fun detach(blockId: String, listeners: CustomBlockListeners) {
        bridges[blockId]?.let { it.listeners -= listeners }
    }

    /** Drops every web view; called when the screen holding the blocks goes away. */
    fun clear() {
        // Cancelled first, so pending identity lookups never call evaluateJavascript on a
        // destroyed web view. The cancelled scope also makes this cache unusable afterwards.
        scope.cancel()
        webViews.values.forEach { it.destroy() }
        webViews.clear()
        bridges.clear()
    }

    /** The block's JavaScript interface; calls arrive on a WebView thread. */
    inner class Bridge(private val blockId: String) {
        /**
         * Written by bind, attach and detach, and read inside posted blocks, all on the main
         * thread.
         */
        var listeners: Set<CustomBlockListeners> = emptySet()
        private val handler = Handler(Looper.getMainLooper())

        private fun dispatch(action: CustomBlockActionListener.() -> Unit) {
            // Uses the listeners attached when the post runs, not when the page made the call.
            handler.post { listeners.forEach { it.actionListener.action() } }
        }

        @JavascriptInterface
        fun loading(loading: Boolean) = dispatch { onLoading(blockId, loading) }

        @JavascriptInterface
        fun multiplier(multiplier: Float) = dispatch { onMultiplier(blockId, multiplier) }

        @JavascriptInterface
        fun productOpen(productRawId: String, variantRawId: String?, newActivity: Boolean) =
            dispatch { onProductOpen(blockId, productRawId, variantRawId, newActivity) }

        /** @param itemsJson a JSON array of `{"variantId": "...", "quantity": n}` */
        @JavascriptInterface
        fun cartAdd(itemsJson: String) {
            // Parsed on the WebView thread. Malformed JSON throws JsonSyntaxException there, and
            // nothing is dispatched.
            val items: List<AddToCartItem> =
                Gson().fromJson(itemsJson, object : TypeToken<List<AddToCartItem>>() {}.type)
            dispatch { onCartAdd(blockId, items) }
        }

        @JavascriptInterface
        fun toast(message: String, messageType: String) =
            dispatch { onToast(blockId, message, ToastType.valueOf(messageType)) }

        @JavascriptInterface
        fun collectionOpen(collectionRawId: String) =
            dispatch { onCollectionOpen(blockId, collectionRawId) }

        @JavascriptInterface
        fun applyDiscount(discountCode: String) = dispatch { onApplyDiscount(blockId, discountCode) }

        @JavascriptInterface
        fun removeDiscounts() = dispatch { onRemoveDiscounts(blockId) }

        /** Answers by calling the page's function [callback] with the identity JSON (or null). */
        @JavascriptInterface
        fun customerIdentity(callback: String) {
            handler.post {
                // Only the first attached listener answers. With none attached, the page's
                // callback is never called.
                val listener = listeners.firstOrNull()?.actionListener ?: return@post
                scope.launch {
                    // A null identity is serialized as "null". Example: callback "onId" runs
                    // "onId(null)".
                    val identity = Gson().toJson(listener.onCustomerIdentity())
                    // If clear() dropped the web view meanwhile, no answer is sent.
                    webViews[blockId]?.evaluateJavascript("$callback($identity)", null)
                }
            }
        }

        /** @param destinationJson a Destination as JSON, e.g. `{"type":"INTERNAL","url":"account"}` */
        @JavascriptInterface
        fun openScreen(destinationJson: String) {
            // Parsed on the WebView thread, before posting to the main thread.
            val destination = Gson().fromJson(destinationJson, Destination::class.java)
            handler.post {
                // Screens are opened with the web view's context, so nothing opens once the web
                // view is gone.
                val webView = webViews[blockId] ?: return@post
                listeners.forEach { it.actionListener.onOpenScreen(webView.context, destination) }
            }
        }
    }

    private companion object {
        /**
         * The name the page uses: window.BelvirexCustomBlock.
         */
        const val BRIDGE_NAME = "BelvirexCustomBlock"
    }
}
