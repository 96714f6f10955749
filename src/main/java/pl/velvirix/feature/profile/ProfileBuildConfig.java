/*
 * Compile-time build constants for this module: package name, release build, debug off, flavor.
 */
package pl.velvirix.feature.profile;

public final class ProfileBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "pl.velvirix.feature.profile";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "store";
}
