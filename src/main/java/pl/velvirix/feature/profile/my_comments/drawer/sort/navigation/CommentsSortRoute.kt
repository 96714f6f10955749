/*
 * A serializable navigation route that carries the sort data into the sort sheet.
 */
package pl.velvirix.feature.profile.my_comments.drawer.sort.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.profile.my_comments.CommentsSortData

@Serializable
data class CommentsSortRoute(
    val sortData: CommentsSortData,
)
