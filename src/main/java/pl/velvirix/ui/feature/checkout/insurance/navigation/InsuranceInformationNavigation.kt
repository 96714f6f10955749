/*
 * Opens an insurance information bottom sheet through a typed route and registers that sheet in a
 * navigation graph. The route carries the variant, the document link and the producer warranty
 * length, and the registered destination decodes it to render the drawer.
 * insuranceInformationDialog must be in the graph before navigateToInsuranceInformation is called.
 */
package pl.velvirix.ui.feature.checkout.insurance.navigation

import androidx.compose.material.navigation.bottomSheet
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import kotlin.reflect.typeOf
import navtype.serializableNavType
import pl.velvirix.lib_ui_common.insurance.InsuranceVariant
import pl.velvirix.ui.feature.checkout.insurance.information_drawer.InsuranceInformationDrawer

fun NavController.navigateToInsuranceInformation(
    insuranceVariant: InsuranceVariant,
    documentLink: String,
    producerWarrantyLengthMonths: Int,
    navOptions: NavOptions? = null,
) {
    // navOptions may be null, which keeps the controller's default navigation behaviour.
    navigate(
        InsuranceInformationRoute(insuranceVariant, documentLink, producerWarrantyLengthMonths),
        navOptions,
    )
}

/**
 * Without this typeMap entry the route could not carry InsuranceVariant.
 */
fun NavGraphBuilder.insuranceInformationDialog(onDocumentLinkClick: (url: String) -> Unit) {
    // InsuranceVariant is carried in the route as JSON
    bottomSheet<InsuranceInformationRoute>(
        typeMap = mapOf(typeOf<InsuranceVariant>() to serializableNavType<InsuranceVariant>()),
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<InsuranceInformationRoute>()
        // The drawer never receives the link itself; its click callback forwards
        // route.documentLink to the caller's handler.
        InsuranceInformationDrawer(
            variant = route.insuranceVariant,
            producerWarrantyLengthMonths = route.producerWarrantyLengthMonths,
            onDocumentLinkClick = { onDocumentLinkClick(route.documentLink) },
        )
    }
}
