/*
 * Function object mapping a comparison group to its products, for use with map or flatMap calls.
 */
package pl.velvirix.ui.feature.comparator

import pl.velvirix.lib_service.model.ComparisonGroup
import pl.velvirix.lib_service.model.ComparisonProduct

private object GroupToProductsMapper : Function1<ComparisonGroup, List<ComparisonProduct>> {
	override fun invoke(it: ComparisonGroup): List<ComparisonProduct> = it.readProducts()
}
