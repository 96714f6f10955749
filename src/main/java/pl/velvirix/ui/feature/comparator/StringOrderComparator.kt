/*
 * Sorts strings by their index in order; strings not in order get index -1 and come first.
 */
package pl.velvirix.ui.feature.comparator

class StringOrderComparator<T>(private val order: List<String>) : Comparator<String> {
  override fun compare(o1: String, o2: String): Int {
	val index1 = order.indexOf(o1)
	val index2 = order.indexOf(o2)
	return index1.compareTo(index2)
  }
}
