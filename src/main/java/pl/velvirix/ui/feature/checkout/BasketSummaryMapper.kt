/*
 * Extracts the basket token and rolled box items from an order response as a pair; both are null
 * when its value is null.
 */
package pl.velvirix.ui.feature.checkout

import pl.velvirix.lib_service.model.BoxRolledItem
import ua.LastOrderResponse

internal object BasketSummaryMapper {

    fun summarize(
        response: LastOrderResponse
    ): Pair<String?, List<BoxRolledItem>?> {
        return response.value?.basketToken to response.value?.boxRolledItems
    }
}
