package pl.velvirix.feature.product

import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_service.model.ProductComment
import pl.velvirix.lib_service.model.ProductCommentPhotoData
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_service.model.QuestionVm
import pl.velvirix.lib_service.model.QuestionsQueryResult

/**
 * Bundles one product's details with its comments, questions, photos and badges; only
 * featuredComments, questionsResult and commentsPhotos may be null.
 */
internal data class ProductDetailsData(
  val product: ProductDetails,
  val featuredComments: List<ProductComment>?,
  val questionsResult: QuestionsQueryResult<QuestionVm>?,
  val commentsPhotos: List<ProductCommentPhotoData>?,
  val badgeDataList: List<ContentRepository.BadgeData>
)
