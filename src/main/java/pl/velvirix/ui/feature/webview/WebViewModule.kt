/*
 * Registers a Koin module whose viewModel factory builds WebViewModel from the WebModelInitParams
 * at parameter index 0, dependencies resolved from the container, two string-building lambdas and
 * two WebViewClient error codes.
 */
package pl.velvirix.ui.feature.webview

import android.content.Context
import android.webkit.WebViewClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pl.velvirix.lib_ui_common.WebModelInitParams

val webViewModule = module {

    // Arguments are positional and each bare get() resolves by the expected constructor type, so
    // this order must track WebViewModel's constructor.
    viewModel { parameters ->
        WebViewModel(
            parameters.get<WebModelInitParams>(0),
            get(),
            get(),
            get(),
            { pageTitle, url -> "Photo3D: pageTitle:$pageTitle, url:$url" },
            // Loads the Orbitvu HTML template from the assets and fills in the given folder URL
            { url ->
                get<Context>().resources.assets.open("orbitvu_html.txt").bufferedReader()
                    .use { it.readText() }
                    .replace("\$OVUS_FOLDER", url)
            },
            get(),
            WebViewClient.ERROR_FILE_NOT_FOUND,
            WebViewClient.ERROR_UNKNOWN
        )
    }
}
