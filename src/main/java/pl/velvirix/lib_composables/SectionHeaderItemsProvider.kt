/*
 * Supplies sample section headers to Compose previews: one with an action label and one without.
 */
package pl.velvirix.lib_composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import pl.velvirix.lib_ui_common.toDeferrableString

class SectionHeaderItemsProvider : PreviewParameterProvider<SectionHeaderItem> {
    /**
     * The samples are built once per provider instance, and values wraps them in a new sequence on
     * each read.
     */
    private val samples: List<SectionHeaderItem> =
        listOf(
            SectionHeaderItem(text = "Section header".toDeferrableString(), action = "Action".toDeferrableString(), tag = null),
            SectionHeaderItem(text = "Section header".toDeferrableString(), action = null, tag = null)
        )
    override val values: Sequence<SectionHeaderItem>
        get() = samples.asSequence()
}
