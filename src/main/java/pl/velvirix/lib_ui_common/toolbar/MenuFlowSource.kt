/*
 * Exposes a stream of toolbar menu configurations for observers.
 */
package pl.velvirix.lib_ui_common.toolbar

import kotlinx.coroutines.flow.Flow

interface MenuFlowSource {
    val flow: Flow<MenuConfig>
}
