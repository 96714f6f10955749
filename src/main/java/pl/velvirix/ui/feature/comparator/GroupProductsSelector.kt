/*
 * Function object returning a comparison group's product list, usable wherever a group-to-products
 * function is expected.
 */
package pl.velvirix.ui.feature.comparator

import pl.velvirix.lib_service.model.ComparisonGroup
import pl.velvirix.lib_service.model.ComparisonProduct

private object GroupProductsSelector : Function1<ComparisonGroup, List<ComparisonProduct>> {
	override fun invoke(it: ComparisonGroup): List<ComparisonProduct> = it.readProducts()
}
