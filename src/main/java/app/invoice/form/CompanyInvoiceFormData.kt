/*
 * Holds five nullable company invoice inputs; the errors factory copies their stored errors for
 * fields it skips.
 */
package app.invoice.form

import form.validation.FormData
import pl.velvirix.lib_ui_common.InputData

internal data class CompanyInvoiceFormData(
    val companyName: InputData?,
    val taxNumber: InputData?,
    val streetAndBuildingNumber: InputData?,
    val postCode: InputData?,
    val city: InputData?
) : FormData
