/*
 * Marks the tax number as invalid by setting the message as its error and appending TaxNumber to
 * the shared invalid-fields list.
 */
package pl.velvirix.ui.feature.default_data.dialogs.edit_data

import kotlinx.coroutines.flow.update
import pl.velvirix.lib_ui_common.toDeferrableString

internal class TaxNumberUpdate(private val viewModel: EditDataViewModel, private val invalidFields: MutableList<EditDataInputType>) : (String) -> Unit {
    override fun invoke(message: String) {
        // A null tax-number state is left unchanged, yet TaxNumber is still recorded as invalid.
        viewModel.taxNumberFlow.update { it?.copy(error = message.toDeferrableString()) }
        invalidFields.add(EditDataInputType.TaxNumber)
    }
}
