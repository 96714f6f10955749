/*
 * Marks the email input as invalid by setting the message as its error and appending Email to the
 * shared invalid-fields list.
 */
package pl.velvirix.ui.feature.default_data.dialogs.edit_data

import kotlinx.coroutines.flow.update
import pl.velvirix.lib_ui_common.toDeferrableString

internal class EmailUpdate(private val viewModel: EditDataViewModel, private val invalidFields: MutableList<EditDataInputType>) : (String) -> Unit {
    override fun invoke(message: String) {
        // A null email state is left unchanged, yet Email is still appended; repeated calls append
        // duplicates.
        viewModel.emailFlow.update { it?.copy(error = message.toDeferrableString()) }
        invalidFields.add(EditDataInputType.Email)
    }
}
