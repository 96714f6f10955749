/*
 * Holds a list of sort option labels plus a default label, serializable and parcelable for passing
 * between screens.
 */
package pl.velvirix.lib_ui_common.profile.my_comments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.DeferrableString

@Serializable
@Parcelize
data class CommentsSortData(
    val sortOptions: List<@Contextual DeferrableString>,
    @Contextual val defaultSortOption: DeferrableString,
) : Parcelable
