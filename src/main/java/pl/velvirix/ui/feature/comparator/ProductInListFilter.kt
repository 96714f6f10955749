/*
 * Predicate keeping products whose id appears in ids, scanning the list on each call.
 */
package pl.velvirix.ui.feature.comparator

import pl.velvirix.lib_service.model.ComparisonProduct

private class ProductInListFilter(
	private val ids: List<String>
) : Function1<ComparisonProduct, Boolean> {
    override fun invoke(it: ComparisonProduct): Boolean {
        return it.id in ids
    }
}
