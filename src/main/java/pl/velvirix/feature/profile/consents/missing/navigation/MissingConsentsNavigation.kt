/*
 * Registers the missing-consents destination in a navigation graph and offers a matching call to
 * open it. The destination decodes its route, using a custom NavType for the embedded
 * MissingConsentsData, and passes the three route values to a Koin-provided view model. It then
 * renders the screen from the view model's UI state and wires screen callbacks to view model
 * methods. Navigation commands the view model emits go to the caller's onNavigate.
 */
package pl.velvirix.feature.profile.consents.missing.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.navigation.serializableNavType
import kotlin.reflect.typeOf
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.profile.consents.missing.MissingConsentsResult
import pl.velvirix.feature.profile.consents.missing.MissingConsentsScreen
import pl.velvirix.feature.profile.consents.missing.MissingConsentsViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.consent.missing.model.MissingConsentsData

/**
 * The caller supplies PDF opening, result delivery and navigation handling, so this graph entry
 * holds no navigation logic of its own.
 */
fun NavGraphBuilder.missingConsentsScreen(
    onOpenPdf: (url: String) -> Unit,
    onCloseWithResult: (key: String, result: MissingConsentsResult) -> Unit,
    onNavigate: (NavigationCommand) -> Unit,
) {
    // The route carries MissingConsentsData, which is passed as a JSON-encoded argument
    composable<MissingConsentsRoute>(
        typeMap = mapOf(typeOf<MissingConsentsData>() to serializableNavType<MissingConsentsData>()),
    ) { backStackEntry ->
        val navData = backStackEntry.toRoute<MissingConsentsRoute>()

        // The two Boolean arguments are passed by position, so their order here must match the
        // order the view model's definition reads them.
        val viewModel = koinViewModel<MissingConsentsViewModel>(
            parameters = {
                parametersOf(navData.consentsData, navData.logoutOnUnacceptedConsents, navData.accountConnected)
            },
        )
        // The state is collected only while the lifecycle is at least STARTED, so the screen does
        // not update in the background.
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // The result reaches the caller under the fixed key "missingConsentsAccepted", so whoever
        // reads it must use that same key.
        MissingConsentsScreen(
            uiState = state,
            // Common actions
            onBack = viewModel::onBack,
            onAcceptConsentsClick = viewModel::onAcceptConsentsClick,
            onConsentClick = viewModel::onConsentCheckedChange,
            onExpandClick = viewModel::onConsentExpandClick,
            onRegulationConsentClick = viewModel::onRegulationsClick,
            onLinkClicked = viewModel::onDocumentClick,
            onOpenPdf = onOpenPdf,
            onFragmentResultSet = { accepted, accountConnected ->
                onCloseWithResult(
                    "missingConsentsAccepted",
                    MissingConsentsResult(accepted, accountConnected),
                )
            },
            // Event clearers
            clearUIMessage = viewModel::clearError,
            clearCommand = viewModel::clearEffect,
            onResume = viewModel::onExitClick,
        )

        // Collects the view model's command stream and hands each command to the caller's
        // onNavigate.
        pl.velvirix.lib_composables.HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}

fun NavController.navigateToMissingConsents(
    consentsData: MissingConsentsData,
    logoutOnUnacceptedConsents: Boolean,
    accountConnected: Boolean,
    navOptions: NavOptions? = null,
) {
    // Builds the route object, so the destination receives exactly these three values.
    navigate(
        MissingConsentsRoute(consentsData, logoutOnUnacceptedConsents, accountConnected),
        navOptions,
    )
}
