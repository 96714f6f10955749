/*
 * Singleton usable wherever a no-argument callback is required; calling it changes nothing.
 */
package pl.velvirix.feature.product.comments.add

/**
 * No-op action.
 */
internal object NoOpActionJ : () -> Unit {
	override fun invoke() {
	}
}
