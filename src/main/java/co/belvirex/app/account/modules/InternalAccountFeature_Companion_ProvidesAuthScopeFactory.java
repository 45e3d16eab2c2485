/*
 * Supplies the account feature's auth scope from a provider of the application scope. Each get
 * reads the application scope and asks InternalAccountFeature for a new child scope of it. A null
 * result throws from the not-null check.
 */
package co.belvirex.app.account.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class InternalAccountFeature_Companion_ProvidesAuthScopeFactory implements Factory<CoroutineScope> {
  private final Provider<CoroutineScope> appScope;

  private InternalAccountFeature_Companion_ProvidesAuthScopeFactory(Provider<CoroutineScope> appScope) {
    this.appScope = appScope;
  }

  @Override
  public CoroutineScope get() {
    return providesAuthScope(appScope.get());
  }

  public static InternalAccountFeature_Companion_ProvidesAuthScopeFactory create(Provider<CoroutineScope> appScope) {
    return new InternalAccountFeature_Companion_ProvidesAuthScopeFactory(appScope);
  }

  public static CoroutineScope providesAuthScope(CoroutineScope appScope) {
    // checkNotNullFromProvides throws a NullPointerException if the provides method returns null.
    return Preconditions.checkNotNullFromProvides(InternalAccountFeature.Companion.providesAuthScope(appScope));
  }
}
