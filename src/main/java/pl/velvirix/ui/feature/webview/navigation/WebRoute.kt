/*
 * Serializable so the init params can travel as typed route arguments.
 */
package pl.velvirix.ui.feature.webview.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.WebModelInitParams

@Serializable
data class WebRoute(
    val initParams: WebModelInitParams,
)
