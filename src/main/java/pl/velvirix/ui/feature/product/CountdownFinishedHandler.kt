/*
 * When a countdown ends, reloads the product whose id is held by the ShotInfo given at
 * construction.
 */
package pl.velvirix.ui.feature.product

import pl.velvirix.lib_repository.model.ShotInfo

internal class CountdownFinishedHandler(
    private val model: ProductViewModel,
    private val shot: ShotInfo
) : () -> Unit {
    override fun invoke() = onCountdownFinished()

    fun onCountdownFinished() {
        model.loadProduct(shot.productId)
    }
}
