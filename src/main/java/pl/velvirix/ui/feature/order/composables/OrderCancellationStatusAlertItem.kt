/*
 * Holds the alert's message and its optional button label as deferred strings.
 */
package pl.velvirix.ui.feature.order.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class OrderCancellationStatusAlertItem(
    val message: DeferrableString,
    val mainActionLabel: DeferrableString?
)
