/*
 * Marks the post-code input as invalid by setting the message as its error and appending PostCode
 * to the shared invalid-fields list.
 */
package pl.velvirix.ui.feature.default_data.dialogs.edit_data

import kotlinx.coroutines.flow.update
import pl.velvirix.lib_ui_common.toDeferrableString

internal class PostCodeUpdate(private val viewModel: EditDataViewModel, private val invalidFields: MutableList<EditDataInputType>) : (String) -> Unit {
    override fun invoke(message: String) {
        // A null post-code state is left as is, yet PostCode is still appended, duplicates
        // included.
        viewModel.postCodeFlow.update { it?.copy(error = message.toDeferrableString()) }
        invalidFields.add(EditDataInputType.PostCode)
    }
}
