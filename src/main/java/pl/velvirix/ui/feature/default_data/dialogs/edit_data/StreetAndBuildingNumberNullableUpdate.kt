/*
 * Marks the street-and-building-number input as invalid by setting the message on streetFlow's
 * error and appending StreetAndBuildingNumber to the shared invalid-fields list.
 */
package pl.velvirix.ui.feature.default_data.dialogs.edit_data

import kotlinx.coroutines.flow.update
import pl.velvirix.lib_ui_common.toDeferrableString

internal class StreetAndBuildingNumberNullableUpdate(private val viewModel: EditDataViewModel, private val invalidFields: MutableList<EditDataInputType>) : (String) -> Unit {
    override fun invoke(message: String) {
        // A null street state stays null, but the field is still recorded as invalid.
        viewModel.streetFlow.update { it?.copy(error = message.toDeferrableString()) }
        invalidFields.add(EditDataInputType.StreetAndBuildingNumber)
    }
}
