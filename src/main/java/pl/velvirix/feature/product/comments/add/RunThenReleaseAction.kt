package pl.velvirix.feature.product.comments.add

import androidx.compose.material3.SnackbarHostState

/** Runs the action, then dismisses the source's current snackbar, if any. */
internal class RunThenReleaseAction(
	private val action: () -> Unit,
	private val source: SnackbarHostState
) : () -> Unit {
	/**
	 * Runs the action before releasing; if the action throws, nothing is released.
	 */
	override fun invoke() {
		action()
		// Read only after the action returns; no snackbar is skipped.
		source.currentSnackbarData?.dismiss()
	}
}
