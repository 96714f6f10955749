/*
 * Adds one unit of a product to the basket, first checking any buy limit on the product against
 * the count already in the current basket. The basket is read once from the basket manager's state
 * flow. Success navigates to add-to-basket recommendations. A limit breach, a
 * box-product-already-exists API error or any other failure goes to its own callback or to a
 * warning dialog. Nothing is returned, so callers see the outcome only through the three lambdas.
 */
package pl.velvirix.feature.product.common.usecase

import kotlinx.coroutines.flow.map
import pl.velvirix.feature.product.common.ProductBuyCountExceededException
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.intOrZero
import pl.velvirix.lib_common.mapToNullable
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_service.model.ValidationCode
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestOrigin
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestTarget

class ProductAddToBasketUseCase(
    private val basketManager: BasketManager,
) {
    suspend fun addToBasket(
        productDetails: ProductDetails,
        isProductInBoxRolledItems: Boolean,
        listEventLocation: EventLocation? = null,
        campaignId: String? = null,
        experienceId: String? = null,
        onNavigate: (NavigationCommand) -> Unit,
        onProductBuyCountExceeded: (ProductBuyCountExceededException) -> Unit,
        onFailure: (Throwable) -> Unit,
    ) {
        // Sorts failures into three routes: buy-limit exceptions go to onProductBuyCountExceeded,
        // API errors carrying the box-exists code open the box warning dialog for this product id,
        // and everything else goes to onFailure.
        fun onFailedValidation(exception: Throwable) {
            when (exception) {
                is ProductBuyCountExceededException -> {
                    onProductBuyCountExceeded(exception)
                }
                is ApiErrorsException -> {
                    // A single matching error code is enough to show the dialog, even if the
                    // exception carries other errors too.
                    val isBasketBoxProductExists = exception.errors.any {
                        it.code == "BasketBoxProductAlreadyExist"
                    }
                    if (isBasketBoxProductExists) {
                        val warningDialogArgs = NavigationRoute.BoxWarningDialog(
                            requestOrigin = BoxWarningRequestOrigin.Product(productDetails.id),
                            requestTarget = BoxWarningRequestTarget.BasketBoxProductAlreadyExist,
                        )
                        onNavigate(warningDialogArgs.toDestinationArgs())
                    } else {
                        onFailure(exception)
                    }
                }
                else -> onFailure(exception)
            }
        }

        // Takes only the first emitted basket state. The mapping lambda receives that basket,
        // which may be null.
        val result = basketManager.stateFlow
            .map { it.toNullable() }
            .firstAsResult()
            .map { basket ->
                try {
                    val productLimitationAlias = productDetails.productLimitation
                    // With no limitation on the product, or no basket loaded yet, the product is
                    // added without any limit check.
                    if (productLimitationAlias == null || basket == null) {
                        basketManager.addProduct(
                            productId = productDetails.id,
                            count = 1,
                            eventLocation = listEventLocation.orDefault(EventLocation.Product),
                            nonLoggedUserRolledBoxId = null,
                            skipValidations = null,
                            campaignId = campaignId,
                            experienceId = experienceId,
                        )
                    } else {
                        // Uses the count of the first basket line with this product id, or 0 when
                        // there is no such line or its count is null.
                        val currentCount = basket.items.orEmpty().firstOrNull { basketItem ->
                            basketItem.productId == productDetails.id
                        }?.count.intOrZero()
                        val maxBuyLimit = productLimitationAlias.maxBuyCount
                        // For example, with a maxBuyCount of 3, a current count of 2 adds one more
                        // unit, while a current count of 3 fails with the limit exception.
                        if (currentCount < maxBuyLimit) {
                            basketManager.addProduct(
                                productId = productDetails.id,
                                count = 1,
                                eventLocation = listEventLocation.orDefault(EventLocation.Product),
                                nonLoggedUserRolledBoxId = null,
                                skipValidations = null,
                                campaignId = campaignId,
                                experienceId = experienceId,
                            )
                        } else {
                            // The limit-specific exception carries maxBuyLimit. Any other
                            // validation code throws through error(), and the catch below turns
                            // that into a plain failure routed to onFailure.
                            ResponseResult.Failure<Unit>(
                                exception = when (productLimitationAlias.validationCode) {
                                    ValidationCode.ProductLimitOnSale -> ProductBuyCountExceededException.Sale(maxBuyLimit)
                                    ValidationCode.ProductLimitOnHotShot -> ProductBuyCountExceededException.HotShot(maxBuyLimit)
                                    ValidationCode.ProductLimitOnSKU -> ProductBuyCountExceededException.SKU(maxBuyLimit)
                                    ValidationCode.ProductLimitOnCategory -> ProductBuyCountExceededException.Category(maxBuyLimit)
                                    else -> error("Unsupported validation code: ${productLimitationAlias.validationCode}")
                                },
                            )
                        }
                    }
                } catch (exception: Exception) {
                    // Exceptions from addProduct or from the limit branch become a Failure, so
                    // they reach onFailedValidation instead of escaping the mapping.
                    ResponseResult.Failure<Unit>(exception)
                }
            }

        try {
            when (result) {
                is ResponseResult.Success<*> -> {
                    // A discount code is passed only when the product is not among the box rolled
                    // items and its promotion code is non-empty. The non-null assertion below
                    // relies on this check.
                    val discountCode = if (isProductInBoxRolledItems || productDetails.productPromotionInfo?.code.isNullOrEmpty()) {
                        null
                    } else {
                        productDetails.productPromotionInfo!!.code
                    }
                    onNavigate(NavigationRoute.AddToBasketRecommendations(productDetails.id, discountCode).toDestinationArgs())
                }
                is ResponseResult.Failure -> {
                    onFailedValidation(result.exception)
                }
            }.exhaustive
        } catch (e: Exception) {
            // Catches exceptions thrown while handling the result, including from the onNavigate
            // callback, and routes them through the same failure sorting.
            onFailedValidation(e)
        }
    }
}
