/*
 * Dagger factory for the hybrid page cache. Unlike the use case factories, every get() yields the
 * same object, because the module companion returns its lazily created cache rather than making a
 * new one.
 */
package co.belvirex.hybridpages.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InternalHybridPagesFeature_Companion_ProvidesHybridPageCacheFactory implements Factory<HybridPageCacheInterface> {
  @Override
  public HybridPageCacheInterface get() {
    return providesHybridPageCache();
  }

  public static InternalHybridPagesFeature_Companion_ProvidesHybridPageCacheFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HybridPageCacheInterface providesHybridPageCache() {
    // Null results are rejected here with an exception.
    return Preconditions.checkNotNullFromProvides(InternalHybridPagesFeature.Companion.providesHybridPageCache());
  }

  private static final class InstanceHolder {
    private static final InternalHybridPagesFeature_Companion_ProvidesHybridPageCacheFactory INSTANCE = new InternalHybridPagesFeature_Companion_ProvidesHybridPageCacheFactory();
  }
}
