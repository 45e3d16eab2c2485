package co.belvirex.hybridpages.di

import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.hybridpages.usecases.AddToCartUseCase
import co.belvirex.hybridpages.usecases.ApplyDiscountUseCase
import co.belvirex.hybridpages.usecases.RemoveDiscountsUseCase
import dagger.Module
import dagger.Provides

@Module
class InternalHybridPagesFeature {
    companion object {
        /**
         * One cache for the whole app, so the page view models, the feature and the account graph
         * (which clears it on sign-in) share it.
         */
        private val hybridPageCache: HybridPageCacheInterface by lazy { HybridPageCache() }

        /**
         * Always returns the same instance, whichever component asks.
         */
        @Provides
        fun providesHybridPageCache(): HybridPageCacheInterface = hybridPageCache

        /**
         * Each provider builds a new use case, all around the one CartRepository object.
         */
        @Provides
        fun providesAddToCart(): AddToCartUseCase = AddToCartUseCase(CartRepository)

        @Provides
        fun provideApplyDiscountUseCase(): ApplyDiscountUseCase = ApplyDiscountUseCase(CartRepository)

        @Provides
        fun provideRemoveDiscountsUseCase(): RemoveDiscountsUseCase = RemoveDiscountsUseCase(CartRepository)
    }
}
