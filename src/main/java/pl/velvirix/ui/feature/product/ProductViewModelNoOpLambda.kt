/*
 * Provides one shared function value that does nothing when invoked.
 */
package pl.velvirix.ui.feature.product

internal object ProductViewModelNoOpLambda : () -> Unit {
	override fun invoke() {
		/* Do nothing */
	}
}
