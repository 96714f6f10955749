/*
 * Compile-time constants for this module: package name, release build type, debugging off, product
 * flavor.
 */
package pl.velvirix.feature.categories_list;

public final class CategoriesListBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "pl.velvirix.feature.categories_list";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "store";
}
