/*
 * Makes a BelvirexBaseApplication with its no-argument constructor. Each of get, create and
 * newInstance returns a new object, and nothing is injected or cached.
 */
package co.belvirex.app;

import dagger.internal.Factory;

public final class BelvirexBaseApplication_Factory implements Factory<BelvirexBaseApplication> {
  @Override
  public BelvirexBaseApplication get() {
    return newInstance();
  }

  public static BelvirexBaseApplication_Factory create() {
    return new BelvirexBaseApplication_Factory();
  }

  public static BelvirexBaseApplication newInstance() {
    return new BelvirexBaseApplication();
  }
}
