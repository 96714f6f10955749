/*
 * Compile-time build constants for this library: package name, release build, debug off, no
 * flavor.
 */
package pl.velvirix.lib_analytics;

public final class AnalyticsBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "pl.velvirix.lib_analytics";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}
