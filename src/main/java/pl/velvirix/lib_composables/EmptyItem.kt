/*
 * Holds the deferred message that Empty resolves and displays.
 */
package pl.velvirix.lib_composables

import pl.velvirix.lib_ui_common.DeferrableString

data class EmptyItem(val message: DeferrableString)
