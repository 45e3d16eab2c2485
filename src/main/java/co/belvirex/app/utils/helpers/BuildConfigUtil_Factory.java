/*
 * Dagger factory for BuildConfigUtil, which takes no dependencies, so get and newInstance both
 * just call its no-argument constructor.
 */
package co.belvirex.app.utils.helpers;

import dagger.internal.Factory;

public final class BuildConfigUtil_Factory implements Factory<BuildConfigUtil> {
  @Override
  public BuildConfigUtil get() {
    return newInstance();
  }

  public static BuildConfigUtil_Factory create() {
    return new BuildConfigUtil_Factory();
  }

  public static BuildConfigUtil newInstance() {
    return new BuildConfigUtil();
  }
}
