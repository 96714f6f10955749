/*
 * Marks the street-and-building-number input as invalid, writing the message as streetFlow's error
 * and appending StreetAndBuildingNumber to the shared list, exactly as the nullable variant does.
 */
package pl.velvirix.ui.feature.default_data.dialogs.edit_data

import kotlinx.coroutines.flow.update
import pl.velvirix.lib_ui_common.toDeferrableString

internal class StreetAndBuildingNumberUpdate(private val viewModel: EditDataViewModel, private val invalidFields: MutableList<EditDataInputType>) : (String) -> Unit {
    override fun invoke(message: String) {
        // Null street state is skipped by the safe call while the field is still counted invalid.
        viewModel.streetFlow.update { it?.copy(error = message.toDeferrableString()) }
        invalidFields.add(EditDataInputType.StreetAndBuildingNumber)
    }
}
