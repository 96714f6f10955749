/*
 * Compile-time build constants for this module: package name, release build, debug off, combined
 * flavor, and the web base address.
 */
package pl.velvirix.feature.news;

public final class NewsBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "pl.velvirix.feature.news";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "storeProd";
  public static final String BASE_URL = "https://www.store.example";
}
