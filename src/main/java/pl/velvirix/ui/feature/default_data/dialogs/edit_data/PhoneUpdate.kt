/*
 * Marks the phone input as invalid by setting the message as its error and appending Phone to the
 * shared invalid-fields list.
 */
package pl.velvirix.ui.feature.default_data.dialogs.edit_data

import kotlinx.coroutines.flow.update
import pl.velvirix.lib_ui_common.toDeferrableString

internal class PhoneUpdate(private val viewModel: EditDataViewModel, private val invalidFields: MutableList<EditDataInputType>) : (String) -> Unit {
    override fun invoke(message: String) {
        // When the phone state is null, the update keeps it null, but Phone is still recorded.
        viewModel.phoneFlow.update { it?.copy(error = message.toDeferrableString()) }
        invalidFields.add(EditDataInputType.Phone)
    }
}
