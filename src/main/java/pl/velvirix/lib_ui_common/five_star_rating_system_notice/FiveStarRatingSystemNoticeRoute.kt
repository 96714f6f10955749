/*
 * Navigation targets for the rating notice: the notice itself for a given type, or a follow-up
 * screen identified by a news id.
 */
package pl.velvirix.lib_ui_common.five_star_rating_system_notice

import android.os.Parcelable
import pl.velvirix.lib_ui_common.BatchEventsMarker
import kotlinx.parcelize.Parcelize

sealed class FiveStarRatingSystemNoticeRoute : Parcelable, BatchEventsMarker {

    @Parcelize
    data class Notice(
        val noticeType: FiveStarRatingSystemNoticeType
    ) : FiveStarRatingSystemNoticeRoute()

    @Parcelize
    data class KnowMore(val newsId: String) : FiveStarRatingSystemNoticeRoute()
}
