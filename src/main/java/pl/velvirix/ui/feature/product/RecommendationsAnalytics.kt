/*
 * Sends one analytics event for a list of shown product recommendations. It awaits the first
 * result of the view model's variant flow; an error is only reported, while a success picks an
 * event location and maps each recommendation tag to an analytics item. Any exception while
 * mapping or tracking is reported, not thrown.
 */
package pl.velvirix.ui.feature.product

import kotlinx.coroutines.CoroutineScope
import pl.velvirix.lib_analytics.AnalyticsItem
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.awaitFirstResult
import pl.velvirix.lib_service.model.HotShot
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_ui_common.ProductUiHelper
import pl.velvirix.lib_ui_common.extensions.toAnalyticsProduct
import pl.velvirix.ui.feature.product.common.composables.ProductRecommendationsItem
import pl.velvirix.ui.feature.product.model.ProductRecommendationsProductItemTag

internal class RecommendationsAnalytics(
	private val model: ProductViewModel,
	private val details: ProductDetails,
	private val data: List<ProductRecommendationsItem.ProductData>
) : suspend (CoroutineScope) -> Unit {
	override suspend operator fun invoke(scope: CoroutineScope) {
		when (val result = awaitFirstResult(model.variantFlow)) {
			is ResponseResult.Error -> {
				try {
					val e = result.error
					model.errorHandler.report(e)
				} catch (e: Exception) {
					model.errorHandler.report(e)
				}
			}
			is ResponseResult.Success -> {
				try {
					// A successful result is cast to a nullable hot shot; a value of any other
					// type throws ClassCastException, which the catch reports.
					val hotShot = result.data as HotShot?

					val location = when {
						// Eligible details give a recommended location, in a hot shot or in the
						// product depending on whether a hot shot exists; otherwise the items
						// count as substitutes.
						model.checkDetailsEligible(details) -> {
							when (hotShot) {
								null -> EventLocation.RecommendedInProduct
								else -> EventLocation.RecommendedInHotShot
							}
						}
						else -> EventLocation.SubstituteInProduct
					}

					// Every item's tag must be a ProductRecommendationsProductItemTag, or the cast
					// throws and no event is sent.
					val analyticsItems = data.map { productData ->
						val tag = productData.tag as ProductRecommendationsProductItemTag

						val product = toAnalyticsProduct(
							title = tag.title,
							status = tag.status,
							state = tag.state,
							isVariant = tag.isVariant,
							isSet = tag.isSet,
							isOnlyAvailableInSet = tag.isOnlyAvailableInSet
						)

						AnalyticsItem(
							ean = product.ean,
							trinity = product.trinity,
							productState = product.productState,
							url = tag.url,
							price = tag.price,
							oldPrice = tag.oldPrice,
							position = productData.position,
							list = location.listName
						)
					}

					model.productUiHelper.trackEvent(
						ProductUiHelper.Event(location, analyticsItems)
					)
				} catch (e: Exception) {
					model.errorHandler.report(e)
				}
			}
		}.exhaustive
	}
}
