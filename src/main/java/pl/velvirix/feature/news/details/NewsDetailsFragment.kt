/*
 * Hosts the news details screen in Compose, building its view model from the navigation arguments
 * and routing each screen callback into it. The UI state flow is collected into Compose state, so
 * each new state recomposes the screen. Web view link clicks are resolved synchronously on the
 * calling thread, and their outcome, success or not, is passed on to the view model as a
 * navigation command. The view model's command flow is exposed to the base fragment as its default
 * flow.
 */
package pl.velvirix.feature.news.details

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import com.gojuno.koptional.None
import com.gojuno.koptional.Some
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import app.web.WebEventHandler

class NewsDetailsFragment: BaseComposeFragment() {

    private val navArgs by navArgs<NewsDetailsFragmentArgs>()

    /**
     * Koin builds this lazily on first access, so navArgs are only read from the fragment
     * arguments then; the id and the type are passed in that order as parameters.
     */
    private val viewModel by viewModel<NewsDetailsViewModel> {
        parametersOf(navArgs.newsId, navArgs.newsType)
    }


    @Composable
    override fun FragmentContent() {
        val uiState by viewModel.uiState.collectAsState()

        NewsDetailsScreen(
            uiState = uiState,
            onWebEvent = object: WebEventHandler {
                // Blocks until the link is resolved, as the answer is needed synchronously
                override fun shouldOverrideUrl(uri: String): Boolean = isAdded && runBlocking {
                    // A failed resolution is reported to the view model and replaced by
                    // None, so the view model is still handed a result.
                    val response = try {
                        // getOrThrow rethrows a failed result, so it lands in the catch below
                        // alongside any exception thrown by the call itself.
                        handleWebUrl(uri, false).getOrThrow()
                    } catch (ex: Exception) {
                        viewModel.onError(ex)
                        None
                    }

                    viewModel.onNavigationCommand(response)

                    // Only a resolved command (Some) yields true. Errors, every other response
                    // and a detached fragment all yield false.
                    return@runBlocking response is Some
                }

                override fun onReceivedError(
                    url: String,
                    error: WebResourceError,
                ) {
                    // Errors arriving after the fragment is detached are dropped rather than
                    // forwarded.
                    if(!isAdded) return

                    viewModel.onWebViewError(url, error)
                }

                override fun onPageFinished(
                    view: WebView,
                    url: String,
                ) {}
            },
            onBackClick = viewModel::openComments,
            onShareClick = viewModel::onShareRequested,
            onOpenUrl = {url ->
                val shareIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }
                if(isAdded) startActivity(shareIntent)
            },
            onAddCommentClick = viewModel::onAddCommentClicked,
            onClearUiMessage = viewModel::clearWebViewError,
            onClearCommand = viewModel::clearEvent,
            onResume = viewModel::onSaveClicked,
        )
    }

    override val defaultFlow get() = viewModel.commands
}
