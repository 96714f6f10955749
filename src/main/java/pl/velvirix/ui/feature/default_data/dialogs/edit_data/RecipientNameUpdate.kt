/*
 * Marks the recipient name as invalid by setting the message as its error and appending
 * RecipientName to the shared invalid-fields list.
 */
package pl.velvirix.ui.feature.default_data.dialogs.edit_data

import kotlinx.coroutines.flow.update
import pl.velvirix.lib_ui_common.toDeferrableString

internal class RecipientNameUpdate(private val viewModel: EditDataViewModel, private val invalidFields: MutableList<EditDataInputType>) : (String) -> Unit {
    override fun invoke(message: String) {
        // Unlike the other field updates, this one has no safe call, so the recipient-name state
        // is expected to be non-null.
        viewModel.recipientNameFlow.update { it.copy(error = message.toDeferrableString()) }
        invalidFields.add(EditDataInputType.RecipientName)
    }
}
