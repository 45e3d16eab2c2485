/*
 * Resolves a hybrid page for a page type and publishes what the fragment shows. load() checks the
 * shared cache first. On a miss it asks the pages repository and keeps the result only if it is a
 * hybrid page; it then fills the customer fields into its content URL and caches it. The outcome
 * goes to one of three outputs: an error log, the account destination, or the title and URL live
 * data.
 */
package co.belvirex.hybridpages.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.belvirex.app.utils.analytics.AnalyticsInterface
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface
import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface
import co.belvirex.commondomain.global.BelvirexConfigurationInterface
import co.belvirex.commondomain.interfaces.UserRepositoryInterface
import co.belvirex.commondomain.models.Destination
import co.belvirex.commondomain.models.PageInfo
import co.belvirex.commondomain.models.Type
import co.belvirex.commondomain.usecases.UrlFieldSubstitutionUseCase
import co.belvirex.commondomain.utils.LogHelper
import co.belvirex.commondomain.utils.SingleLiveEvent
import co.belvirex.commonservicesapi.datasources.ProductsDataSourceInterface
import co.belvirex.commonservicesapi.repositories.PagesRepositoryInterface
import co.belvirex.hybridpages.di.HybridPageCacheInterface
import co.belvirex.hybridpages.usecases.AddToCartUseCase
import co.belvirex.hybridpages.usecases.ApplyDiscountUseCase
import co.belvirex.hybridpages.usecases.RemoveDiscountsUseCase
import co.belvirex.utilities.LogHelperInterface
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Loads one hybrid page by type and hands its content URL, with the customer's fields filled
 * in, to the screen.
 */
class HybridPageViewModel @Inject constructor(
    private val pagesRepository: PagesRepositoryInterface,
    private val resourceRepository: ResourceRepositoryInterface,
    private val analytics: AnalyticsInterface,
    private val hybridPageCache: HybridPageCacheInterface,
    private val productsDataSource: ProductsDataSourceInterface,
    private val logger: LogHelperInterface,
    private val belvirexConfiguration: BelvirexConfigurationInterface,
    private val addToCart: AddToCartUseCase,
    private val applyDiscount: ApplyDiscountUseCase,
    private val removeDiscounts: RemoveDiscountsUseCase,
    private val userRepository: UserRepositoryInterface,
    private val urlFieldSubstitution: UrlFieldSubstitutionUseCase,
    private val cartRepository: CartRepositoryInterface,
    private val checkoutRepository: CheckoutRepositoryInterface
) : ViewModel() {

    /**
     * These are the outputs the fragment observes; within this class only load() writes them.
     */
    val pageUrlLiveData: MutableLiveData<String> = MutableLiveData()
    val titleLiveData: MutableLiveData<String> = MutableLiveData()
    val showDestinationLiveEvent: SingleLiveEvent<Destination> = SingleLiveEvent()

    /**
     * A page that requires sign-in while nobody is signed in sends the account route instead of
     * its URL. A type that gives no hybrid page is logged and shows nothing.
     */
    fun load(pageType: String) {
        viewModelScope.launch {
            // Cached pages are already substituted, so a hit skips both the request and the
            // substitution. Loading the same type again after view recreation therefore costs no
            // network call until the cache is cleared. A missing or non-hybrid page becomes null
            // and is never cached, so every later load repeats the request.
            val page = hybridPageCache.get(pageType) ?: (pagesRepository.getPageInfoByType(pageType) as? PageInfo.Hybrid)
                ?.let { it.copy(contentUrl = urlFieldSubstitution(it.contentUrl)) }
                ?.also { hybridPageCache.put(pageType, it) }

            when {
                page == null -> logger.logError(LogHelper.getTAG(this@HybridPageViewModel), "No hybrid page of type $pageType")
                // The sign-in check runs on every load, cached or not, so a page cached earlier
                // still redirects once the user is signed out.
                page.isCustomerAuthRequired && !userRepository.isUserLoggedIn ->
                    showDestinationLiveEvent.value = Destination(Type.INTERNAL, "account")
                else -> {
                    // Both values are set on the main thread inside viewModelScope, so observers
                    // receive them directly.
                    titleLiveData.value = page.titleBar
                    pageUrlLiveData.value = page.contentUrl
                }
            }
        }
    }
}
