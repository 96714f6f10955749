/*
 * Wraps one banner creative slot so it can sit as a listing item.
 */
package pl.velvirix.ui.feature.products.composables

import pl.velvirix.ui.feature.products.common.EvdaLiaBannerCreativeSlot

data class EvdaLiaItem(
    val creativeSlot: EvdaLiaBannerCreativeSlot,
)
