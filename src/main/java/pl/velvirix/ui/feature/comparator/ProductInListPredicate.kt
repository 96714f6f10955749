/*
 * Predicate that is true only for products whose id is listed in ids.
 */
package pl.velvirix.ui.feature.comparator

import pl.velvirix.lib_service.model.ComparisonProduct

private class ProductInListPredicate(
	private val ids: List<String>
) : Function1<ComparisonProduct, Boolean> {
	override fun invoke(it: ComparisonProduct): Boolean = it.id in ids
}
