/*
 * Singleton callback that takes an Int and ignores it, so calling it changes nothing.
 */
package pl.velvirix.feature.product.comments.add

internal object NoOpIntConsumerL : (Int) -> Unit {
	override fun invoke(value: Int) {
	}
}
