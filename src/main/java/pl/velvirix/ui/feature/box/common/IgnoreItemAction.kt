/*
 * Stateless callback that accepts a drawn promotion and does nothing with it.
 */
package pl.velvirix.ui.feature.box.common

import pl.velvirix.ui.feature.box.common.composables.DrawnPromotion

internal object IgnoreItemAction : (DrawnPromotion) -> Unit {
    override fun invoke(promotion: DrawnPromotion) = Unit
}
