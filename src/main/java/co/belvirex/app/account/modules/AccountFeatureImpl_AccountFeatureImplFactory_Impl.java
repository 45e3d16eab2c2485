/*
 * Serves the account feature's assisted factory. create has no assisted values to pass, so it
 * returns whatever the wrapped factory builds, which is a new AccountFeatureImpl on each call.
 */
package co.belvirex.app.account.modules;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AccountFeatureImpl_AccountFeatureImplFactory_Impl implements AccountFeatureImpl.AccountFeatureImplFactory {
  private final AccountFeatureImpl_Factory delegateFactory;

  private AccountFeatureImpl_AccountFeatureImplFactory_Impl(AccountFeatureImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AccountFeatureImpl create() {
    return delegateFactory.get();
  }

  /**
   * InstanceFactory hands out this same factory object every time it is asked.
   */
  public static Provider<AccountFeatureImpl.AccountFeatureImplFactory> create(AccountFeatureImpl_Factory delegateFactory) {
    return InstanceFactory.create(new AccountFeatureImpl_AccountFeatureImplFactory_Impl(delegateFactory));
  }
}
