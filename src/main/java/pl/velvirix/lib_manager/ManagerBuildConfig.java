/*
 * Compile-time build constants for this library: package name, release build, debug off, flavor.
 */
package pl.velvirix.lib_manager;

public final class ManagerBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "pl.velvirix.lib_manager";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "store";
}
