/*
 * Immutable data for one multiline item: a deferred header, optional text and info, and an untyped
 * tag.
 */
package pl.velvirix.ui.feature.order.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class RoundedMultilineTextWithInfoItem(
    val header: DeferrableString,
    val text: String?,
    val info: DeferrableString? = null,
    val tag: Any? = null
)
