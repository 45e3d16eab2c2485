/*
 * Takes a Storefront customer who has just authenticated and runs three follow-up steps strictly
 * one after another, using only the customer object passed in.
 */
package co.belvirex.app.account.utils.usecases

import co.belvirex.app.account.utils.repositories.UserParseRepositoryInterface
import co.belvirex.app.utils.analytics.AnalyticsInterface
import co.belvirex.app.utils.iterable.IterableIntegrationHelperInterface
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface
import co.belvirex.app.utils.repositories.wishlist.WishlistRepositoryInterface
import co.belvirex.datamodel.helpers.RawIdHelper
import co.belvirex.hybridpages.di.HybridPageCacheInterface
import com.shopify.buy3.Storefront
import javax.inject.Inject

class OnAuthenticationUseCase @Inject constructor(
    private val userParseRepository: UserParseRepositoryInterface,
    private val analyticsHelper: AnalyticsInterface,
    private val cartRepository: CartRepositoryInterface,
    private val wishlistRepository: WishlistRepositoryInterface,
    private val hybridPageCache: HybridPageCacheInterface?,
    private val iterableIntegrationHelper: IterableIntegrationHelperInterface
) {

    /**
     * Follow-up of a sign-in: links the customer to this device, names them to Iterable and drops
     * the hybrid pages cached while signed out.
     */
    suspend operator fun invoke(customer: Storefront.Customer) {
        // The device is linked by the id that RawIdHelper extracts from the customer, not by the
        // email; if this call throws, the two later steps do not run.
        userParseRepository.identifyUserToDevice(RawIdHelper.rawId(customer))
        iterableIntegrationHelper.setUser(customer.email)
        // The cache is optional in the graph; when none is injected, this step does nothing.
        hybridPageCache?.clear()
    }
}
