/*
 * Holds the text for one copyable payment-detail row: a title, a copyable value, optional extra
 * lines, and an optional tag.
 */
package pl.velvirix.ui.feature.transfer_payment_details.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class TransferPaymentDetailsCopyableSectionItem(
    val title: DeferrableString,
    val copyableText: DeferrableString,
    val copyableAdditionalText: DeferrableString?,
    val additionalDescription: DeferrableString?,
    val tag: Any? = null,
)
