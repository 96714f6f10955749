/*
 * Builds the inspiration header from the optional details and the current countdown. The details
 * go through orDefault with emptyInspirationDetails as the default, and timeLeft is passed on
 * unchanged.
 */
package pl.velvirix.ui.feature.products.viewmodels

import pl.velvirix.lib_common.orDefault
import pl.velvirix.ui.feature.products.ProductsUiState

private fun headerCoroutine(
    details: ProductsUiState.HeaderState.Inspiration.InspirationDetails?,
    timeLeft: ProductsUiState.HeaderState.Inspiration.TimeLeft,
): ProductsUiState.HeaderState.Inspiration = ProductsUiState.HeaderState.Inspiration(
    details = details.orDefault(ProductsUiState.HeaderState.Inspiration.InspirationDetails.emptyInspirationDetails),
    timeLeft = timeLeft
)
