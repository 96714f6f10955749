package pl.velvirix.lib_ui_common.delegate

import pl.velvirix.lib_ui_common.DeferrableString

/**
 * Header row text, where hasDescription makes NavigationHeaderDelegate underline it and forward
 * clicks.
 */
data class NavigationHeaderItem(val text: DeferrableString,  val hasDescription:Boolean = false)
