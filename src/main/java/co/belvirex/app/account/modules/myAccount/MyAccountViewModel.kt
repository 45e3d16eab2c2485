/*
 * Backs the account screen by loading the signed-in customer, the account menu entries and the
 * recently viewed products, and publishing each through LiveData that the view observes, plus
 * one-shot events for navigation. initialize loads the customer and the menu once, while onResume
 * reloads the recently viewed list every time the screen comes back. Each load adds one to a
 * shared counter before it launches its coroutine and subtracts one when it ends, and the
 * counter's setter drives progressLiveData. Menu entries come from the "account-page"
 * configuration when it has any, otherwise from a local list whose entries depend on which
 * features are enabled.
 */
package co.belvirex.app.account.modules.myAccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.account.utils.enums.AccountMenuOption
import co.belvirex.app.models.ProductWithIntentParams
import co.belvirex.app.utils.listeners.ItemsClickListener
import co.belvirex.app.utils.pokos.ProductWithVariantId
import co.belvirex.app.utils.repositories.loyalty.LoyaltyRepositoryInterface
import co.belvirex.app.utils.repositories.recentlyviewed.RecentlyViewedRepository
import co.belvirex.app.utils.repositories.recentlyviewed.RecentlyViewedRepositoryInterface
import co.belvirex.app.utils.repositories.referral.ReferralRepositoryInterface
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface
import co.belvirex.app.utils.repositories.subscriptions.SubscriptionsRepository
import co.belvirex.app.utils.repositories.subscriptions.SubscriptionsRepositoryInterface
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.app.utils.repositories.wishlist.WishlistRepository
import co.belvirex.app.utils.repositories.wishlist.WishlistRepositoryInterface
import co.belvirex.commondomain.appconfig.Image
import co.belvirex.commondomain.appconfig.ImageType
import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.commondomain.global.BelvirexConfigurationInterface
import co.belvirex.commondomain.interfaces.UserRepositoryInterface
import co.belvirex.commondomain.models.Destination
import co.belvirex.commondomain.models.PageInfo
import co.belvirex.commondomain.pokos.themes.NavItemConfig.NavItemIcon
import co.belvirex.commondomain.utils.LogHelper
import co.belvirex.commondomain.utils.LogHelper.TAG
import co.belvirex.commondomain.utils.SingleLiveEvent
import co.belvirex.commonservicesapi.repositories.PagesRepositoryInterface
import co.belvirex.utilities.LogHelperInterface
import com.shopify.buy3.Storefront
import kotlinx.coroutines.launch

/**
 * Every collaborator has a default taken from a singleton object or from the application instance,
 * so the view model can be built with no arguments. Passing a different collaborator replaces the
 * default for that instance only.
 */
