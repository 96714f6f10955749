/*
 * Immutable state of one consent entry: its checked flag, texts, optional helper texts, nesting
 * and required-error flags, with equality and copy from the data class.
 */
package pl.velvirix.lib_composables

import pl.velvirix.lib_ui_common.DeferrableString

data class ConsentItem(
    val tag: Any? = null,
    val checked: Boolean,
    val title: String,
    val description: String?,
    val helperTitle: DeferrableString? = null,
    val helperMessage: DeferrableString? = null,
    val nested: Boolean,
    val required: Boolean,
    val showRequiredError: Boolean,
    val testTag: String? = null,
)
