/*
 * Merges five separately obtained pieces of product data into one ProductDetailsData, as a
 * stateless singleton that implements Function5 and so can be passed wherever a five-argument
 * function is expected.
 */
package pl.velvirix.feature.product

import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_service.model.ProductComment
import pl.velvirix.lib_service.model.ProductCommentPhotoData
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_service.model.QuestionVm
import pl.velvirix.lib_service.model.QuestionsQueryResult

private object ProductDataCombiner : Function5<
  ProductDetails,
  List<ProductComment>?,
  QuestionsQueryResult<QuestionVm>,
  List<ProductCommentPhotoData>,
  List<ContentRepository.BadgeData>,
  ProductDetailsData
  > {

  // Only featuredComments may be null here; questionsResult and commentsPhotos are non-null in
  // this signature even though ProductDetailsData accepts null for them.
  override fun invoke(
    product: ProductDetails,
    featuredComments: List<ProductComment>?,
    questionsResult: QuestionsQueryResult<QuestionVm>,
    commentsPhotos: List<ProductCommentPhotoData>,
    badgeDataList: List<ContentRepository.BadgeData>
  ) = ProductDetailsData(product, featuredComments, questionsResult, commentsPhotos, badgeDataList)
}
