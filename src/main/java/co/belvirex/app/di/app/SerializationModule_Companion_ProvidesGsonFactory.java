/*
 * Dagger factory with no dependencies for Gson; each get() builds a default Gson, passed through
 * Preconditions.checkNotNullFromProvides.
 */
package co.belvirex.app.di.app;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SerializationModule_Companion_ProvidesGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return providesGson();
  }

  public static SerializationModule_Companion_ProvidesGsonFactory create() {
    return new SerializationModule_Companion_ProvidesGsonFactory();
  }

  public static Gson providesGson() {
    return Preconditions.checkNotNullFromProvides(SerializationModule.Companion.providesGson());
  }
}
