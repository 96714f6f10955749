/*
 * Compile-time build constants for this library: package name, release build, debug off, flavor,
 * and a company display name.
 */
package pl.velvirix.lib_navigation;

public final class NavigationBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "pl.velvirix.lib_navigation";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String COMPANY_NAME = "Sample Store Ltd.";
  public static final String FLAVOR = "store";
}
