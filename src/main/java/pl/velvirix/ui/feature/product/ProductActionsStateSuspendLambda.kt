/*
 * Combines the favourite flag, hot shot, comparison list, comparator key, product details and
 * shopping-list entry into the product's actions state. It works out the sold-out and
 * unavailability flags, builds a comparator entry unless the product is excluded, and picks one
 * main action button by a fixed priority.
 */
package pl.velvirix.ui.feature.product

import pl.velvirix.lib_common.orFalse
import pl.velvirix.lib_service.model.HotShot
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.ui.feature.product.model.ProductMainAction
import pl.velvirix.ui.model.ProductInComparator
import pl.velvirix.ui.model.ProductOnShoppingList

internal class ProductActionsStateSuspendLambda :
	suspend (Boolean, HotShot?, List<String>, String?, ProductDetails?, ProductOnShoppingList?) -> ProductViewModel.ProductActionsState {

	override suspend operator fun invoke(
		isFavorite: Boolean,
		hotShot: HotShot?,
		comparisonList: List<String>,
		comparatorKey: String?,
		productDetails: ProductDetails?,
		shoppingList: ProductOnShoppingList?
	): ProductViewModel.ProductActionsState {
		// Null when there is no hot shot; e.g. max quantity 10 with 10 sold leaves 0, which is
		// below 1, so the product is sold out.
		val soldOut = if (hotShot != null) hotShot.maxQuantity - hotShot.saleCount < MIN_AVAILABLE else null
		val temporarilyUnavailable =
			productDetails?.availability?.status == UNAVAILABLE
					|| productDetails?.availability?.status == TEMPORARILY_UNAVAILABLE
		// No comparator entry when the key is null or the product is excluded from comparison.
		val cmp = comparatorKey?.takeIf { !productDetails?.isExcludedFromComparison.orFalse() }
			?.let {
				ProductInComparator.create(
					it,
					comparisonList
				)
			}

		// First match wins: sold out, then similar products for an unavailable item that has some,
		// then the status-specific actions, then a price marked unavailable.
		val actionButton = when {
			soldOut == true -> ProductMainAction.SOLD_OUT

			temporarilyUnavailable && !productDetails?.similarProducts.isNullOrEmpty() -> {
				ProductMainAction.CHECK_SIMILAR_PRODUCTS
			}

			productDetails?.availability?.status == UNAVAILABLE -> {
				ProductMainAction.ASK_FOR_SIMILAR_PRODUCTS
			}

			productDetails?.availability?.status == TEMPORARILY_UNAVAILABLE -> {
				ProductMainAction.NOTIFY_ABOUT_AVAILABILITY
			}

			productDetails?.priceInfo?.isAvailable == false -> {
				ProductMainAction.NOTIFY_ABOUT_AVAILABILITY
			}

			else -> {
				ProductMainAction.ADD_TO_BASKET
			}
		}

		return ProductViewModel.ProductActionsState(
			cmp,
			actionButton,
			isFavorite,
			shoppingList
		)
	}

	companion object {
		private const val MIN_AVAILABLE = 1
		private const val UNAVAILABLE = "unavailable"
		private const val TEMPORARILY_UNAVAILABLE = "temporary_unavailable"
	}
}
