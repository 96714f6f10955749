/*
 * Opens comments for a product once variantFlow yields a result. A failure is only reported. A
 * success navigates either to the comments list or, when there are no comments yet, to the
 * new-comment route.
 */
package pl.velvirix.ui.feature.product

import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.awaitResult
import pl.velvirix.lib_navigation.NavigationRoutes
import pl.velvirix.lib_navigation.routeCommand
import pl.velvirix.lib_service.model.HotShot
import pl.velvirix.lib_service.model.ProductDetails

internal suspend fun ProductViewModel.openProductComments(
    productDetails: ProductDetails,
    variantCode: String?
) {
    // Suspends until variantFlow produces a ResponseResult, so navigation waits for it.
    val variantResponse = variantFlow.awaitResult()
    when (variantResponse) {
        is ResponseResult.Error -> try {
            errorHandler.report(variantResponse.throwable)
        } catch (e: Exception) {
            errorHandler.report(e)
        }
        is ResponseResult.Success -> try {
            // A null variant is allowed and only sets the last route flag to false. For example,
            // commentCount 3 with no variant opens the list route with false.
            val mainVariant = variantResponse.data as HotShot?
            // Products without comments open the route for writing the first one
            val navigationPath = if (productDetails.commentCount > 0) {
                NavigationRoutes.commentsRoute(
                    productDetails.id,
                    variantCode,
                    mainVariant != null
                )
            } else {
                NavigationRoutes.newCommentRoute(productDetails.id)
            }
            navigateTo(
                routeCommand(navigationPath)
            )
        } catch (e: Exception) {
            // Any failure while building the route or navigating is reported rather than rethrown.
            errorHandler.report(e)
        }
    }.exhaustive
}
