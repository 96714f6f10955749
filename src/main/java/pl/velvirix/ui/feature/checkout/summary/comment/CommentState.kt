/*
 * Drawer state types; Comment holds the comment the drawer opens with.
 */
package pl.velvirix.ui.feature.checkout.summary.comment

import pl.velvirix.lib_ui_common.BatchEventsMarker

sealed class CommentState: BatchEventsMarker {
    data class Comment(
        val initialComment: String,
    ) : CommentState()
}
