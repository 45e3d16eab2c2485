/*
 * Sets the factory field on an AccountFeatureImpl entry point; the account graph's inject uses it
 * to fill that field.
 */
package co.belvirex.app.account.modules;

public final class AccountFeatureImpl_EntryPoint_MembersInjector {
  public static void injectAccountFeatureImplFactory(AccountFeatureImpl.EntryPoint instance,
      AccountFeatureImpl.AccountFeatureImplFactory accountFeatureImplFactory) {
    instance.accountFeatureImplFactory = accountFeatureImplFactory;
  }
}
