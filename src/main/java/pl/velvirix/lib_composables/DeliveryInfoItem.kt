/*
 * Holds an optional title, subtitle and cutoff display for one delivery entry.
 */
package pl.velvirix.lib_composables

import pl.velvirix.lib_ui_common.model.CutoffTimeData

data class DeliveryInfoItem(
    val title: String?,
    val subtitle: String?,
    val cutoffStringData: CutoffTimeData.CutoffDisplay?
)
