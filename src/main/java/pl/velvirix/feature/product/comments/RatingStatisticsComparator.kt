/*
 * Orders rating statistics by rank from highest to lowest.
 */
package pl.velvirix.feature.product.comments

import pl.velvirix.lib_service.model.CommentRatingStatistics

class RatingStatisticsComparator : Comparator<CommentRatingStatistics> {
    override fun compare(
        a: CommentRatingStatistics,
        b: CommentRatingStatistics,
    ): Int {
        // The arguments are swapped to get descending order, so a rank of 5 sorts before a rank of
        // 3.
        return compareValues(b.rank, a.rank)
    }
}
