/*
 * Immutable data pairing a section header with default data for the recipients details section.
 */
package pl.velvirix.ui.feature.checkout.summary.composables

import pl.velvirix.lib_composables.SectionHeaderItem
import pl.velvirix.lib_composables.default_data.DefaultDataItem

public data class RecipientsDetailsSectionItem(public val sectionHeaderItem: SectionHeaderItem, public val defaultDataItem: DefaultDataItem)
