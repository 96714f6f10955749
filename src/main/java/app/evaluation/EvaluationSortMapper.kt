/*
 * Converts comment and product evaluation sort orders into deferred string labels, and finds the
 * sort again from a label. The create-time labels are shared by both enums, but each lookup
 * searches only its own enum.
 */
package app.evaluation

import pl.velvirix.feature.profile.ProfileResources
import pl.velvirix.lib_repository.model.CommentsToEvaluateSort
import pl.velvirix.lib_repository.model.EvaluatedProductsSort
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.resource

object EvaluationSortMapper {

    /**
     * The when has no else, so a new enum entry fails to compile until it is given a label; the
     * chosen string id is wrapped by resource().
     */
    fun CommentsToEvaluateSort.commentsSortLabel(): DeferrableString = when(this) {
        CommentsToEvaluateSort.CreateTimeDesc -> ProfileResources.ProfileStringIds.sortCreateTimeDesc
        CommentsToEvaluateSort.CreateTimeAsc -> ProfileResources.ProfileStringIds.sortCreateTimeAsc
        CommentsToEvaluateSort.ProductNameAsc -> ProfileResources.ProfileStringIds.sortProductNameAsc
        CommentsToEvaluateSort.ProductNameDesc -> ProfileResources.ProfileStringIds.sortProductNameDesc
    }.resource()

    fun EvaluatedProductsSort.productsSortLabel(): DeferrableString = when(this) {
        EvaluatedProductsSort.CreateTimeDesc -> ProfileResources.ProfileStringIds.sortCreateTimeDesc
        EvaluatedProductsSort.CreateTimeAsc -> ProfileResources.ProfileStringIds.sortCreateTimeAsc
        EvaluatedProductsSort.RatingDesc -> ProfileResources.ProfileStringIds.sortRatingDesc
        EvaluatedProductsSort.RatingAsc -> ProfileResources.ProfileStringIds.sortRatingAsc
    }.resource()

    /**
     * The reverse lookup compares labels with ==, so each entry needs a distinct label; a label
     * that matches no entry makes first throw NoSuchElementException.
     */
    fun DeferrableString.findCommentsSort(): CommentsToEvaluateSort = CommentsToEvaluateSort.entries.first { it.commentsSortLabel() == this }
    fun DeferrableString.findProductsSort(): EvaluatedProductsSort = EvaluatedProductsSort.entries.first { it.productsSortLabel() == this }

}
