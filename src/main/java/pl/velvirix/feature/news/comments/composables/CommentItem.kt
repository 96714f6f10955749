/*
 * Display data for one comment: a deferred author label and plain text.
 */
package pl.velvirix.feature.news.comments.composables

import pl.velvirix.lib_ui_common.DeferrableString

internal data class CommentItem(
    val author: DeferrableString,
    val comment: String
)
