/*
 * Reloads one product's detail page each time a department value is emitted, running inside the
 * view model's loading wrapper and writing the outcome into the view model's state flows. The
 * product details request runs first. Only if it succeeds are featured comments, questions,
 * comment photos and badges loaded and combined into one ProductDetailsData, and then promotion
 * details are loaded. If any step fails, the page state is cleared and a snackbar is shown whose
 * retry calls getProduct again with the same ids. On success, analytics events are logged before
 * the state is filled in.
 */
package pl.velvirix.feature.product

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.toSuccess
import pl.velvirix.lib_service.model.Department
import pl.velvirix.lib_ui_common.extensions.toAnalyticsProductDetails
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.snackbarWithDuration

/**
 * productId and selectCommentId stay fixed for every emission. selectCommentId is captured by each
 * retry action and, when non-null, becomes a snackbar after a successful load.
 */
internal class CategoryCollector(
    private val viewModel: ProductViewModel,
    private val productId: String,
    private val selectCommentId: Int?
) : FlowCollector<ua.b<Department>> {

    override suspend fun emit(value: ua.b<Department>) {
        val vm = viewModel
        // Each emission sets the source to PRODUCT, stops the refresh indicator and clears
        // loadedSections before loading, so every department change starts from an empty set of
        // loaded sections.
        vm.updateSource(ProductViewModel.ProductSource.PRODUCT)
        vm.isRefreshing.update { false }
        vm.loadedSections.clear()

        vm.withLoading(vm.loadingState) {
            // The selected department narrows the product details request
            val departmentId = value.a()?.getIdValue()?.toInt()
            val departmentFilter = ua.c_2.a(departmentId)

            val productDetailsResponse = vm.productRepository.getProductDetails(
                productId,
                false,
                true,
                departmentFilter
            )

            // A failure is rewrapped so both branches yield the same ResponseResult type. The four
            // follow-up loads run one after another, and only when the details call succeeded.
            val flatMappedResult = when (productDetailsResponse) {
                is ResponseResult.Failure -> ResponseResult.Failure(productDetailsResponse.exception)
                is ResponseResult.Success -> {
                    // An exception from any loader or from the zip becomes a Failure here, so it
                    // reaches the shared failure handling below instead of escaping withLoading.
                    try {
                        val data = productDetailsResponse.value
                        val data2 = data.toSuccess()

                        val featured = vm.loadFeaturedComments(productId)
                        val questions = vm.loadQuestions(productId)
                        val photos = vm.loadCommentPhotos(productId)
                        val badges = vm.loadBadges(productId)

                        val zipped = ResponseResults.zip5With(
                            data2,
                            featured,
                            questions,
                            photos,
                            badges
                        ) { productDetails, featuredCommentList, questions, commentPhotos, badges ->
                            ProductDetailsData(
                                productDetails = productDetails,
                                featuredCommentList = featuredCommentList,
                                questions = questions,
                                commentPhotos = commentPhotos,
                                badges = badges
                            )
                        }

                        // loadPromotionDetails runs only when the combined result is a Success.
                        // Its return value is not used, so only an exception thrown by it changes
                        // the outcome, turning the whole load into a Failure.
                        if (zipped is ResponseResult.Success) {
                            try {
                                vm.loadPromotionDetails(productId)
                                zipped
                            } catch (e: Exception) {
                                ResponseResult.Failure(e)
                            }
                        } else {
                            zipped
                        }
                    } catch (e: Exception) {
                        ResponseResult.Failure(e)
                    }
                }
            }

            when (flatMappedResult) {
                is ResponseResult.Failure -> {
                    // The reset is wrapped in try. If reporting or clearing throws, that exception
                    // is reported in turn, the same fields are cleared and its snackbar is shown
                    // instead.
                    try {
                        val error = flatMappedResult.exception
                        vm.errorReporter.handleError(error)
                        vm.requestStartedAt.update { null }
                        vm.requestFinishedAt.update { null }
                        vm.timerEndMillis.update { null }
                        vm.timerStartMillis.update { null }
                        vm.deliveryTimeMillis.update { null }
                        vm.productDetails.update { null }
                        vm.selectionState.reset()
                        vm.hotShot.update { null }
                        vm.featuredComments.update { null }
                        vm.questions.update { null }
                        vm.commentPhotos.update { null }
                        vm.promotionDetails.update { null }

                        // The retry closure captures productId and selectCommentId, so pressing
                        // retry reloads the same product with the same comment selection.
                        vm.uiStateFlowOf.update {
                            error.snackbarFromThrowable(
                                onRetry = { vm.getProduct(productId, selectCommentId) }
                            )
                        }
                    } catch (e: Exception) {
                        vm.errorReporter.handleError(e)
                        vm.requestStartedAt.update { null }
                        vm.requestFinishedAt.update { null }
                        vm.timerEndMillis.update { null }
                        vm.timerStartMillis.update { null }
                        vm.deliveryTimeMillis.update { null }
                        vm.productDetails.update { null }
                        vm.selectionState.reset()
                        vm.hotShot.update { null }
                        vm.featuredComments.update { null }
                        vm.questions.update { null }
                        vm.commentPhotos.update { null }
                        vm.promotionDetails.update { null }

                        vm.uiStateFlowOf.update {
                            e.snackbarFromThrowable(
                                onRetry = { vm.getProduct(productId, selectCommentId) }
                            )
                        }
                    }
                }
                is ResponseResult.Success -> {
                    try {
                        val data = flatMappedResult.value
                        // The three analytics calls run before any state is written. An exception
                        // from any of them therefore lands in the catch below and clears the page
                        // even though the data loaded.
                        vm.analytics.logProductViewed(
                            productId,
                            false,
                            data.productDetails.priceInfoAlias.price
                        )

                        // Only a virtual assistant origin is reported with the product details
                        val productDetailsAnalytics = data.productDetails.toAnalyticsProductDetails(
                            vm.eventLocation.takeIf { it == EventLocation.EvdaLia },
                            data.badges.map { it.titleValue }
                        )
                        vm.analytics.logProductDetails(productDetailsAnalytics)
                        vm.analytics.logTabSwitch()

                        // Timers, delivery time, hotShot and the selection are reset, while the
                        // loaded values replace whatever an earlier emission left behind.
                        vm.requestStartedAt.update { null }
                        vm.requestFinishedAt.update { null }
                        vm.timerEndMillis.update { null }
                        vm.timerStartMillis.update { null }
                        vm.badges.update { data.badges }
                        vm.deliveryTimeMillis.update { null }
                        vm.productDetails.update { data.productDetails }
                        vm.selectionState.reset()
                        vm.hotShot.update { null }
                        vm.featuredComments.update { data.featuredCommentList }
                        vm.questions.update { data.questions }
                        vm.commentPhotos.update { data.commentPhotos }

                        // For example, selectCommentId 42 shows the snackbar built from
                        // resource(42), while null leaves uiStateFlowOf unchanged.
                        if (selectCommentId != null) {
                            vm.uiStateFlowOf.update { resource(selectCommentId).snackbarWithDuration() }
                        }
                    } catch (e: Exception) {
                        // Fields already written by the success path above are nulled again here,
                        // so a partial update does not stay on screen.
                        vm.errorReporter.handleError(e)
                        vm.requestStartedAt.update { null }
                        vm.requestFinishedAt.update { null }
                        vm.timerEndMillis.update { null }
                        vm.timerStartMillis.update { null }
                        vm.deliveryTimeMillis.update { null }
                        vm.productDetails.update { null }
                        vm.selectionState.reset()
                        vm.hotShot.update { null }
                        vm.featuredComments.update { null }
                        vm.questions.update { null }
                        vm.commentPhotos.update { null }
                        vm.promotionDetails.update { null }

                        vm.uiStateFlowOf.update {
                            e.snackbarFromThrowable(
                                onRetry = { vm.getProduct(productId, selectCommentId) }
                            )
                        }
                    }
                }
            }.exhaustive
        }
    }
}
