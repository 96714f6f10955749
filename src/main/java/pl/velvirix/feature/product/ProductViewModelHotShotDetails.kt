/*
 * Supplies the captured hot shot's product on demand; invoking it when shot is null throws.
 */
package pl.velvirix.feature.product

import pl.velvirix.lib_service.model.HotShot
import pl.velvirix.lib_service.model.ProductDetails

private class ProductViewModelHotShotDetails(private val shot: HotShot?) :
    (() -> ProductDetails?) {
    override fun invoke() = shot!!.product
}
