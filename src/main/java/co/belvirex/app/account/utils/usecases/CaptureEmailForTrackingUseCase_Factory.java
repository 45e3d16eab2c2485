/*
 * Supplies CaptureEmailForTrackingUseCase instances. create stores the Sailthru and logger
 * providers, and each get() resolves both and builds a new use case through newInstance.
 */
package co.belvirex.app.account.utils.usecases;

import co.belvirex.app.utils.sailthru.Sailthru;
import co.belvirex.utilities.LogHelperInterface;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptureEmailForTrackingUseCase_Factory implements Factory<CaptureEmailForTrackingUseCase> {
  /**
   * The use case takes a nullable Sailthru, so a null from this provider yields a use case that
   * skips tracking.
   */
  private final Provider<Sailthru> sailthru;
  private final Provider<LogHelperInterface> logger;

  private CaptureEmailForTrackingUseCase_Factory(Provider<Sailthru> sailthru, Provider<LogHelperInterface> logger) {
    this.sailthru = sailthru;
    this.logger = logger;
  }

  @Override
  public CaptureEmailForTrackingUseCase get() {
    return newInstance(sailthru.get(), logger.get());
  }

  public static CaptureEmailForTrackingUseCase_Factory create(Provider<Sailthru> sailthru, Provider<LogHelperInterface> logger) {
    return new CaptureEmailForTrackingUseCase_Factory(sailthru, logger);
  }

  /**
   * Builds directly from values already in hand.
   */
  public static CaptureEmailForTrackingUseCase newInstance(Sailthru sailthru, LogHelperInterface logger) {
    return new CaptureEmailForTrackingUseCase(sailthru, logger);
  }
}
