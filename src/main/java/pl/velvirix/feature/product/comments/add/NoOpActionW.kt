/*
 * Singleton no-argument callback with an empty body, so calling it changes nothing.
 */
package pl.velvirix.feature.product.comments.add

internal object NoOpActionW : () -> Unit {
	override fun invoke() {
	}
}
