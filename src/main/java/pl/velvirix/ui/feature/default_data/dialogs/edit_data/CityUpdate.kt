/*
 * Marks the city input as invalid by setting the message as its error and appending City to the
 * shared invalid-fields list.
 */
package pl.velvirix.ui.feature.default_data.dialogs.edit_data

import kotlinx.coroutines.flow.update
import pl.velvirix.lib_ui_common.toDeferrableString

internal class CityUpdate(private val viewModel: EditDataViewModel, private val invalidFields: MutableList<EditDataInputType>) : (String) -> Unit {
    override fun invoke(message: String) {
        // A null city state stays null, so no error appears, but City is still recorded below.
        viewModel.cityFlow.update { it?.copy(error = message.toDeferrableString()) }
        invalidFields.add(EditDataInputType.City)
    }
}
