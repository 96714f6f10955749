/*
 * Holds the id and default-data type that a removal dialog acts on.
 */
package pl.velvirix.ui.feature.default_data

import pl.velvirix.lib_ui_common.default_data.DefaultDataType

internal data class RemoveDataDialogData(
    val dataId: String,
    val defaultDataType: DefaultDataType
)
