/*
 * Compile-time constants for the UI library build: debug flag off, release build type, flavor and
 * package name.
 */
package pl.velvirix.ui;

public final class UiBuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "xkom";

  public static final String LIBRARY_PACKAGE_NAME = "pl.velvirix.ui";
}
