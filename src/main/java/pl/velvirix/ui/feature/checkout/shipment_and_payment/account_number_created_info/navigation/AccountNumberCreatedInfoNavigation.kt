/*
 * Registers a bottom-sheet destination for a type-safe route carrying one enum argument, and
 * offers the matching navigate call. The graph side decodes the route from the back stack entry
 * and shows the dialog. The controller side builds the same route class. The destination must be
 * added to the graph before navigateToAccountNumberCreatedInfo is called, or Navigation rejects
 * the unknown route.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.account_number_created_info.navigation

import androidx.compose.material.navigation.bottomSheet
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.toRoute
import kotlin.reflect.typeOf
import pl.velvirix.ui.feature.checkout.shipment_and_payment.account_number_created_info.AccountNumberCreatedInfoDialog
import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.FillInsuranceDataType

fun NavGraphBuilder.accountNumberCreatedInfoDialog(
    onButtonClick: () -> Unit,
) {
    // The type map pairs the enum property type with an enum NavType, so the argument is written
    // into the route and read back by its constant name.
    bottomSheet<AccountNumberCreatedInfoRoute>(
        typeMap = mapOf(
            typeOf<FillInsuranceDataType>() to NavType.EnumType(FillInsuranceDataType::class.java),
        ),
    ) { backStackEntry ->
        val route: AccountNumberCreatedInfoRoute = backStackEntry.toRoute()

        // The click handler given when the graph is built is passed on unchanged, so every
        // instance shares it whatever the insurance data type.
        AccountNumberCreatedInfoDialog(
            fillInsuranceDataType = route.fillInsuranceDataType,
            onButtonClick = onButtonClick,
        )
    }
}

/**
 * A null navOptions keeps the graph's default navigation behaviour.
 */
fun NavController.navigateToAccountNumberCreatedInfo(
    fillInsuranceDataType: FillInsuranceDataType,
    navOptions: NavOptions? = null,
) {
    navigate(
        AccountNumberCreatedInfoRoute(
            fillInsuranceDataType = fillInsuranceDataType,
        ),
        navOptions,
    )
}
