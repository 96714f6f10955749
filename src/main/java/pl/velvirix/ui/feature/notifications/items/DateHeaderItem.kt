/*
 * Holds a date heading's text, left unresolved until the header is composed.
 */
package pl.velvirix.ui.feature.notifications.items

import pl.velvirix.lib_ui_common.DeferrableString

data class DateHeaderItem(val dateText: DeferrableString)
