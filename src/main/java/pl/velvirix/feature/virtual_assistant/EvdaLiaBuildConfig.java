/*
 * Compile-time constants for this module: package name, release build type, debugging off, product
 * flavor.
 */
package pl.velvirix.feature.virtual_assistant;

public final class EvdaLiaBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "pl.velvirix.feature.virtual_assistant";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "store";
}
