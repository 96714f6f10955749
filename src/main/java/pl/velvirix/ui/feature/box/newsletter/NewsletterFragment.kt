package pl.velvirix.ui.feature.box.newsletter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.lib_analytics.model.AnalyticsScreenName

class NewsletterFragment : BaseDrawerFragment<NewsletterRoutes>() {

    /**
     * The analytics screen name also serves as the simple class name, so both report one
     * identifier.
     */
    private val screenName = AnalyticsScreenName.NewsletterDrawer.value
    override fun getSimpleClassName() = screenName

    private val viewModel by viewModel<NewsletterViewModel>()

    @Composable
    override fun FragmentContent() {
        // collectAsState recomposes the dialog on each uiState emission, so view model changes
        // redraw it without manual observation.
        val uiState by viewModel.uiState.collectAsState()
        NewsletterDialog(
            uiState = uiState,
            onPrivacyPolicyDismissed = viewModel::onCloseClick,
            onPrivacyClicked = viewModel::onPrivacyPolicyButtonClick,
            onSignUpForNewsletterClicked = viewModel::onSignUpForNewsletterClick,
            onChildClosed = viewModel::onNewsletterSummaryCloseClick,
            resetNewsletterUiState = viewModel::clearUIMessage,
            onDismiss = { router.close() },
            { key: String, result: Any -> router.setFragmentResult(key, result) },
            { route: NewsletterRoutes -> router.push(route) },
            clearLastEvent = viewModel::clearCommand
        )
    }

    companion object {
        /**
         * Public constant so other code can refer to this result key by name.
         */
        const val signedUpForNewsletterKey = "signedUpForNewsletter"
    }
}
