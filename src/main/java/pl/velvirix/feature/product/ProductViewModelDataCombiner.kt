/*
 * Packs the department, comments, questions and comment photos into one
 * ProductViewModel.ProductData, passing each argument through unchanged in the same order. It does
 * no loading or transformation of its own, so any combining of sources happens in its caller.
 */
package pl.velvirix.feature.product

import pl.velvirix.lib_service.model.Department
import pl.velvirix.lib_service.model.ProductComment
import pl.velvirix.lib_service.model.ProductCommentPhotoData
import pl.velvirix.lib_service.model.QuestionVm
import pl.velvirix.lib_service.model.QuestionsQueryResult

private suspend fun combineProductData(
    department: Department,
    comments: List<ProductComment>,
    questions: QuestionsQueryResult<QuestionVm>,
    commentPhotos: List<ProductCommentPhotoData>
): ProductViewModel.ProductData = ProductViewModel.ProductData(department, comments, questions, commentPhotos)
