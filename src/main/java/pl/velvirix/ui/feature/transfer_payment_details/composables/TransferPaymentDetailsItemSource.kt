/*
 * Supplies three sample items for the section's previews: one with only the main value, one with a
 * caption under the row, and one with a second copyable line. Together they exercise each optional
 * branch of the section.
 */
package pl.velvirix.ui.feature.transfer_payment_details.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import pl.velvirix.lib_ui_common.toDeferrableString

internal class TransferPaymentDetailsItemSource : PreviewParameterProvider<TransferPaymentDetailsCopyableSectionItem> {
    /**
     * Preview tooling reads this sequence in order. The third item's additional text already
     * contains a line break, so with the break the section adds, it shows as three lines.
     */
    override val values: Sequence<TransferPaymentDetailsCopyableSectionItem> = sequenceOf(
        TransferPaymentDetailsCopyableSectionItem(
            title = "Kwota:".toDeferrableString(),
            copyableText = "1290,00 zł".toDeferrableString(),
            copyableAdditionalText = null,
            additionalDescription = null
        ),
        TransferPaymentDetailsCopyableSectionItem(
            title = "Numer konta:".toDeferrableString(),
            copyableText = "12 3456 7890 1234 5678 9012 3456".toDeferrableString(),
            copyableAdditionalText = null,
            additionalDescription = "Bank Bankowy S.A. Oddział na Zadupiu".toDeferrableString()
        ),
        TransferPaymentDetailsCopyableSectionItem(
            title = "Odbiorca:".toDeferrableString(),
            copyableText = "JanuszPOL sp. z o.o.".toDeferrableString(),
            copyableAdditionalText = "ul. Pofalowana 21/37\n12-345 Wiocha zabita dechami".toDeferrableString(),
            additionalDescription = null
        )
    )
}
