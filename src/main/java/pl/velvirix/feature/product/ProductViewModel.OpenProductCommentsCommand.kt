/*
 * Decides where to go when product comments are opened. It reads the first value of the view
 * model's hot shot flow as a result. On success it navigates to the product promotions screen if
 * the product has comments, passing whether a hot shot exists, or to the add-comment screen
 * otherwise. On failure it hands the exception to the error handler.
 */
package pl.velvirix.feature.product

import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_service.model.ProductDetails

internal class OpenProductCommentsCommand(
    private val model: ProductViewModel,
    private val details: ProductDetails,
    private val formattedPromoPrice: String
) {

    suspend operator fun invoke() {
        // Exceptions thrown while handling the result are reported, not propagated
        when (val result = model.hotShotFlow.firstAsResult()) {
            is ResponseResult.Success -> try {
                when {
                    // A comment count of zero or below falls through to the add-comment route.
                    details.commentsCount > 0 -> {
                        val promotionsArguments = ProductDirections.newProductPromotions(
                            productId = details.id,
                            formattedPromoPrice = formattedPromoPrice,
                            hasHotShot = result.value != null
                        )
                        // hasHotShot is true only when the first hot shot value was non-null.
                        model.emitNavigation(promotionsArguments.toNavArgs())
                    }
                    else -> {
                        model.emitNavigation(
                            NavigationRoute.AddProductComment(
                                productId = details.id,
                                requestCode = 0,
                                triggerScrollToComments = false,
                                autoOpenBottomSheet = false
                            ).toDestinationArgs()
                        )
                    }
                }
            } catch (e: Exception) {
                model.errorHandler.handleError(e)
            }
            is ResponseResult.Failure -> try {
                model.errorHandler.handleError(result.exception)
            } catch (e: Exception) {
                // A failure thrown by the error handler itself is passed back to it once more.
                model.errorHandler.handleError(e)
            }
        }.exhaustive
    }
}
