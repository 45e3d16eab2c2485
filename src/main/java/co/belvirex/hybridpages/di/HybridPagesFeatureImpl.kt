package co.belvirex.hybridpages.di

import co.belvirex.app.di.app.ViewModelFactory
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import javax.inject.Inject

/**
 * Hybrid pages feature entry: the view model factory of the hybrid graph and the shared page cache.
 */
class HybridPagesFeatureImpl @AssistedInject constructor(
    val viewModelFactory: ViewModelFactory,
    val hybridPageCache: HybridPageCacheInterface
) {

    /**
     * Takes no assisted parameters, so create() takes nothing and just builds the feature.
     */
    @AssistedFactory
    interface HybridPagesFeatureImplFactory {
        fun create(): HybridPagesFeatureImpl
    }

    class EntryPoint {
        /**
         * Set by HybridPagesInternalGraphComponent.inject, which must run before factory is read.
         */
        @Inject
        lateinit var factory: HybridPagesFeatureImplFactory
    }
}
