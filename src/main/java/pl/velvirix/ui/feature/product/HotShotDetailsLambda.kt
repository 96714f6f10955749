/*
 * Supplies a hot shot's product details; invoking it while the hot shot is null throws a
 * NullPointerException.
 */
package pl.velvirix.ui.feature.product

import pl.velvirix.lib_service.model.HotShot
import pl.velvirix.lib_service.model.ProductDetails

internal class HotShotDetailsLambda(private val hotShot: HotShot?) : () -> ProductDetails {
	override operator fun invoke() = hotShot!!.product
}
