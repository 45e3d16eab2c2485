/*
 * Implements the assisted HybridPagesFeatureImplFactory by forwarding create() to the wrapped
 * HybridPagesFeatureImpl_Factory, which has no assisted arguments to add.
 */
package co.belvirex.hybridpages.di;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class HybridPagesFeatureImpl_HybridPagesFeatureImplFactory_Impl implements HybridPagesFeatureImpl.HybridPagesFeatureImplFactory {
  private final HybridPagesFeatureImpl_Factory delegateFactory;

  HybridPagesFeatureImpl_HybridPagesFeatureImplFactory_Impl(
      HybridPagesFeatureImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HybridPagesFeatureImpl create() {
    return delegateFactory.get();
  }

  public static Provider<HybridPagesFeatureImpl.HybridPagesFeatureImplFactory> create(
      HybridPagesFeatureImpl_Factory delegateFactory) {
    // Wraps one implementation in an InstanceFactory, so the provider returns that same object on
    // every get().
    return InstanceFactory.create(new HybridPagesFeatureImpl_HybridPagesFeatureImplFactory_Impl(delegateFactory));
  }
}
