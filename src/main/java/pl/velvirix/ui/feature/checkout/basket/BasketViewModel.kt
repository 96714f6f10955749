package pl.velvirix.ui.feature.checkout.basket

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.velvirix.lib_analytics.AnalyticsProduct
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_ui_common.snackbarFromThrowable

/** Handles the selection of an addition option:
 * (1) adds or updates the service on the basket product, (2) logs analytics and continues with the next basket step.
 * Any failure is reported and shown with a retry action.
 */
fun onComplexAdditionOptionSelected(
    productId: String,
    optionId: String?,
    name: String,
    price: Double,
    serviceId: String,
    basketItemId: String,
    isUpdate: Boolean,
    category: String?,
    producerName: String?
) {
    viewModelScope.launch {
        val operationResult = when {
            isUpdate -> basketManager.updateAddition(productId, optionId, serviceId, basketItemId)
            else -> basketManager.addAdditionWithRelatedProduct(productId, optionId, serviceId, basketItemId)
        }

        // The retry action calls this function again with the same arguments, so it repeats the
        // basket add or update and not just the step that failed.
        fun handleFailure(error: Throwable) {
            errorReporter.handleError(error)
            errorState.value = error.snackbarFromThrowable(retryAction = {
                onComplexAdditionOptionSelected(productId, optionId, name, price, serviceId, basketItemId,
                    isUpdate, category, producerName)
            })
        }

        when (operationResult) {
            is ResponseResult.Failure -> try {
                handleFailure(operationResult.exception)
            } catch (e: Exception) {
                handleFailure(e)
            }
            is ResponseResult.Success -> try {
                val location = EventLocation.Basket
                val products = listOf(AnalyticsProduct(
                    AnalyticsProduct.CategoryData(category.orDefault("Additional Services"), null),
                    null,
                    null,
                    producerName,
                    optionId.orEmpty(),
                    name,
                    price,
                    location.location
                ))

                // On update, the same product list is logged as removed and then added.
                if (isUpdate) {
                    analytics.logRemoveFromBasket(products)
                }
                analytics.logAddToBasket(location, products)

                // An update toggles hidden items. An add with an option fetches related products.
                // An add without an option refreshes the summary.
                when {
                    isUpdate -> {
                        toggleHiddenItems()
                    }
                    optionId != null -> {
                        fetchRelatedProducts()
                    }
                    else -> updateSummary()
                }
            } catch (e: Exception) {
                handleFailure(e)
            }
        }.exhaustive
    }
}
