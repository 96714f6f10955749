/*
 * Compile-time constants for this module: package name, release build type, debugging off, product
 * flavor.
 */
package pl.velvirix.feature.order_cancellation;

public final class OrderCancellationBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "pl.velvirix.feature.order_cancellation";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "store";
}
