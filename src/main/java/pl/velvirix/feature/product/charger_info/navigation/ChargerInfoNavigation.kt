/*
 * Registers the charger info bottom sheet in a navigation graph and offers a typed call that opens
 * it by pushing a ChargerInfoRoute.
 */
package pl.velvirix.feature.product.charger_info.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import androidx.navigation.NavGraphBuilder
import pl.velvirix.feature.product.charger_info.ChargerInfoDialog
import com.google.accompanist.navigation.material.bottomSheet

/**
 * The sheet rebuilds the route from its back stack entry and forwards all four values, plus the
 * caller's close callback, to ChargerInfoDialog.
 */
public fun NavGraphBuilder.chargerInfoDialog(onCloseClick: () -> Unit) {
  bottomSheet<ChargerInfoRoute> { backStackEntry ->
    val args = backStackEntry.toRoute<ChargerInfoRoute>()
    ChargerInfoDialog(
      minWattage = args.minWattage,
      maxWattage = args.maxWattage,
      isChargerIncluded = args.isChargerIncluded,
      isPowerDelivery = args.isPowerDelivery,
      onCloseClick = onCloseClick,
    )
  }
}

/**
 * navOptions defaults to null, which leaves the controller's default navigation behaviour in
 * place.
 */
public fun NavController.navigateToChargerInfo(
  minWattage: Double,
  maxWattage: Double,
  isChargerIncluded: Boolean,
  isPowerDelivery: Boolean,
  navOptions: NavOptions? = null,
) = navigate(
  route = ChargerInfoRoute(
    minWattage = minWattage,
    maxWattage = maxWattage,
    isChargerIncluded = isChargerIncluded,
    isPowerDelivery = isPowerDelivery,
  ),
  navOptions = navOptions,
)
