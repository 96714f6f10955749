/*
 * Exposes a stream of whole toolbar states for observers.
 */
package pl.velvirix.lib_ui_common.toolbar

import kotlinx.coroutines.flow.Flow

interface ToolbarFlowSource {
    val flow: Flow<ToolbarState>
}
