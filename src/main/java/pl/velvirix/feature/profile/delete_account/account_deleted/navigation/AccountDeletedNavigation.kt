/*
 * Adds the deleted-account destination to the navigation graph and offers a NavController call
 * that opens it by its serializable route object. Inside the destination, the view model comes
 * from Koin and its emitted commands are forwarded to onNavigate.
 */
package pl.velvirix.feature.profile.delete_account.account_deleted.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.feature.profile.delete_account.account_deleted.AccountDeletedScreen
import pl.velvirix.feature.profile.delete_account.account_deleted.AccountDeletedViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

fun NavGraphBuilder.accountDeletedScreen(onNavigate: (NavigationCommand) -> Unit) {
    composable<AccountDeletedRoute> {
        val viewModel = koinViewModel<AccountDeletedViewModel>()
        // Back press and the home button both go to onBackToHomeClick. Either one pops to the
        // root, so the user cannot return into the deletion flow.
        AccountDeletedScreen(
            onBackPressed = viewModel::onBackToHomeClick,
            onBackToHomeClick = viewModel::onBackToHomeClick,
            onResume = viewModel::onResume
        )
        HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}

fun NavController.navigateToAccountDeleted(navOptions: NavOptions? = null) =
    navigate(AccountDeletedRoute, navOptions)
