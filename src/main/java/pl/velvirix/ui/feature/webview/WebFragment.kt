/*
 * Hosts a Compose web screen whose state comes from a view model built with the init params taken
 * from the navigation arguments, and routes the screen's callbacks back to that view model. Link
 * clicks are resolved synchronously into an optional navigation command. Page titles and load
 * errors are passed on to the view model, and download links open through an ACTION_VIEW intent.
 * The link, title, error and download callbacks each check isAdded before touching the fragment or
 * the view model.
 */
package pl.velvirix.ui.feature.webview

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import app.tabbar.TabBarVisibilityChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_analytics.model.AnalyticsScreenName
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.WebModelInitParams
import timber.log.Timber

class WebFragment : BaseComposeFragment() {

    private val navArgs by navArgs<WebFragmentArgs>()
    /**
     * Read on first access; the view model and screenName both depend on this value.
     */
    private val initParams: WebModelInitParams by lazy { navArgs.initParams }

    /**
     * Koin passes the init params into the view model's constructor.
     */
    private val viewModel: WebViewModel by viewModel { parametersOf(initParams) }

    override val screenName: String? by lazy {
        // The explicit cast is needed because Kotlin does not smart-cast a delegated property;
        // only the named FAQ page reports the help center screen name, and everything else falls
        // back to the base value.
        if (initParams is WebModelInitParams.Named &&
            (initParams as WebModelInitParams.Named).id == WebModelInitParams.Named.Id.Faq
        ) {
            AnalyticsScreenName.HelpCenter.value
        } else {
            super.screenName
        }
    }

    override val defaultFlow get() = viewModel.commands

    /**
     * A new flow emitting one fixed TabBarVisibilityChange built from two false flags is returned
     * on each access.
     */
    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(TabBarVisibilityChange(false, false))

    @Composable
    override fun FragmentContent() {
        val uiState = viewModel.uiState.collectAsState().value

        WebScreen(
            uiState = uiState,
            initParams = initParams,
            onBack = viewModel::onBack,
            onOrbitvuViewerInitialized = viewModel::onOrbitvuViewerInitialized,
            handleUri = { url ->
                if (isAdded) {
                    // Resolves the link to an in-app navigation command; true means the app handles it
                    runBlocking {
                        // runBlocking blocks the calling thread until handleWebUrl completes,
                        // because this callback must return its Boolean synchronously; a failed
                        // result or a thrown exception is reported to the view model and treated
                        // as no command.
                        val command: NavigationCommand? = try {
                            handleWebUrl(url, false)
                                .getOrThrow()
                                .toNullable()
                        } catch (e: Exception) {
                            viewModel.onLoadError(e)
                            null
                        }
                        // Also called with null when no command was resolved or resolution failed.
                        viewModel.handleNavigation(command)
                        command != null
                    }
                } else {
                    // When the fragment is detached, it never claims the link.
                    false
                }
            },
            onPageFinished = { title -> if (isAdded) viewModel.updateTitle(title) },
            onReceivedError = { url, error ->
                if (isAdded) {
                    Timber.e("WebView Error: " + url + " " + error)
                    // The error's description is converted to a String before it is passed on.
                    viewModel.webLoadError(url, error.errorCode, error.description.toString())
                }
            },
            onDownload = { url ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                if (isAdded) {
                    // The intent is built every time but started only while attached, since
                    // starting an activity from a detached fragment throws IllegalStateException.
                    startActivity(intent)
                }
            },
            saveStateIfNotEmpty = viewModel::saveStateIfNotEmpty,
            clearUIMessage = viewModel::clearUIMessage,
            clearContentCommand = viewModel::clearContentCommand,
            onStart = viewModel::onStart
        )
    }
}
