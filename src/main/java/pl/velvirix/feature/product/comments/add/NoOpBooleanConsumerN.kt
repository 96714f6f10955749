/*
 * Singleton callback that takes a Boolean and ignores it, whether true or false.
 */
package pl.velvirix.feature.product.comments.add

internal object NoOpBooleanConsumerN : (Boolean) -> Unit {
	override fun invoke(value: Boolean) {
	}
}
