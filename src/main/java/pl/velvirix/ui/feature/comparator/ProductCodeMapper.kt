/*
 * Function object mapping a comparison product to its id string.
 */
package pl.velvirix.ui.feature.comparator

import pl.velvirix.lib_service.model.ComparisonProduct

private object ProductCodeMapper : Function1<ComparisonProduct, String> {
	override fun invoke(it: ComparisonProduct): String = it.id
}
