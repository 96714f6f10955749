/*
 * Shows the matched-offers dialog inside a drawer, feeding it the view model's UI state and
 * callbacks. User actions go to the view model, while closing and navigation go straight to the
 * drawer router.
 */
package pl.velvirix.ui.feature.box.matched_offers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.lib_analytics.model.AnalyticsScreenName

class MatchedOffersDrawerFragment : BaseDrawerFragment<MatchedOffersRoutes>() {

    private val viewModel: MatchedOffersViewModel by viewModel()

    override val simpleClassName: String get() = AnalyticsScreenName.ConsentDrawer.value

    companion object {
        const val SIGNED_UP_RESULT_KEY = "signedUpForMatchedOffers"
    }

    @Composable
    override fun FragmentContent() {
        // The empty state is the initial value, so the dialog has something to draw before the
        // view model's first emission.
        val state = viewModel.uiState.collectAsState(MatchedOffersUIState.empty())
        // Closing, closing with a result and pushing routes are done through drawerRouter. The
        // view model only handles actions and clearing of messages and effects.
        MatchedOffersDialog(
            uiState = state.value,
            onCloseButtonClick = viewModel::dismiss,
            onPrivacyPolicyButtonClick = viewModel::openPrivacyPolicy,
            onSignUpForMatchedOffersButtonClick = viewModel::onSignUpForMatchedOffersButtonClick,
            clearUIMessage = viewModel::clearMessage,
            close = { drawerRouter.close() },
            closeWithResult = { key, value -> drawerRouter.closeWithResult(key, value) },
            navigateTo = { route -> drawerRouter.push(route) },
            clearCommand = viewModel::clearEffect,
        )
    }
}
