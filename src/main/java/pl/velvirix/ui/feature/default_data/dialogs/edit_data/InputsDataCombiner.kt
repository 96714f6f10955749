/*
 * Bundles seven input states into one EditDataViewModel.InputsData for the edit-data dialog.
 */
package pl.velvirix.ui.feature.default_data.dialogs.edit_data

import pl.velvirix.lib_ui_common.InputData

internal class InputsDataCombiner : suspend (InputData, InputData, InputData, InputData, InputData, InputData, InputData) -> EditDataViewModel.InputsData {
    override suspend fun invoke(
        recipientName: InputData,
        street: InputData,
        postCode: InputData,
        city: InputData,
        phone: InputData,
        email: InputData,
        taxNumber: InputData
    ): EditDataViewModel.InputsData {
        // The parameters are matched positionally, so the caller must supply them in the order
        // name, street, post code, city, phone, email, tax number, or fields end up swapped.
        return EditDataViewModel.InputsData(recipientName = recipientName, streetAndBuildingNumber = street, postCode = postCode, city = city, phone = phone, email = email, taxNumber = taxNumber)
    }
}
