/*
 * Builds the promotion header state from the listing's first banner, the last-order response, a
 * count and an optional instant.
 */
package pl.velvirix.ui.feature.products.viewmodels

import java.time.Instant
import pl.velvirix.lib_service.model.PromotionListing
import pl.velvirix.ui.feature.products.ProductsUiState
import response.LastOrderResponse
import response.SelectedDepartment

internal class HeaderBuilder {
    suspend fun buildHeader(
        promotionListing: PromotionListing?,
        response: LastOrderResponse?,
        count: Int,
        ttd: Instant?,
    ): ProductsUiState.HeaderState.Promotion {
        val banner = promotionListing?.bannersAlias?.firstOrNull()
        // Offer info shows only for a SelectedDepartment response with value 0, a count of zero or
        // less and no ttd; e.g. value 0 with count 2 gives false.
        return ProductsUiState.HeaderState.Promotion(
            bannerImageMobile = banner?.bannerImageMobile,
            offersDefaultUrl = banner?.bannerAddress,
            showOfferInfo = (response as? SelectedDepartment)?.value == 0 && count <= 0 && ttd == null,
            ttd = ttd,
        )
    }
}
