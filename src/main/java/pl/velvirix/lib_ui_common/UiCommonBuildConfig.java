/*
 * Compile-time constants for the common UI library build: debug flag off, release build type,
 * flavor, package name and a company name string.
 */
package pl.velvirix.lib_ui_common;

public final class UiCommonBuildConfig {
  public static final boolean DEBUG = false;

  public static final String COMPANY_NAME = "Example Retail Ltd.";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "xkom";

  public static final String LIBRARY_PACKAGE_NAME = "pl.velvirix.lib_ui_common";
}
