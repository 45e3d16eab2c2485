/*
 * Singleton that decides when cart actions must wait for login, using the app config's cart-gating
 * flag and the user's login state, and holds add-to-cart items until they are cleared.
 */
package co.belvirex.app.utils.dialogs.gatedlogin

import co.belvirex.app.utils.repositories.themes.AppConfigRepository
import co.belvirex.app.utils.repositories.themes.AppConfigRepositoryInterface
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.commondomain.interfaces.UserRepositoryInterface
import co.belvirex.commondomain.pokos.cart.AddToCartItem
import co.belvirex.commondomain.repositories.GatedLoginRepositoryInterface
import co.belvirex.utilities.extensions.kotlin.orFalse

object GatedLoginRepository : GatedLoginRepositoryInterface {
    private val appConfigRepository: AppConfigRepositoryInterface = AppConfigRepository
    private val userRepository: UserRepositoryInterface = UserRepository

    /**
     * Shared across callers and kept until clearPendingItems runs; a completed login does not
     * clear it here.
     */
    override var customBlockPendingItems: List<AddToCartItem> = emptyList()

    /**
     * With no config value loaded yet, orFalse makes the gate closed, so no dialog is launched.
     */
    override val shouldLaunchGatedLoginDialog: Boolean
        get() = appConfigRepository.appConfigLiveData.value?.isCartUserGated.orFalse() && !userRepository.isUserLoggedIn

    override val gatedLoginComplete: Boolean
        get() = userRepository.isUserLoggedIn

    override fun clearPendingItems() {
        customBlockPendingItems = emptyList()
    }
}
