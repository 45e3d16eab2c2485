/*
 * Fills an EntryPoint's lateinit factory field by direct assignment; reading that field before
 * this runs throws.
 */
package co.belvirex.hybridpages.di;

public final class HybridPagesFeatureImpl_EntryPoint_MembersInjector {
  public static void injectFactory(HybridPagesFeatureImpl.EntryPoint instance,
      HybridPagesFeatureImpl.HybridPagesFeatureImplFactory factory) {
    instance.factory = factory;
  }
}
