/*
 * Holds the not-yet-resolved text for one centered line in a list.
 */
package pl.velvirix.ui.common.delegate

import pl.velvirix.lib_ui_common.DeferrableString

data class CenteredTextItem(val text: DeferrableString)
