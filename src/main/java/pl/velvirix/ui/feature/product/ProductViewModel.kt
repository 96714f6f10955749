/*
 * Helpers for the product screen: a filter that keeps the purchase lists holding a given product
 * id, flow mappers that turn a source Flow into values for display, and a click handler for
 * recommended or substitute products. Each mapper wraps one Flow and returns a new Flow from map,
 * so each derived value is computed per emitted item. The click handler reads the first variant
 * result, records an analytics event, then navigates to the clicked product.
 */
package pl.velvirix.ui.feature.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.velvirix.NavGraphDirections
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.awaitFirst
import pl.velvirix.lib_common.withHotShotPrice
import pl.velvirix.lib_navigation.toNavCommand
import pl.velvirix.lib_service.model.CustomerPurchaseListInfo
import pl.velvirix.lib_service.model.HotShot
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_ui_common.extensions.toAnalyticsItem
import pl.velvirix.lib_ui_common.extensions.toAnalyticsProductItem
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.ui.feature.product.model.ProductBasicData
import pl.velvirix.ui.model.ProductOnShoppingList

class ProductViewModel {

    object ShoppingListsWithProductFilter {
        suspend operator fun invoke(commonOrFailure: List<CustomerPurchaseListInfo>?, id: String?): List<CustomerPurchaseListInfo> =
            if (commonOrFailure != null && id != null) {
                commonOrFailure.filter { list ->
                    list.products.any { it.id == id }
                }
            } else {
                emptyList()
            }
    }

    class ShotPriceMap internal constructor(private val source: Flow<Pair<ProductDetails, HotShot?>>) {
        /**
         * A null hotShot passes a null price to withHotShotPrice.
         */
        fun map() = source.map { (details, hotShot) -> details.withHotShotPrice(hotShot?.price) }
    }

    class DetailsNameMap internal constructor(private val source: Flow<ProductDetails?>) {
        fun map() = source.map { it?.name }
    }

    class ShoppingListCountMap internal constructor(private val source: Flow<List<Any?>>) {
        fun map() = source.map { list ->
            when {
                // Size is never negative, so this matches only an empty list: 0 gives NO, 1 gives
                // SINGLE, 3 gives MULTIPLE.
                list.size <= 0 -> ProductOnShoppingList.NO
                list.size == 1 -> ProductOnShoppingList.SINGLE
                else -> ProductOnShoppingList.MULTIPLE
            }
        }
    }

    class IsV1Map internal constructor(private val source: Flow<String>) {
        /**
         * True only for the exact, case-sensitive string "v1".
         */
        fun map() = source.map { getSelectedContentId -> getSelectedContentId == "v1" }
    }

    class ToolbarStateMap internal constructor(private val source: Flow<ProductBasicData>) {
        /**
         * Built anew for each emitted ProductBasicData.
         */
        fun map() = source.map { ProductToolbarState(it.name, it.photoUrl, it.price) }
    }

    class ProductToolbarState internal constructor(
        val name: String,
        val photoUrl: String,
        val price: DeferrableString
    )

    class RecommendationsProductClickLambda constructor(
        private val model: ProductViewModel,
        private val productId: String,
        private val details: ProductDetails
    ) {
        suspend operator fun invoke() {
            // Errors of either branch are reported; navigation happens in every case.
            when (val hotShotOrFailure = model.variantFlow.awaitFirst()) {
                is ResponseResult.Failure -> try {
                    // If handling the failure throws, that exception goes to the handler as well.
                    model.errorHandler.handle(hotShotOrFailure.error)
                } catch (exception: Exception) {
                    model.errorHandler.handle(exception)
                }
                is ResponseResult.Success -> try {
                    val hotShot = hotShotOrFailure.value
                    val location: EventLocation
                    // Eligible details take the analytics item from the stock entry; other details
                    // take it from the substitutes.
                    val analyticsItem = if (model.checkDetailsEligible(details)) {
                        location = if (hotShot != null) {
                            EventLocation.RecommendedInHotShot
                        } else {
                            EventLocation.RecommendedInProduct
                        }
                        // productId must parse as an Int and match a stock entry; otherwise the
                        // throw is caught below, tracking is skipped and the error handler gets
                        // it.
                        val stock = model.stockFlow.value.first { it.id == productId.toInt() }
                        stock.toAnalyticsItem(location)
                    } else {
                        location = EventLocation.SubstituteInProduct
                        // Substitutes must be non-null and contain productId; otherwise the throw
                        // is handled as above.
                        val tile = details.substitutes!!.first { it.id == productId }
                        tile.toAnalyticsProductItem(location)
                    }
                    model.analytics.trackEvent(event = analyticsItem, eventLocation = location)
                } catch (exception: Exception) {
                    model.errorHandler.handle(exception)
                }
            }.exhaustive
            // Runs after either branch, so navigation follows even when tracking failed.
            finish()
        }

        private fun finish() {
            // Opens the product view for the clicked productId through the global action.
            model.navigateTo(
                NavGraphDirections.actionGlobalProduct(
                    ProductViewType.Product(productId)
                ).toNavCommand()
            )
        }
    }
}
