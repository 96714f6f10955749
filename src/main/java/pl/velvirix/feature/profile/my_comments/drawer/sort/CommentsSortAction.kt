/*
 * Defines the comments sort drawer's action type; its one case carries the chosen
 * CommentsSortData.
 */
package pl.velvirix.feature.profile.my_comments.drawer.sort

import pl.velvirix.lib_ui_common.BatchEventsMarker
import pl.velvirix.lib_ui_common.profile.my_comments.CommentsSortData

sealed class CommentsSortAction : BatchEventsMarker {
    data class Sort(val sortData: CommentsSortData) : CommentsSortAction()
}
