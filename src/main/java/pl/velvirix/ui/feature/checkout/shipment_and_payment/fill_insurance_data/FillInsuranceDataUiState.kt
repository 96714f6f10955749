/*
 * Holds the fill-insurance-data screen state: the required FillInsuranceDataType, form InputData,
 * an optional message and ViewEvent command, and a loading flag that defaults to false.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.fill_insurance_data

import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.FillInsuranceDataType

internal data class FillInsuranceDataUiState(
    val fillInsuranceDataType: FillInsuranceDataType,
    val inputData: InputData = InputData(),
    val uiMessage: UIMessage? = null,
    val command: FillInsuranceDataViewModel.ViewEvent? = null,
    val loading: Boolean = false
)
