/*
 * Tests the cart screen under Robolectric in three ways. The first launches the main activity
 * against a stub backend and follows the cart route through a header block to web checkout. The
 * second binds a custom-block row holder directly and drives its JavaScript bridge. The third
 * checks that a user-gated cart holds custom-block additions until sign-in. The fake repository
 * and analytics record their calls into the three lists that the assertions compare, and the gated
 * test restores the shared config, pending items and user token in finally.
 */
package co.belvirex.app.cart.modules.cart

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.belvirex.app.MainActivity
import co.belvirex.app.R
import co.belvirex.app.cart.utils.customblocks.CustomBlockWebViewCache
import co.belvirex.app.cart.utils.sealeds.CartViewItem
import co.belvirex.app.cart.utils.viewHolders.CustomCartViewItemViewHolder
import co.belvirex.app.models.cart.PersistableCartItem
import co.belvirex.app.utils.analytics.AnalyticsInterface
import co.belvirex.app.utils.dialogs.gatedlogin.GatedLoginRepository
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.navigation.AppNavigator
import co.belvirex.app.utils.navigation.WebViewActivity
import co.belvirex.app.utils.repositories.appswitch.AppSwitchRepository
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface
import co.belvirex.app.utils.repositories.themes.AppConfigRepository
import co.belvirex.commondomain.appconfig.AppConfig
import co.belvirex.commondomain.commerce.UserToken
import co.belvirex.commondomain.interfaces.WebChromeClientListener
import co.belvirex.commondomain.models.Destination
import co.belvirex.commondomain.models.Type
import co.belvirex.commondomain.pokos.cart.AddToCartItem
import co.belvirex.stubs.backend.StubBackend
import com.belvirex.tracker.BelvirexTracker
import com.belvirex.tracker.events.CustomBlockInteractionType
import com.belvirex.tracker.events.CustomBlockLocation
import com.belvirex.tracker.events.StaticPosition
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class CartFragmentTest {

    /**
     * Filled by the fake repository's addItems, in call order; both the row test and the gated
     * test compare it with the items they expect.
     */
    private val added = mutableListOf<AddToCartItem>()
    /**
     * Discount codes applied through the fake repository; removeDiscounts empties the list.
     */
    private val discounts = mutableListOf<String>()
    /**
     * Each logged interaction is stored as a four-element list of block id, interaction type,
     * location and position, so one listOf can match a whole call.
     */
    private val interactions = mutableListOf<List<Any>>()

    /**
     * Records each call in the lists above instead of reaching a backend.
     */
    private val cart = object : CartRepositoryInterface {
        override suspend fun addItems(items: List<AddToCartItem>) { added += items }
        override suspend fun applyDiscount(code: String) { discounts += code }
        override suspend fun removeDiscounts() { discounts.clear() }
    }
    /**
     * Returns a null device id, ignores block views and captures only interactions.
     */
    private val analytics = object : AnalyticsInterface {
        override fun getDeviceIdFromBelvirexTracker() = null
        override fun logCustomBlockViewed(blockId: String, url: String, position: Int, location: CustomBlockLocation) = Unit
        override fun logCustomBlockInteraction(
            blockId: String, interactionType: CustomBlockInteractionType, location: CustomBlockLocation, position: StaticPosition
        ) { interactions += listOf(blockId, interactionType, location, position) }
    }

    /**
     * Builds a fresh view model on the two fakes with no pages repository.
     */
    private fun viewModel() = CartViewModel(cartRepository = cart, analytics = analytics, pagesRepository = null)

    /**
     * Runs at most 200 rounds, and each round drains the main looper, checks done, then sleeps 20
     * ms, so the wait is about 4 s at most. On timeout it returns without failing, and the
     * assertion that follows reports the problem.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(20) }
    }

    /**
     * Takes the first child of the row's customBlock container and casts it, so a row whose first
     * child is not a WebView fails with a cast error.
     */
    private fun View.webView() = findViewById<ViewGroup>(R.id.customBlock).getChildAt(0) as WebView

    @Test
    fun cartRouteShowsPageBlocksAndCheckoutOpensWebCheckout() {
        // The returned base is joined directly to paths such as block, so it ends with a slash.
        val base = StubBackend.start()
        // The cart page holds one header custom block, with id head, whose URL points at the
        // stub's block path.
        val page = """{"pageType":"cart-page","data":{"headerCartCustomBlocks":[{"id":"head","url":"${base}block"}]}}"""
        // Posts the page to the stub's pages endpoint for the current app id and page type; the
        // cart screen later loads the block URL from it, and close releases the response.
        OkHttpClient().newCall(
            Request.Builder().url("${base}api/pages?appId=${AppSwitchRepository.getCurrentAppId()}&pageType=cart-page")
                .post(page.toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
        // Seeds a persisted cart line of variant v1 with quantity 2 before the activity starts.
        PreferencesHelper.instance.cartItems = listOf(PersistableCartItem("v1", 2))

        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            AppNavigator.navigateToDestination(activity, Destination(Type.INTERNAL, "cart"))
            // Looked up lazily because the list does not exist until navigation has run on the
            // looper.
            val list = { activity.findViewById<RecyclerView?>(R.id.cartRecyclerView) }
            // Waits for at least two rows; child 0 is then expected to be the header block's row.
            idleUntil { (list()?.childCount ?: 0) >= 2 }

            // The WebView shadow's lastLoadedUrl shows that the row loaded the block URL taken
            // from the posted page.
            assertEquals("${base}block", shadowOf(list()!!.getChildAt(0).webView()).lastLoadedUrl)
            // Tracker events are pairs of a name and a parameter map, and this one must carry
            // block id head.
            assertTrue(BelvirexTracker.events.any { it.first == "custom_block_viewed" && it.second["block_id"] == "head" })

            activity.findViewById<View>(R.id.checkoutButton).performClick()
            // The checkout click starts an activity asynchronously, so the test polls with peek,
            // which leaves the intent queued for nextStartedActivity to take.
            idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, started.component?.className)
            // Checkout opens the web view activity with a url extra carrying a checkout token
            // query.
            assertTrue(started.getStringExtra("url")!!.contains("checkout?token="))
        }
    }

    @Test
    fun customBlockRowBindsCacheAndPassesBlockCallsToViewModel() {
        val viewModel = viewModel()
        // The holder gets a bare FrameLayout as its view, a listener with no overrides and a new
        // cache.
        val holder = CustomCartViewItemViewHolder(
            FrameLayout(ApplicationProvider.getApplicationContext()), object : WebChromeClientListener {}, viewModel, CustomBlockWebViewCache()
        )
        holder.bindCustomBlockItem(CartViewItem.CustomViewItem("b1", "https://blocks.example/b1", 0F))
        // Measures the row at exactly 300 wide with an unspecified height (spec 0), then lays it
        // out so the holder's sizing runs.
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), 0)
        holder.itemView.layout(0, 0, 300, 100)

        // A row 300 wide bound with 0F gives the block container a height of 300.
        assertEquals(300, holder.itemView.findViewById<View>(R.id.customBlock).layoutParams.height)
        val webView = holder.itemView.webView()
        assertEquals("https://blocks.example/b1", shadowOf(webView).lastLoadedUrl)

        // Fetches the object registered under the JavaScript name BelvirexCustomBlock, the same
        // object that page script calls.
        val bridge = shadowOf(webView).getJavascriptInterface("BelvirexCustomBlock") as CustomBlockWebViewCache.Bridge
        // cartAdd takes a JSON array string; the entry for variant v9 with quantity 3 must reach
        // addItems as one AddToCartItem.
        bridge.cartAdd("""[{"variantId":"v9","quantity":3}]""")
        bridge.applyDiscount("SAVE10")
        bridge.collectionOpen("77")
        // Drains posted work so that the bridge calls reach the view model and the fakes before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(AddToCartItem("v9", 3)), added)
        assertEquals(listOf("SAVE10"), discounts)
        // Only collectionOpen produces an interaction record. It carries block b1, the cart
        // location and the cart_header_trailing position.
        assertEquals(
            listOf(listOf("b1", CustomBlockInteractionType.collection_viewed, CustomBlockLocation.cart, StaticPosition.cart_header_trailing)),
            interactions
        )
    }

    @Test
    fun gatedCartOpensAccountFirstAndAddsWaitingItemsAfterSignIn() {
        // Cast to MutableLiveData so the test can set the config directly; the old value is kept
        // for restoring.
        val config = AppConfigRepository.appConfigLiveData as MutableLiveData
        val previous = config.value
        config.value = AppConfig(isCartUserGated = true)
        try {
            // Signed out, so the gate applies.
            PreferencesHelper.instance.userToken = null
            val viewModel = viewModel()
            // A view model created while the cart is gated and the user is signed out emits the
            // account destination at once.
            assertEquals(Destination(Type.INTERNAL, "account"), viewModel.showDestinationLiveEvent.value)

            val items = listOf(AddToCartItem("v1", 1))
            // While the user is signed out, neither the block add nor onResume reaches the
            // repository, and the items wait in GatedLoginRepository.
            viewModel.addToCartFromCustomBlock(items, "b1", StaticPosition.cart_header_trailing)
            viewModel.onResume()
            assertEquals(emptyList<AddToCartItem>(), added)
            assertEquals(items, GatedLoginRepository.customBlockPendingItems)

            // Setting the token alone marks gated login complete and stops the dialog from
            // launching, as the next assertion shows.
            PreferencesHelper.instance.userToken = UserToken("t")
            assertTrue(GatedLoginRepository.gatedLoginComplete && !GatedLoginRepository.shouldLaunchGatedLoginDialog)
            // After sign-in, onResume adds the waiting items and empties the pending list; idling
            // lets that work finish.
            viewModel.onResume()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(items, added)
            assertEquals(emptyList<AddToCartItem>(), GatedLoginRepository.customBlockPendingItems)
        } finally {
            config.value = previous
            GatedLoginRepository.clearPendingItems()
            PreferencesHelper.instance.userToken = null
        }
    }
}
