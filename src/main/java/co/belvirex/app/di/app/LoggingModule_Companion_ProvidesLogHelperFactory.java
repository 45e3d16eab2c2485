/*
 * Dagger factory with no dependencies returning the LogHelper object as LogHelperInterface; every
 * get() gives that same object, passed through Preconditions.checkNotNullFromProvides, which
 * throws NullPointerException on null.
 */
package co.belvirex.app.di.app;

import co.belvirex.utilities.LogHelperInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggingModule_Companion_ProvidesLogHelperFactory implements Factory<LogHelperInterface> {
  @Override
  public LogHelperInterface get() {
    return providesLogHelper();
  }

  public static LoggingModule_Companion_ProvidesLogHelperFactory create() {
    return new LoggingModule_Companion_ProvidesLogHelperFactory();
  }

  public static LogHelperInterface providesLogHelper() {
    return Preconditions.checkNotNullFromProvides(LoggingModule.Companion.providesLogHelper());
  }
}
