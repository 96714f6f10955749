package pl.velvirix.lib_repository;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE_NAME = "pl.velvirix.lib_repository";
}
