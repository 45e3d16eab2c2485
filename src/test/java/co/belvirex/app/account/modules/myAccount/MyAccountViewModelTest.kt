/*
 * Tests how MyAccountViewModel builds the account menu and the recently viewed section, and what a
 * menu tap posts. Each view model gets hand-written repositories whose answers come from a set of
 * flag strings, a recent list and a pages repository, so one helper can produce any mix of enabled
 * features. An account page with items replaces the built-in menu. An empty page, a null page or a
 * failing pages service falls back to My Orders plus the entries whose flags are set.
 */
package co.belvirex.app.account.modules.myAccount

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.belvirex.app.utils.pokos.ProductWithVariantId
import co.belvirex.app.utils.repositories.loyalty.LoyaltyRepositoryInterface
import co.belvirex.app.utils.repositories.recentlyviewed.RecentlyViewedRepositoryInterface
import co.belvirex.app.utils.repositories.referral.ReferralRepositoryInterface
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.app.utils.repositories.subscriptions.SubscriptionsRepositoryInterface
import co.belvirex.app.utils.repositories.wishlist.WishlistRepositoryInterface
import co.belvirex.commondomain.appconfig.Image
import co.belvirex.commondomain.appconfig.ImageType
import co.belvirex.commondomain.commerce.UserToken
import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.commondomain.interfaces.UserRepositoryInterface
import co.belvirex.commondomain.models.Destination
import co.belvirex.commondomain.models.PageInfo
import co.belvirex.commondomain.models.Type
import co.belvirex.commondomain.pokos.themes.NavItemConfig.NavItemIcon
import co.belvirex.commondomain.utils.LogHelper
import co.belvirex.commonservices.datasources.pages.PagesDataSource
import co.belvirex.commonservices.repositories.pages.PagesRepository
import co.belvirex.commonservicesapi.apiservices.PagesService
import co.belvirex.commonservicesapi.models.PageResponse
import co.belvirex.commonservicesapi.repositories.PagesRepositoryInterface
import com.shopify.buy3.Storefront
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.IOException

@RunWith(AndroidJUnit4::class)
class MyAccountViewModelTest {

    private val help = NavItemIcon("Help", Image(ImageType.INTERNAL, "menu-icon-about"), Destination(Type.INTERNAL, "pages/help"))

    /**
     * Answers only the account-page type and gives null for any other, so the view model must ask
     * for exactly that type to see the page.
     */
    private fun pages(page: PageInfo?) = object : PagesRepositoryInterface {
        override suspend fun getPageInfoByType(type: String) = page.takeIf { type == "account-page" }
    }

    /** A pages repository whose service always fails. */
    private val failingPages = PagesRepository(PagesDataSource({ "app" }, object : PagesService {
        // Both service calls throw IOException, so the failure passes through the real
        // PagesDataSource and PagesRepository code and the menu must still load.
        override suspend fun fetchPage(appId: String, pageId: String): PageResponse = throw IOException("down")
        override suspend fun fetchPagesByType(appId: String, pageType: String): List<PageResponse> = throw IOException("down")
    }), LogHelper)

    /**
     * Each of the flags wishlist, referral, subscriptions, web and loyalty switches on one
     * repository answer; an empty set leaves every one of them off.
     */
    private fun viewModel(
        pagesRepository: PagesRepositoryInterface, flags: Set<String> = emptySet(), recent: List<ProductWithVariantId> = emptyList()
    ) = MyAccountViewModel(
        userRepository = object : UserRepositoryInterface {
            override suspend fun getUser() = Storefront.Customer("1", "ann@example.com", "Ann", "Lee")
            override fun getUserEmail() = "ann@example.com"
            override val isUserLoggedIn = true
            override fun getUserToken() = UserToken("t")
        },
        wishlistRepository = object : WishlistRepositoryInterface { override fun isWishlistEnabled() = "wishlist" in flags },
        recentlyViewedRepository = object : RecentlyViewedRepositoryInterface { override suspend fun getItems() = recent },
        referralRepository = object : ReferralRepositoryInterface { override val isEnabled = "referral" in flags },
        logger = LogHelper,
        subscriptionsRepository = object : SubscriptionsRepositoryInterface {
            override val isEnabled = "subscriptions" in flags
            override val showSubscriptionsOnWeb = "web" in flags
        },
        loyaltyRepository = object : LoyaltyRepositoryInterface { override fun isEnabled() = "loyalty" in flags },
        pagesRepository = pagesRepository,
        resourceRepository = ResourceRepository,
        belvirexConfiguration = BelvirexConfiguration
    )

    /**
     * initialize posts its results through the main looper. Idling first and then checking that
     * progress is false confirms loading finished before the menu is read. A null menu fails on
     * the bang.
     */
    private fun menuOf(viewModel: MyAccountViewModel): List<String?> {
        viewModel.initialize()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, viewModel.progressLiveData.value)
        return viewModel.accountMenuItemsLiveData.value!!.map { it.title }
    }

    @Test
    fun `the platform account page wins, an empty or failed page falls back to the flagged defaults`() {
        val all = setOf("referral", "loyalty", "wishlist", "subscriptions")
        // With all four feature flags set the menu is still only Help, so a page's items are not
        // merged with the flagged defaults.
        assertEquals(listOf("Help"), menuOf(viewModel(pages(PageInfo.Account(listOf(help))), all)))
        // Example: referral, subscriptions and web give My Orders, Share With Friends and Manage
        // Subscriptions. In the next case subscriptions without web reads My Subscriptions, so the
        // web flag picks that label.
        assertEquals(listOf("My Orders", "Share With Friends", "Manage Subscriptions"),
            menuOf(viewModel(pages(PageInfo.Account(emptyList())), setOf("referral", "subscriptions", "web"))))
        // Loyalty, wishlist and subscriptions add My Rewards, My Wishlist and My Subscriptions
        // after My Orders, in that order, even though the page request failed.
        assertEquals(listOf("My Orders", "My Rewards", "My Wishlist", "My Subscriptions"),
            menuOf(viewModel(failingPages, setOf("loyalty", "wishlist", "subscriptions"))))
        // No flags and no page leave My Orders alone; it appears in every fallback case here.
        assertEquals(listOf("My Orders"), menuOf(viewModel(pages(null))))
    }

    @Test
    fun `recently viewed shows its items or the empty view`() {
        val item = ProductWithVariantId("p1", "v1")
        // onResume loads the recently viewed items; the single looper idle below settles both view
        // models.
        val filled = viewModel(pages(null), recent = listOf(item)).apply { onResume() }
        val empty = viewModel(pages(null)).apply { onResume() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, filled.showEmptyRecentlyViewedView.value)
        assertEquals(listOf(item), filled.recentlyViewedItemsLiveData.value)
        assertEquals(true, empty.showEmptyRecentlyViewedView.value)
        // An empty list shows the empty view and leaves the items LiveData unset rather than
        // posting an empty list.
        assertNull(empty.recentlyViewedItemsLiveData.value)
    }

    @Test
    fun `a menu tap posts its destination, an item without one posts nothing`() {
        val viewModel = viewModel(pages(null))
        // An item whose destination is null is ignored, so nothing reaches the event.
        viewModel.onAccountMenuItemClicked(help.copy(destination = null))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.showDestinationLiveEvent.value)
        viewModel.onAccountMenuItemClicked(help)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(help.destination, viewModel.showDestinationLiveEvent.value)
    }
}
