/*
 * Builds AccountFeatureImpl from a ViewModelFactory provider. get reads the provider on every
 * call, so each AccountFeatureImpl gets whatever ViewModelFactory the provider returns at that
 * moment.
 */
package co.belvirex.app.account.modules;

import co.belvirex.app.di.app.ViewModelFactory;

import javax.inject.Provider;

public final class AccountFeatureImpl_Factory {
  private final Provider<ViewModelFactory> viewModelFactory;

  private AccountFeatureImpl_Factory(Provider<ViewModelFactory> viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  public AccountFeatureImpl get() {
    return newInstance(viewModelFactory.get());
  }

  public static AccountFeatureImpl_Factory create(Provider<ViewModelFactory> viewModelFactory) {
    return new AccountFeatureImpl_Factory(viewModelFactory);
  }

  /**
   * Builds directly from a ViewModelFactory that is already in hand, without any provider.
   */
  public static AccountFeatureImpl newInstance(ViewModelFactory viewModelFactory) {
    return new AccountFeatureImpl(viewModelFactory);
  }
}
