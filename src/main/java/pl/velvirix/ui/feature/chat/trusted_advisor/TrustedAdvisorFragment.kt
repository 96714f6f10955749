/*
 * Shows the trusted-advisor screen in a Compose fragment, wiring a Koin-provided view model's UI
 * state into the screen and its yes, no, back and resume callbacks back to the view model.
 */
package pl.velvirix.ui.feature.chat.trusted_advisor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment

internal class TrustedAdvisorFragment : BaseComposeFragment() {

    private val viewModel: TrustedAdvisorViewModel by viewModel()

    /**
     * Hands the view model's command stream to the base fragment.
     */
    override val defaultFlow: Flow<*>
        get() = viewModel.commands

    @Composable
    override fun FragmentContent() {
        // Each new uiState value triggers recomposition with the latest state.
        val state by viewModel.uiState.collectAsState()

        TrustedAdvisorScreen(
            uiState = state,
            onBackClick = viewModel::navigateBack,
            onAdvisorYesClick = viewModel::answerYes,
            onAdvisorNoClick = viewModel::answerNo,
            onResume = viewModel::onResume
        )
    }
}
