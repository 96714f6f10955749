/*
 * Registers the account-connected screen as a bottom sheet in a navigation graph, and lets a
 * controller open it by navigating to its route object.
 */
package pl.velvirix.ui.feature.login.account_connected.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import com.google.accompanist.navigation.material.bottomSheet
import pl.velvirix.ui.feature.login.account_connected.AccountConnectedDialog

fun NavGraphBuilder.accountConnectedDialog(onButtonClick: () -> Unit) {
    bottomSheet<AccountConnectedRoute> {
        AccountConnectedDialog(onButtonClick)
    }
}

fun NavController.addAccountConnectedRoute(navOptions: NavOptions? = null) {
    // A null navOptions navigates with the controller's default options.
    navigate(AccountConnectedRoute, navOptions)
}
