/*
 * Compile-time build constants for this module: package name, release build, debug off, flavor.
 */
package pl.velvirix.feature.base;

public final class BaseBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "pl.velvirix.feature.base";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "store";
}
