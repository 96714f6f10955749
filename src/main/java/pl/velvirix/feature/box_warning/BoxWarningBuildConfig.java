/*
 * Compile-time build constants for this module: package name, release build, debug off, flavor.
 */
package pl.velvirix.feature.box_warning;

public final class BoxWarningBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "pl.velvirix.feature.box_warning";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "store";
}
