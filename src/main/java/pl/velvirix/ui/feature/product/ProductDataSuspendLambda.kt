/*
 * Packs a department, comments, a questions query result and comment photos into one product data
 * value, keeping that argument order, so that these four loaded pieces can be merged by a single
 * suspend combining function.
 */
package pl.velvirix.ui.feature.product

import pl.velvirix.lib_service.model.Department
import pl.velvirix.lib_service.model.ProductComment
import pl.velvirix.lib_service.model.ProductCommentPhotoData
import pl.velvirix.lib_service.model.QuestionVm
import pl.velvirix.lib_service.model.QuestionsQueryResult

internal class ProductDataSuspendLambda : suspend (Department, List<ProductComment>,
		QuestionsQueryResult<QuestionVm>, List<ProductCommentPhotoData>) ->
		ProductViewModel.ProductData {
	override suspend operator fun invoke(
		department: Department,
		comments: List<ProductComment>,
		questions: QuestionsQueryResult<QuestionVm>,
		photos: List<ProductCommentPhotoData>
	) = ProductViewModel.ProductData(
		department,
		comments,
		questions,
		photos
	)
}
