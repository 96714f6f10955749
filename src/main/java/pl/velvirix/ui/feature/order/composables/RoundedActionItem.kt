/*
 * Immutable data for one row with a title and an action icon. The left icon, content description,
 * tag and test tag default to null, and the row is enabled by default.
 */
package pl.velvirix.ui.feature.order.composables

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.XDResources

data class RoundedActionItem(
    val title: DeferrableString,
    val actionIcon: XDResources.Icon,
    val leftIcon: XDResources.Icon? = null,
    val enabled: Boolean = true,
    val contentDescription: DeferrableString? = null,
    val tag: Any? = null,
    val testTag: String? = null
)
