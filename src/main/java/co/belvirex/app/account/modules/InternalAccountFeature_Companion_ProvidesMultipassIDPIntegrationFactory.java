/*
 * Supplies the Multipass settings through InternalAccountFeature. Each get asks that method again,
 * so nothing is cached here, and a null result throws a NullPointerException.
 */
package co.belvirex.app.account.modules;

import co.belvirex.app.models.settings.integrations.multipass.MultipassIntegration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InternalAccountFeature_Companion_ProvidesMultipassIDPIntegrationFactory implements Factory<MultipassIntegration> {
  @Override
  public MultipassIntegration get() {
    return providesMultipassIDPIntegration();
  }

  public static InternalAccountFeature_Companion_ProvidesMultipassIDPIntegrationFactory create() {
    return new InternalAccountFeature_Companion_ProvidesMultipassIDPIntegrationFactory();
  }

  public static MultipassIntegration providesMultipassIDPIntegration() {
    return Preconditions.checkNotNullFromProvides(InternalAccountFeature.Companion.providesMultipassIDPIntegration());
  }
}
