/*
 * Kinds of rating notice, parcelable so a Notice route can carry one.
 */
package pl.velvirix.lib_ui_common.five_star_rating_system_notice

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class FiveStarRatingSystemNoticeType : Parcelable {
    UserRatings,
    ProductReviews
}
