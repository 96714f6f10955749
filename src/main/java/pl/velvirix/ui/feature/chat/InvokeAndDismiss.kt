package pl.velvirix.ui.feature.chat

import b1.u1_2

/**
 * Runs [onClick], then dismisses whatever [source] currently shows, if anything.
 */
internal class InvokeAndDismiss(
    private val onClick: () -> Unit,
    private val source: u1_2
) : () -> Unit {

    override fun invoke() = invokeAndDismiss()

    private fun invokeAndDismiss() {
        onClick()
        // When b() returns null nothing is dismissed, but onClick has still run.
        source.b()?.b()
    }
}
