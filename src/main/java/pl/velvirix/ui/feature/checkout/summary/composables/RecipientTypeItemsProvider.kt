/*
 * Supplies Compose preview data for the recipient type section: two RecipientTypeSectionItem
 * values with the same header text and change action, one for PrivateConsumer and one for Company.
 */
package pl.velvirix.ui.feature.checkout.summary.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import pl.velvirix.R
import pl.velvirix.lib_composables.SectionHeaderItem
import pl.velvirix.lib_ui_common.checkout.common.RecipientType
import pl.velvirix.lib_ui_common.resource

private class RecipientTypeItemsProvider : PreviewParameterProvider<RecipientTypeSectionItem> {
    /**
     * A preview that takes this provider is rendered once per value, which gives one preview for
     * each recipient type.
     */
    override val values: Sequence<RecipientTypeSectionItem> = sequenceOf(
        RecipientTypeSectionItem(
            sectionHeaderItem = SectionHeaderItem(
                text = resource(R.string.recipient_type_chooser_header),
                action = resource(R.string.label_change)
            ),
            recipientType = RecipientType.PrivateConsumer
        ),
        RecipientTypeSectionItem(
            sectionHeaderItem = SectionHeaderItem(
                text = resource(R.string.recipient_type_chooser_header),
                action = resource(R.string.label_change)
            ),
            recipientType = RecipientType.Company
        )
    )
}
