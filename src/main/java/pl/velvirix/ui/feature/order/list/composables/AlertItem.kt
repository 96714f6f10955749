/*
 * Holds one alert's message, kept deferred until Alert resolves it.
 */
package pl.velvirix.ui.feature.order.list.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class AlertItem(
    val message: DeferrableString
)
