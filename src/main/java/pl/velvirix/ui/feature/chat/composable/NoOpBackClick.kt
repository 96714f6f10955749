/*
 * Back-click callback that does nothing, passed to the top bar preview.
 */
package pl.velvirix.ui.feature.chat.composable

internal object NoOpBackClick : () -> Unit {

    override fun invoke() = Unit
}
