/*
 * Holds one optional error message per company invoice field. isEmpty is true only when all five
 * are null, meaning the form has no errors.
 */
package app.invoice.form

import form.validation.FormErrors
import pl.velvirix.lib_ui_common.DeferrableString

internal data class CompanyInvoiceFormErrors(
    val companyName: DeferrableString?,
    val taxNumber: DeferrableString?,
    val streetAndBuildingNumber: DeferrableString?,
    val postCode: DeferrableString?,
    val city: DeferrableString?
) : FormErrors {
    override val isEmpty: Boolean
        get() = companyName == null && taxNumber == null && streetAndBuildingNumber == null && postCode == null && city == null
}
