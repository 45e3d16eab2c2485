package co.belvirex.app.productdetails;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "co.belvirex.app.id_pO5F5wRo7E";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "installed";
}
