/*
 * Singleton no-argument callback with an empty body, so calling it changes nothing.
 */
package pl.velvirix.feature.product.comments.add

internal object NoOpActionT : () -> Unit {
	override fun invoke() {
	}
}
