package co.belvirex.app;

public final class BuildConfig {
  public static final boolean BRANCH_ENABLED = true;
  public static final boolean APPSFLYER_ENABLED = false;
  public static final boolean ITERABLE_ENABLED = true;
}
