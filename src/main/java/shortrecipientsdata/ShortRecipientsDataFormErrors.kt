package shortrecipientsdata

import form.validation.FormErrors
import pl.velvirix.lib_ui_common.DeferrableString

data class ShortRecipientsDataFormErrors(
    val recipientName: DeferrableString?,
    val phone: DeferrableString?,
    val email: DeferrableString?,
) : FormErrors {
    override val isEmpty: Boolean
        get() = recipientName == null && phone == null && email == null
}
