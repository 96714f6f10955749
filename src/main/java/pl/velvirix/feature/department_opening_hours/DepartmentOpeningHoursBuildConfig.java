/*
 * Compile-time build constants for this feature module: package name, release build, debug off,
 * product flavor.
 */
package pl.velvirix.feature.department_opening_hours;

public final class DepartmentOpeningHoursBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "pl.velvirix.feature.department_opening_hours";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "store";
}
