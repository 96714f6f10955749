/*
 * Attaches an error state built by ErrorStateFactory when the optional message holds a value, and
 * otherwise passes null as the message.
 */
package pl.velvirix.ui.feature.product.comments

import optional.Optional
import pl.velvirix.lib_common.withUiMessage
import pl.velvirix.lib_ui_common.ErrorStateFactory
import pl.velvirix.lib_ui_common.ProductUiState

private fun mapUiMessage(state: ProductUiState, uiMessage: Optional) = state.withUiMessage(
    uiMessage = uiMessage.valueOrNull()?.let { ErrorStateFactory.create(it) }
)
