/*
 * Compile-time build constants for this feature module: package name, release build type, debug
 * off, product flavor.
 */
package pl.velvirix.feature.add_to_basket_recommendations;

public final class AddToBasketRecommendationsBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "pl.velvirix.feature.add_to_basket_recommendations";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "store";
}
