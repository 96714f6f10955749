package pl.velvirix.feature.product.comments.add

import b1.ReleasableSource

/** Runs the action, then releases the source's current releasable, if any. */
internal class RunThenReleaseAction(
	private val action: () -> Unit,
	private val source: ReleasableSource
) : () -> Unit {
	/**
	 * Runs the action before releasing; if the action throws, nothing is released.
	 */
	override fun invoke() {
		action()
		// Read only after the action returns; a null releasable is skipped.
		source.releasable?.release()
	}
}
