package pl.velvirix.feature.product.comments.add

import c3.AddListResult

/**
 * Drops each AddListResult; repeated calls have no cumulative effect.
 */
internal object NoOpEventConsumerS : (AddListResult) -> Unit {
	override fun invoke(it: AddListResult) {
	}
}
