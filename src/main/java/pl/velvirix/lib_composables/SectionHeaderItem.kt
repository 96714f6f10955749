/*
 * Holds a section header's text, an optional action label and an untyped tag.
 */
package pl.velvirix.lib_composables

import pl.velvirix.lib_ui_common.DeferrableString

data class SectionHeaderItem(
    val text: DeferrableString,
    val action: DeferrableString? = null,
    val tag: Any? = null,
)
