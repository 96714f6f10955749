package pl.velvirix.feature.news.details

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import deeplink.LastOrderNone
import deeplink.SelectedDepartment
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import app.web.WebEventHandler

class NewsDetailsFragment: BaseComposeFragment() {

    private val navArgs by navArgs<NewsDetailsFragmentArgs>()

    /**
     * The news id and type come from the navigation arguments, which are read when the view model
     * is first created. Missing arguments throw at that point.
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
                override fun handleUri(uri: String): Boolean = isAdded && runBlocking {
                    // A failed resolution is reported to the view model and replaced by
                    // LastOrderNone, so a navigation command is still issued.
                    val response = try {
                        handleWebUrl(url = uri, isNotificationUrl = false).getOrThrow()
                    } catch (ex: Exception) {
                        viewModel.onError(ex)
                        LastOrderNone
                    }

                    viewModel.onNavigationCommand(response)

                    // Only a SelectedDepartment result yields true. Errors, every other response
                    // and a detached fragment all yield false.
                    return@runBlocking response is SelectedDepartment
                }

                override fun onReceivedError(
                    url: String,
                    error: WebResourceError,
                ) {
                    // Errors that arrive after the fragment is detached are dropped.
                    if(!isAdded) return

                    viewModel.onWebViewError(url, error)
                }

                override fun onPageFinished(
                    view: WebView,
                    url: String,
                ) {}
            },
            onBackClick = viewModel::onBack,
            onShareClick = viewModel::onShareClick,
            onOpenUrl = {url ->
                val shareIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }
                if(isAdded) startActivity(shareIntent)
            },
            onAddCommentClick = viewModel::onAddCommentClicked,
            onClearUiMessage = viewModel::clearUiMessage,
            onClearCommand = viewModel::clearCommand,
            onResume = viewModel::onResume,
        )
    }

    /**
     * The view model's commands are exposed as this fragment's default flow.
     */
    override val defaultFlow get() = viewModel.commands
}
