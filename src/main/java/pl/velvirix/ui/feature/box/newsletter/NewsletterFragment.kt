/*
 * Shows the newsletter drawer as a Compose dialog. State flows one way, from the view model into
 * the dialog, and user actions come back as callbacks to view model methods. Navigation needs
 * (closing, setting a result, pushing a route) go to the drawer router.
 */
package pl.velvirix.ui.feature.box.newsletter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.lib_analytics.model.AnalyticsScreenName

class NewsletterFragment : BaseDrawerFragment<NewsletterRoutes>() {

    private val screenName = AnalyticsScreenName.NewsletterDrawer.value
    /**
     * Reports the analytics screen name rather than the class's own name.
     */
    override val simpleClassName: String get() = screenName

    private val viewModel by viewModel<NewsletterViewModel>()

    @Composable
    override fun FragmentContent() {
        // Each new state value recomposes the dialog.
        val uiState by viewModel.uiState.collectAsState()
        NewsletterDialog(
            uiState = uiState,
            onCloseClick = viewModel::onPrivacyPolicyDismissed,
            onPrivacyPolicyButtonClick = viewModel::onPrivacyPolicyClick,
            onSignUpForNewsletterClick = viewModel::onSignUpForNewsletterClick,
            onNewsletterSummaryCloseClick = viewModel::onPrivacyPolicyClosed,
            clearUIMessage = viewModel::clearErrorState,
            close = { drawerRouter.close() },
            setResult = { key, result -> drawerRouter.setFragmentResult(key, result) },
            navigateTo = { route: NewsletterRoutes -> drawerRouter.push(route) },
            clearCommand = { viewModel.clearPolicyEvent() }
        )
    }

    companion object {
        /**
         * Result key a caller can use when the dialog reports a newsletter sign-up.
         */
        const val signedUpForNewsletterKey = "signedUpForNewsletter"
    }
}