class MyAccountViewModel(private val userRepository: UserRepositoryInterface = UserRepository,
                         private val wishlistRepository: WishlistRepositoryInterface = WishlistRepository,
                         private val recentlyViewedRepository: RecentlyViewedRepositoryInterface = RecentlyViewedRepository,
                         private val referralRepository: ReferralRepositoryInterface = BelvirexBaseApplication.instance.referralFeature.referralRepository,
                         private val logger: LogHelperInterface = LogHelper,
                         private val subscriptionsRepository: SubscriptionsRepositoryInterface = SubscriptionsRepository,
                         private val loyaltyRepository: LoyaltyRepositoryInterface = BelvirexBaseApplication.instance.loyaltyFeature.loyaltyRepository,
                         private val pagesRepository: PagesRepositoryInterface? = BelvirexBaseApplication.instance.appComponent.pagesRepository,
                         private val resourceRepository: ResourceRepositoryInterface = ResourceRepository,
                         private val belvirexConfiguration: BelvirexConfigurationInterface = BelvirexConfiguration
) :
    ViewModel(), ItemsClickListener {
    // Number of pending loads; the progress indicator stays visible while it is above zero
    private var itemsLoadingCount: Int = 0
        set(value) {
            // The setter posts on every assignment, not just when crossing zero. For example,
            // initialize raises the count to 2, posting true twice. The two loads then finish and
            // lower it to 1, posting true, and then to 0, posting false.
            if (value > 0) showLoading() else hideLoading()
            field = value
        }

    val accountMenuItemsLiveData: MutableLiveData<List<NavItemIcon>> = MutableLiveData()
    val customerLiveData: MutableLiveData<Storefront.Customer> = MutableLiveData()
    val progressLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val recentlyViewedItemsLiveData: MutableLiveData<List<ProductWithVariantId>> = MutableLiveData()
    val showEmptyRecentlyViewedView: MutableLiveData<Boolean> = MutableLiveData()
    val showProductDetailsLiveEvent: SingleLiveEvent<ProductWithIntentParams> = SingleLiveEvent()
    val showDestinationLiveEvent: SingleLiveEvent<Destination> = SingleLiveEvent()

    /**
     * The menu load and the customer load each add one, so the counter stands at 2 until both
     * coroutines finish.
     */
    fun initialize() {
        getMenuOptions()
        itemsLoadingCount += 1

        viewModelScope.launch {
            customerLiveData.postValue(userRepository.getUser())
            itemsLoadingCount -= 1
        }
    }

    /**
     * Reloads on every resume, so items viewed on other screens appear when the user returns here.
     */
    fun onResume() {
        fetchRecentlyViewedList()
    }

    fun onAccountMenuItemClicked(accountMenuItem: NavItemIcon) {
        // Items whose destination is null are ignored, so tapping them posts no event.
        accountMenuItem.destination?.let {
            showDestinationLiveEvent.postValue(it)
        }
    }

    private fun getMenuOptions() {
        itemsLoadingCount += 1

        viewModelScope.launch {
            // Falls back to the local list when the page repository is null, when the page is not
            // an account page, or when its menu is empty.
            getAccountPageMenuItems().ifEmpty {
                getDefaultMenuItems()
            }.let {
                accountMenuItemsLiveData.postValue(it)
            }

            itemsLoadingCount -= 1
        }
    }

    private suspend fun getAccountPageMenuItems(): List<NavItemIcon> {
        // The safe cast yields null for any other PageInfo subtype, which then becomes an empty
        // list below.
        val pageInfo = pagesRepository?.getPageInfoByType("account-page") as? PageInfo.Account
        return pageInfo?.menu ?: listOf()
    }

    /**
     * Declared as an extension on the enum, so the view model is passed in to reach its resource
     * repository. A non-null iconName replaces the option's own internalIconName.
     */
    private fun AccountMenuOption.toNavItemIcon(
        viewModel: MyAccountViewModel,
        iconName: String? = null
    ): NavItemIcon {
        return NavItemIcon(
            title = viewModel.resourceRepository.getString(titleRes),
            icon = Image(ImageType.INTERNAL, iconName ?: internalIconName),
            destination = destination
        )
    }

    private fun getDefaultMenuItems(): MutableList<NavItemIcon> {
        // Orders is always the first entry. The optional entries follow in this fixed order, each
        // added only when its feature check passes.
        return mutableListOf<NavItemIcon>().apply {
            add(AccountMenuOption.ORDERS.toNavItemIcon(this@MyAccountViewModel))

            if (referralRepository.isEnabled) {
                add(AccountMenuOption.CONTACT_SHARING.toNavItemIcon(this@MyAccountViewModel))
            }

            if (loyaltyRepository.isEnabled()) {
                add(AccountMenuOption.LOYALTY_REWARDS.toNavItemIcon(this@MyAccountViewModel, belvirexConfiguration.rewardsIcon))
            }

            if (wishlistRepository.isWishlistEnabled()) {
                add(AccountMenuOption.WISHLISTS.toNavItemIcon(this@MyAccountViewModel))
            }

            if (subscriptionsRepository.isEnabled) {
                // Exactly one subscriptions entry is added, either the web variant or the in-app
                // variant, chosen by showSubscriptionsOnWeb.
                val item = if (subscriptionsRepository.showSubscriptionsOnWeb) {
                    AccountMenuOption.SUBSCRIPTIONS_WEB.toNavItemIcon(this@MyAccountViewModel)
                } else {
                    AccountMenuOption.SUBSCRIPTIONS.toNavItemIcon(this@MyAccountViewModel)
                }
                add(item)
            }
        }
    }

    private fun fetchRecentlyViewedList() {
        itemsLoadingCount += 1

        viewModelScope.launch {
            try {
                val recentlyViewedProducts = recentlyViewedRepository.getItems()

                // When the list is empty, only the empty-view flag is posted.
                // recentlyViewedItemsLiveData keeps whatever list it held before.
                if (recentlyViewedProducts.isEmpty()) {
                    showEmptyRecentlyViewedView()
                } else {
                    hideEmptyRecentlyViewedView()
                    recentlyViewedItemsLiveData.postValue(recentlyViewedProducts)
                }
            } catch (err: Exception) {
                logger.logError(TAG,
                    "Failed to load most recently viewed products", err)
            } finally {
                // The finally block lowers the counter even when loading throws, so the progress
                // indicator can reach zero after a failure.
                itemsLoadingCount -= 1
            }
        }
    }

    private fun showLoading() {
        progressLiveData.postValue(true)
    }

    private fun hideLoading() {
        progressLiveData.postValue(false)
    }

    private fun showEmptyRecentlyViewedView() {
        showEmptyRecentlyViewedView.postValue(true)
    }

    private fun hideEmptyRecentlyViewedView() {
        showEmptyRecentlyViewedView.postValue(false)
    }

    override fun onProductClicked(productWithIntentParams: ProductWithIntentParams) {
        // Uses the value setter rather than postValue. LiveData requires this setter to be called
        // on the main thread, and the observer then receives the value synchronously.
        showProductDetailsLiveEvent.value = productWithIntentParams
    }

}
