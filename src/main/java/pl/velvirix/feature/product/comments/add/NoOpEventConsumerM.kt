package pl.velvirix.feature.product.comments.add

import c3.AddListResult

/**
 * Discards each AddListResult it receives; one instance shared by all.
 */
internal object NoOpEventConsumerM : (AddListResult) -> Unit {
	override fun invoke(it: AddListResult) {
	}
}
