/*
 * Packs a nullable id, last-order response and promotion into one OpeningBoxViewModel.BoxData
 * value.
 */
package pl.velvirix.ui.feature.box.opening_box

import lastorder.LastOrderResponse
import pl.velvirix.lib_ui_common.box.model.PromotionData

internal class BoxDataCombiner {
    operator fun invoke(id: Int?, box: LastOrderResponse?, promo: PromotionData?) =
        OpeningBoxViewModel.BoxData(id, box, promo)
}
