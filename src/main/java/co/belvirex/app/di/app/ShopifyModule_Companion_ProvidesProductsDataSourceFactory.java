/*
 * Dagger factory with no dependencies for ProductsDataSourceInterface. Each get() constructs a new
 * ProductsDataSource through the module, so two calls never share one. The result is null-checked
 * by Preconditions.checkNotNullFromProvides.
 */
package co.belvirex.app.di.app;

import co.belvirex.commonservicesapi.datasources.ProductsDataSourceInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopifyModule_Companion_ProvidesProductsDataSourceFactory implements Factory<ProductsDataSourceInterface> {
  @Override
  public ProductsDataSourceInterface get() {
    return providesProductsDataSource();
  }

  public static ShopifyModule_Companion_ProvidesProductsDataSourceFactory create() {
    return new ShopifyModule_Companion_ProvidesProductsDataSourceFactory();
  }

  public static ProductsDataSourceInterface providesProductsDataSource() {
    return Preconditions.checkNotNullFromProvides(ShopifyModule.Companion.providesProductsDataSource());
  }
}
