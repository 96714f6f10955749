package pl.velvirix.feature.product.comments.add

import c3.AddListResult

/**
 * Receives an AddListResult and drops it without reading any field.
 */
internal object NoOpEventConsumerQ : (AddListResult) -> Unit {
	override fun invoke(it: AddListResult) {
	}
}
