/*
 * Hosts the box-opening screen in a Compose fragment. It reads the initial box id from the
 * navigation arguments, hands it to a Koin-built view model, and binds every callback of
 * OpeningBoxScreen to that view model. The UI state flow drives the screen, while the view model's
 * commands flow is exposed as the default flow. The navigator emits a single request to hide the
 * tab bar. Results from other screens under two keys are observed from onCreate and forwarded to
 * the view model.
 */
package pl.velvirix.ui.feature.box.opening_box

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import recording.SessionRecording
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import app.tabbar.TabBarVisibilityChange

internal class OpeningBoxFragment : BaseComposeFragment() {

    private val navArgs by navArgs<OpeningBoxFragmentArgs>()
    /**
     * Created lazily on first access with navArgs.initialBoxId as its parameter, so the navigation
     * arguments must be available by then.
     */
    private val viewModel by viewModel<OpeningBoxViewModel> { parametersOf(navArgs.initialBoxId) }
    override val screenName: String? = null

    /**
     * Each read builds a new one-element flow carrying the same TabBarVisibilityChange.
     */
    override val navigator get() = flowOf(TabBarVisibilityChange(false, false))
    override val defaultFlow get() = viewModel.commands

    @Composable
    override fun FragmentContent() {
        // Collecting as state makes each new uiState value recompose the screen.
        val uiState by viewModel.uiState.collectAsState()

        // After a result is set through setResult, onFragmentResultSet reuses onBackClick, the
        // same handler used for back navigation.
        OpeningBoxScreen(
            uiState = uiState,
            screenTrackingInfo = fragmentInfo,

            onNavigateBack = viewModel::onBackClick,
            onBoxAnimationStart = viewModel::onBoxAnimationStarted,
            onBoxAnimationFinished = viewModel::onBoxAnimationFinished,
            onBoxOpenedButtonClick = viewModel::onButtonClick,
            onBoxOpenedPromotionButtonClick = viewModel::onPromotionClick,
            onBoxOpenedContentPromotionSeen = viewModel::logPromotionViewed,
            onToolbarNavigationButtonClick = viewModel::onToolbarNavigationButtonClick,
            clearUiMessageCommand = viewModel::clearMessage,

            onSetFragmentResult = { key, result ->
                setResult(key, result)
            },
            onFragmentResultSet = viewModel::onBackClick,

            // webview
            getExternalAuth = viewModel::getExternalAuth,
            postMessage = viewModel::onRotatorEvent,
            handleExternalError = viewModel::onExternalError,
            onWebViewError = viewModel::onWebViewError,
            clearCommand = viewModel::clearCommand,
            onInternalScreenChanged = viewModel::onScreenStateChanged,
            onResume = viewModel::onRefresh
        )
    }

    companion object {
        internal const val resultKey = "openingBoxFragmentResult"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerNewsletterListener()
        registerMatchedOffersListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SessionRecording.getInstance().withLevel(2).applyTo(binding.root)
    }

    private fun registerMatchedOffersListener() {
        // The Boolean payload is ignored, so any result under this key triggers
        // onMatchedOffersSignUp.
        observeResult("signedUpForMatchedOffers") { _: Boolean ->
            viewModel.onMatchedOffersSignUp()
        }
    }

    private fun registerNewsletterListener() {
        // Any newsletter sign-up result refreshes the view model, whatever its Boolean value.
        observeResult("signedUpForNewsletter") { _: Boolean ->
            viewModel.onRefresh()
        }
    }
}
