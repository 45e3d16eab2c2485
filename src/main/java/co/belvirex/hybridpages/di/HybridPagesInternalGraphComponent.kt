/*
 * Dagger component over InternalHybridPagesFeature that injects the feature entry point and
 * HybridPageFragment.
 */
package co.belvirex.hybridpages.di

import co.belvirex.hybridpages.ui.HybridPageFragment
import dagger.Component

@Component(modules = [InternalHybridPagesFeature::class])
interface HybridPagesInternalGraphComponent {
    fun inject(entryPoint: HybridPagesFeatureImpl.EntryPoint)
    fun inject(fragment: HybridPageFragment)
}
