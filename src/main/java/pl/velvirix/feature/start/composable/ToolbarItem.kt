/*
 * Holds the deferred title text for a single toolbar entry.
 */
package pl.velvirix.feature.start.composable

import pl.velvirix.lib_ui_common.DeferrableString

data class ToolbarItem(
    val title: DeferrableString
)
