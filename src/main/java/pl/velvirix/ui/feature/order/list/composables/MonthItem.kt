/*
 * Month heading text, kept deferred until Month resolves it.
 */
package pl.velvirix.ui.feature.order.list.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class MonthItem(
    val text: DeferrableString,
)
