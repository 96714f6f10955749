/*
 * Exposes toolbar configuration as a flow of states for observers to collect.
 */
package pl.velvirix.lib_ui_common.toolbar

import kotlinx.coroutines.flow.Flow

interface ToolbarProvider {
    val state: Flow<ToolbarState>
}
