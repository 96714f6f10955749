/*
 * Sorts rating statistics highest first by passing the arguments to compareValues in reverse, so
 * ratings 5 and 3 give compareValues(3, 5) below zero and 5 comes first.
 */
package pl.velvirix.ui.feature.product.comments

import java.util.Comparator

import pl.velvirix.lib_service.model.CommentRatingStatistics

// Orders statistics in descending order.
class RatingStatisticsComparator : Comparator<CommentRatingStatistics> {
    override fun compare(o1: CommentRatingStatistics, o2: CommentRatingStatistics) = compareValues(o2.rating, o1.rating)
}
