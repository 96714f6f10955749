/*
 * Function object that extracts each comparison product's id string.
 */
package pl.velvirix.ui.feature.comparator

import pl.velvirix.lib_service.model.ComparisonProduct

private object ProductIdMapper : Function1<ComparisonProduct, String> {
	override fun invoke(it: ComparisonProduct): String = it.id
}
