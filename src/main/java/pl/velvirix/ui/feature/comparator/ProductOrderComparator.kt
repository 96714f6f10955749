/*
 * Sorts products by the position of their id in order, with unlisted ids sorting first.
 */
package pl.velvirix.ui.feature.comparator

import pl.velvirix.lib_service.model.ComparisonProduct

class ProductOrderComparator<T>(private val order: List<String>) :
  Comparator<ComparisonProduct> {
  override fun compare(o1: ComparisonProduct, o2: ComparisonProduct): Int {
	val index1 = order.indexOf(o1.id)
	val index2 = order.indexOf(o2.id)
	// For example, with order [b, a], b gets index 0 and a gets index 1, so b sorts first.
	return index1.compareTo(index2)
  }
}
