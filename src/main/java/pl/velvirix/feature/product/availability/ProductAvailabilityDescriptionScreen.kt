/*
 * Shows a product availability description as HTML inside a WebView, under a toolbar whose title
 * comes from the UI state and whose exit icon calls back to the caller. Each link the page tries
 * to open is sent to handleWebUrl, which may yield a navigation command. That command, or null,
 * goes to onWebUrlHandled. Whether a command was present decides if the WebView takes over the
 * link. Resume events are forwarded separately through ComposableLifecycle.
 */
package pl.velvirix.feature.product.availability

import android.webkit.WebResourceError
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.web.DefaultPosterChromeClient
import app.web.WebEventClient
import app.web.WebEventHandler
import androidx.compose.material3.Scaffold
import androidx.compose.ui.platform.LocalContext
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import pl.velvirix.feature.product.availability.description.ProductAvailabilityDescriptionUIState
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary
import kotlinx.coroutines.runBlocking

@Composable
fun ProductAvailabilityDescriptionScreen (
    uiState : ProductAvailabilityDescriptionUIState ,
    onToolbarNavigationIconClick : () -> Unit ,
    handleWebUrl : suspend (String , Boolean) -> ResponseResult<Optional<NavigationCommand>> ,
    onWebUrlHandled : (NavigationCommand?) -> Unit ,
    onResume : () -> Unit ,
    reportWebViewError : (Throwable) -> Unit
) {
    Scaffold (
        modifier = Modifier . fillMaxSize () ,
        topBar = {
            TitledToolbarDefault (
                title = uiState . toolbarTitle . resolve (LocalContext . current) ,
                modifier = Modifier . fillMaxWidth () ,
                navigationIcon = ToolbarNavigationIcon . Exit (
                    onClick = onToolbarNavigationIconClick
                )
            )
        } ,
        containerColor = XDThemeValues . colors . background
    ) {
        // factory runs once per view, so the client below keeps the callbacks of the composition
        // that created it. update runs after factory and again when state it reads changes, such
        // as uiState.contentHtml. Each run replaces the page with the current HTML as UTF-8, with
        // null base and history URLs.
        AndroidView (
            factory = { context ->
                WebView (context ) . apply {
                    webViewClient = WebEventClient (
                        eventHandler = object : WebEventHandler {
                            // The result is true only when handleWebUrl produced a command,
                            // meaning that command took the link over instead of the page.
                            override fun shouldOverrideUrl (uri : String) : Boolean {
                                // The client needs an immediate answer, so the suspend handler is awaited here
                                return runBlocking {
                                    val result : ResponseResult < Optional < NavigationCommand > > = handleWebUrl (uri , false)
                                    // A failed lookup is reported and then treated as
                                    // Success(None), so it acts like a link with no command. The
                                    // failure only carries on if reportWebViewError itself throws.
                                    var handled : ResponseResult < Optional < NavigationCommand > > = when (result) {
                                        is ResponseResult . Failure -> try {
                                            reportWebViewError (result . exception )
                                            ResponseResult . Success (value = None )
                                        } catch (e : Exception) {
                                            ResponseResult . Failure (e )
                                        }
                                        is ResponseResult . Success -> ResponseResult . Success (
                                            value = result . value
                                        )
                                    }
                                    if (handled is ResponseResult . Success) {
                                        try {
                                            // toNullable turns Some(command) into the command and
                                            // None into null, so the callback also runs when there
                                            // is nothing to navigate to. If it throws, the result
                                            // becomes a Failure and no Boolean is derived from the
                                            // command.
                                            onWebUrlHandled (handled . value . toNullable () )
                                        } catch (e : Exception) {
                                            handled = ResponseResult . Failure (e )
                                        }
                                    }
                                    // The answer depends only on whether a command existed. For
                                    // example, Success(Some(cmd)) gives true and Success(None)
                                    // gives false.
                                    val shouldOverride : ResponseResult < Boolean > = when (handled) {
                                        is ResponseResult . Failure -> ResponseResult . Failure (handled . exception )
                                        is ResponseResult . Success -> ResponseResult . Success (
                                            value = handled . value is Some
                                        )
                                    }
                                    // A Failure can only reach this point when reportWebViewError
                                    // or onWebUrlHandled threw.
                                    shouldOverride . getOrThrow ()
                                }
                            }
                            // Page load errors are not passed to reportWebViewError; that callback
                            // only receives failures from handleWebUrl.
                            override fun onReceivedError (url : String , error : WebResourceError) {
                                // No op
                            }
                            override fun onPageFinished (view : WebView , url : String) {
                                // No op
                            }
                        }
                    )
                    webChromeClient = DefaultPosterChromeClient ()
                }
            } ,
            modifier = Modifier . padding (paddingValues = it ) . fillMaxSize () ,
            update = { webView ->
                webView . loadDataWithBaseURL (
                    null ,
                    uiState . contentHtml ,
                    "text/html" ,
                    "UTF-8" ,
                    null
                )
            }
        )
    }
    // onResume is handed to ComposableLifecycle unchanged, beside the Scaffold rather than inside
    // the WebView's callbacks.
    ComposableLifecycle (onResume = onResume )
}

@MethodMarkerSecondary
@Composable
private fun ProductAvailabilityDescriptionScreenPreview () {
    // In the preview, handleWebUrl always returns Success(None), so no link is ever taken over,
    // and every other callback does nothing.
    ProductAvailabilityDescriptionScreen (
        uiState = ProductAvailabilityDescriptionUIState (
            toolbarTitle = "Dostępność produktu" . toDeferrableString () ,
            contentHtml =
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Ut elementum tellus nec justo efficitur blandit."
        ) ,
        onToolbarNavigationIconClick = {} ,
        handleWebUrl = { _ , _ -> ResponseResult . Success (value = None ) } ,
        onWebUrlHandled = {} ,
        onResume = {} ,
        reportWebViewError = {}
    )
}
