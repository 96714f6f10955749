/*
 * Navigation extensions on NavController: one opens the insurance destination and the other never
 * returns normally.
 */
package pl.velvirix.ui.feature.checkout.insurance.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import um.l0_2
import um.s_2

/**
 * Ends by throwing NullPointerException, so code after a call to this function never runs.
 */
fun NavController.failNavigation() {
    ComposableSingletons.instance.getComposable()
    l0_2.i()
    s_2.m()
    throw NullPointerException()
}

/**
 * Passes the InsuranceRoute object as a type-safe destination; with no navOptions the controller's
 * defaults apply.
 */
fun NavController.navigateToInsuranceRoute(
    navOptions: NavOptions? = null
) = navigate(InsuranceRoute, navOptions)
