/*
 * Immutable radio row state; tag carries caller data back on click.
 */
package pl.velvirix.lib_ui_common.delegate

import pl.velvirix.lib_ui_common.DeferrableString

data class RadioOptionItem(val text: DeferrableString, val checked: Boolean = false, val tag: Any? = null)
