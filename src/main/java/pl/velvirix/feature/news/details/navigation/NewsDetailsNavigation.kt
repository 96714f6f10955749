/*
 * Adds the news details destination to a navigation graph and a helper for reaching it. The
 * destination builds its view model from the route arguments and renders the state it emits. A
 * private web event handler sends URIs to the caller's handler and passes the outcome back as a
 * navigation command.
 */
package pl.velvirix.feature.news.details.navigation

import pl.velvirix.lib_navigation.NavigationCommand
import android.webkit.WebResourceError
import android.webkit.WebView
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.web.WebEventHandler
import kotlinx.coroutines.runBlocking
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.news.details.NewsDetailsScreen
import pl.velvirix.feature.news.details.NewsDetailsViewModel
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_ui_common.news.NewsType
import weburl.LastOrderResponse
import weburl.SelectedDepartment

fun NavController.navigateToNewsDetails(
    newsId: String,
    newsType: NewsType,
    navOptions: NavOptions? = null,
) {
    // The route is serialized, so the newsId and newsType are restored on the destination through
    // toRoute.
    navigate(NewsDetailsRoute(newsId, newsType), navOptions)
}

fun NavGraphBuilder.newsDetailsScreen(
    onNavigate: (Any) -> Unit,
    handleWebUrl: (String, Boolean) -> ResponseResult<LastOrderResponse>,
    downloadDataFromUrl: (String) -> Unit,
) {
    composable<NewsDetailsRoute> { backStackEntry ->
        val arguments = backStackEntry.toRoute<NewsDetailsRoute>()
        // The parameters are passed by position, so their order must match how the view model
        // definition reads them.
        val viewModel = koinViewModel<NewsDetailsViewModel> {
            parametersOf(arguments.newsId, arguments.newsType)
        }
        // Collection pauses while the lifecycle is below STARTED, so the state is not collected in
        // the background.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        NewsDetailsScreen(
            uiState = uiState,
            webEventHandler = NewsDetailsWebViewClient(
                viewModel = viewModel,
                uriHandler = handleWebUrl,
            ),
            onBackClicked = {},
            onReloadData = {},
            onDownloadData = downloadDataFromUrl,
            onRedirectCompleted = {},
            onGoToRecommendations = {},
            onShowSnackBar = {},
            onErrorConsumed = {},
            isPreview = false,
        )

        HandleNavigationCommand(
            command = viewModel.commands,
            onNavigate = onNavigate,
        )
    }
}

private class NewsDetailsWebViewClient(
    private val viewModel: NewsDetailsViewModel,
    private val uriHandler: (String, Boolean) -> ResponseResult<LastOrderResponse>,
) : WebEventHandler {

    override fun onReceivedError(
        url: String,
        error: WebResourceError
    ) {
        viewModel.onWebViewError(url, error)
    }

    override fun onPageFinished(view: WebView, url: String) {
        // no-op
    }

    /**
     * Blocks the calling thread until the handler returns and the view model has the result.
     * Returns true only when the result is a SelectedDepartment.
     */
    override fun handleUri(uri: String): Boolean = runBlocking {
        // Any exception from the handler or from unwrapping its result is reported to the view
        // model. LastOrderResponse.Empty takes the result's place and is still forwarded as a
        // navigation command.
        val lastOrder = try {
            uriHandler(uri, false).getOrThrow()
        } catch (error: Exception) {
            viewModel.onError(error)
            LastOrderResponse.Empty
        }
        viewModel.onNavigationCommand(lastOrder)

        return@runBlocking lastOrder is SelectedDepartment
    }
}
