/*
 * Dagger factory for the Branch SDK object: each get() takes a BranchIntegrationHelper from its
 * provider and returns the helper's getInstance() result through the module's companion. That
 * value passes through untouched, so a caller receives null whenever Branch is not set up at the
 * moment of the call.
 */
package co.belvirex.app.di.app;

import co.belvirex.app.utils.helpers.BranchIntegrationHelper;

import dagger.internal.Factory;

import io.branch.referral.Branch;

import javax.inject.Provider;

/**
 * The module method may return null, so no null check is made here.
 */
public final class IntegrationModule_Companion_BranchApiInstanceFactory implements Factory<Branch> {
  private final Provider<BranchIntegrationHelper> branchIntegrationHelperProvider;

  public IntegrationModule_Companion_BranchApiInstanceFactory(Provider<BranchIntegrationHelper> branchIntegrationHelperProvider) {
    this.branchIntegrationHelperProvider = branchIntegrationHelperProvider;
  }

  @Override
  public Branch get() {
    // Nothing is cached, so the answer reflects the helper's state at each call rather than at
    // component creation.
    return branchApiInstance(branchIntegrationHelperProvider.get());
  }

  public static IntegrationModule_Companion_BranchApiInstanceFactory create(Provider<BranchIntegrationHelper> branchIntegrationHelperProvider) {
    return new IntegrationModule_Companion_BranchApiInstanceFactory(branchIntegrationHelperProvider);
  }

  public static Branch branchApiInstance(BranchIntegrationHelper branchIntegrationHelper) {
    return IntegrationModule.Companion.branchApiInstance(branchIntegrationHelper);
  }
}
