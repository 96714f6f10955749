/*
 * When the shot price countdown ends, resets the view model's product state.
 */
package pl.velvirix.ui.feature.product

internal class ShotTimerFinishedHandler(private val model: ProductViewModel) : () -> Unit {
    override fun invoke() = onCountdownFinished()

    fun onCountdownFinished() {
        model.resetProductState()
    }
}
