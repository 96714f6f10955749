/*
 * Registers a bottom-sheet destination for the feature details dialog and provides the matching
 * navigation call, passing the tooltip text through the type-safe route.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition_feature_details.navigation

import androidx.compose.material.navigation.bottomSheet
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import pl.velvirix.ui.feature.checkout.additional_services.addition_feature_details.AdditionFeatureDetailsDialog

fun NavGraphBuilder.additionFeatureDetailsDialog(onClose: () -> Unit) {
    bottomSheet<AdditionFeatureDetailsRoute> { backStackEntry ->
        AdditionFeatureDetailsDialog(backStackEntry.toRoute<AdditionFeatureDetailsRoute>().tooltip, onClose)
    }
}

/**
 * Wraps the tooltip in the route so that the sheet registered above can decode it again from its
 * back stack entry.
 */
fun NavController.navigateToAdditionFeatureDetails(
    navOptions: NavOptions? = null,
    tooltip: String
) = navigate(AdditionFeatureDetailsRoute(tooltip), navOptions)
