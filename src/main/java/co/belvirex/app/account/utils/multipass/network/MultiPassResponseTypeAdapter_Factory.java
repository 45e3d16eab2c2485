/*
 * Supplies MultiPassResponseTypeAdapter instances from a parser provider and a Gson provider. Each
 * get() resolves both and builds a new adapter, while newInstance takes ready values.
 */
package co.belvirex.app.account.utils.multipass.network;

import com.google.gson.Gson;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiPassResponseTypeAdapter_Factory implements Factory<MultiPassResponseTypeAdapter> {
  private final Provider<MultiPassResponseParser> parser;
  private final Provider<Gson> gson;

  private MultiPassResponseTypeAdapter_Factory(Provider<MultiPassResponseParser> parser, Provider<Gson> gson) {
    this.parser = parser;
    this.gson = gson;
  }

  @Override
  public MultiPassResponseTypeAdapter get() {
    // Each adapter gets a parser and a Gson from fresh calls to the providers, which decide
    // whether these are reused.
    return newInstance(parser.get(), gson.get());
  }

  public static MultiPassResponseTypeAdapter_Factory create(Provider<MultiPassResponseParser> parser, Provider<Gson> gson) {
    return new MultiPassResponseTypeAdapter_Factory(parser, gson);
  }

  public static MultiPassResponseTypeAdapter newInstance(MultiPassResponseParser parser, Gson gson) {
    return new MultiPassResponseTypeAdapter(parser, gson);
  }
}
