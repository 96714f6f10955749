package recipientsdata

import form.validation.FormErrors
import pl.velvirix.lib_ui_common.DeferrableString

data class RecipientsDataFormErrors(
    val recipientName: DeferrableString?,
    val streetAndBuildingNumber: DeferrableString?,
    val postCode: DeferrableString?,
    val city: DeferrableString?,
    val phone: DeferrableString?,
    val email: DeferrableString?,
) : FormErrors {
    override val isEmpty: Boolean
        get() = recipientName == null && streetAndBuildingNumber == null && postCode == null &&
            city == null && phone == null && email == null
}
