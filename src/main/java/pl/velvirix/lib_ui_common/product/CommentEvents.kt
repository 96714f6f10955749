/*
 * Holds a single string constant naming the comment-added event.
 */
package pl.velvirix.lib_ui_common.product

object CommentEvents {
    const val COMMENT_ADDED_EVENT = "commentAdded"
}
