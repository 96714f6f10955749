/*
 * Holds what the recipient type summary section shows: its header item and the chosen
 * RecipientType.
 */
package pl.velvirix.ui.feature.checkout.summary.composables

import pl.velvirix.lib_composables.SectionHeaderItem
import pl.velvirix.lib_ui_common.checkout.common.RecipientType

data class RecipientTypeSectionItem(
    val sectionHeaderItem: SectionHeaderItem,
    val recipientType: RecipientType,
)
