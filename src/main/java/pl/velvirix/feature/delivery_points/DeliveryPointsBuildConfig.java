/*
 * Compile-time build constants for this module: package name, release build, debug off, plus the
 * flavor name alone, its HMS variant and the combined name.
 */
package pl.velvirix.feature.delivery_points;

public final class DeliveryPointsBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "pl.velvirix.feature.delivery_points";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR_WITH_HMS = "storeHms";
  public static final String FLAVOR = "store";
  public static final String FLAVOR_HMS = "hms";
}
