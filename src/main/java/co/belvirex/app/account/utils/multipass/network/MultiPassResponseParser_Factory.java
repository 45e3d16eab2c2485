/*
 * Supplies MultiPassResponseParser instances. create stores the integration settings and logger
 * providers, and each get() resolves both and builds a new parser through newInstance, which
 * callers can also use directly with ready values.
 */
package co.belvirex.app.account.utils.multipass.network;

import co.belvirex.app.models.settings.integrations.multipass.MultipassIntegration;
import co.belvirex.utilities.LogHelperInterface;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiPassResponseParser_Factory implements Factory<MultiPassResponseParser> {
  private final Provider<MultipassIntegration> multipassIntegration;
  private final Provider<LogHelperInterface> logger;

  private MultiPassResponseParser_Factory(Provider<MultipassIntegration> multipassIntegration, Provider<LogHelperInterface> logger) {
    this.multipassIntegration = multipassIntegration;
    this.logger = logger;
  }

  @Override
  public MultiPassResponseParser get() {
    // Settings are read from the provider when the parser is built; a parser keeps the object it
    // was given.
    return newInstance(multipassIntegration.get(), logger.get());
  }

  public static MultiPassResponseParser_Factory create(Provider<MultipassIntegration> multipassIntegration, Provider<LogHelperInterface> logger) {
    return new MultiPassResponseParser_Factory(multipassIntegration, logger);
  }

  public static MultiPassResponseParser newInstance(MultipassIntegration multipassIntegration, LogHelperInterface logger) {
    return new MultiPassResponseParser(multipassIntegration, logger);
  }
}
