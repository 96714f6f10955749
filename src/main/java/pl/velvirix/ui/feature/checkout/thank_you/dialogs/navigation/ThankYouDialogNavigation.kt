/*
 * Registers ThankYouDialogRoute as a bottom-sheet destination that shows
 * ThankYouNoMailConfirmationDialog, and lets a NavController open it; navOptions defaults to null,
 * so callers pass it only to change how the navigation behaves.
 */
package pl.velvirix.ui.feature.checkout.thank_you.dialogs.navigation

import androidx.compose.material.navigation.bottomSheet
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import pl.velvirix.ui.feature.checkout.thank_you.dialogs.no_mail_confirmation.ThankYouNoMailConfirmationDialog

fun NavController.navigateToThankYouDialog(navOptions: NavOptions? = null) =
    navigate(route = ThankYouDialogRoute, navOptions = navOptions)

fun NavGraphBuilder.addThankYouDialog() =
    bottomSheet<ThankYouDialogRoute> { backStackEntry ->
        ThankYouNoMailConfirmationDialog()
    }
