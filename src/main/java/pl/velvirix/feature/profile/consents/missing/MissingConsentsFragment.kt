/*
 * Hosts the missing-consents screen in a fragment. Navigation arguments build the view model,
 * whose UI state drives the screen and whose methods handle every screen callback. The view
 * model's commands feed the base fragment's default flow, and the navigator emits one tab bar
 * visibility change. Opening a PDF hands the URL to any activity that handles ACTION_VIEW.
 */
package pl.velvirix.feature.profile.consents.missing

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import app.tabbar.TabBarVisibilityChange

internal class MissingConsentsFragment : BaseComposeFragment() {

    private val navArgs: MissingConsentsFragmentArgs by navArgs()

    /**
     * The three navigation arguments are passed in this order as view model parameters, and Koin
     * reads them only when it first creates the view model.
     */
    private val viewModel: MissingConsentsViewModel by viewModel {
        parametersOf(
            navArgs.consentsData,
            navArgs.logoutOnUnacceptedConsents,
            navArgs.accountConnected
        )
    }

    override val defaultFlow get() = viewModel.commands

    /**
     * A single-element flow, so each collection emits just this one change, with both flags false.
     */
    override val navigator = flowOf(TabBarVisibilityChange(false, false))

    @Composable
    override fun FragmentContent() {
        // Any new state from the view model triggers recomposition of the screen.
        val uiState by viewModel.uiState.collectAsState()

        // When the result is set it is stored before the view model is told, so it is already
        // set when onPrivacyClick runs.
        MissingConsentsScreen(
            uiState = uiState,
            onBack = viewModel::onBack,
            onAcceptConsentsClick = viewModel::onAcceptConsentsClick,
            onConsentClick = viewModel::onConsentCheckedChange,
            onExpandClick = viewModel::onConsentExpandClick,
            onRegulationConsentClick = viewModel::onRegulationsClick,
            onLinkClicked = viewModel::onDocumentClick,
            onOpenPdf = { url ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            },
            onFragmentResultSet = { missingConsentsAccepted, accountConnected ->
                setResult(
                    MISSING_CONSENTS_ACCEPTED,
                    MissingConsentsResult(missingConsentsAccepted, accountConnected)
                )
                viewModel.onPrivacyClick()
            },
            clearUIMessage = viewModel::clearError,
            clearCommand = viewModel::clearEffect,
            onResume = viewModel::onExitClick
        )
    }

    companion object {
        /**
         * The result key, which a listener for this result must match exactly.
         */
        const val MISSING_CONSENTS_ACCEPTED = "missingConsentsAccepted"
    }
}
