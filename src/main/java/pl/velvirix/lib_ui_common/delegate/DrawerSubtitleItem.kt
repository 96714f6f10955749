/*
 * Wraps the deferred text that DrawerSubtitle resolves when it composes.
 */
package pl.velvirix.lib_ui_common.delegate

import pl.velvirix.lib_ui_common.DeferrableString

data class DrawerSubtitleItem(
    val text: DeferrableString
)
