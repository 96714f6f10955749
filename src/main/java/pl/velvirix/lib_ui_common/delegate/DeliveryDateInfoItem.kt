/*
 * Holds the input for DeliveryDateInfo; each null field hides its line.
 */
package pl.velvirix.lib_ui_common.delegate

import pl.velvirix.lib_ui_common.model.CutoffTimeData.CutoffDisplay

data class DeliveryDateInfoItem(
    val title: String?,
    val subtitle: String?,
    val cutoffStringData: CutoffDisplay? = null,
)
