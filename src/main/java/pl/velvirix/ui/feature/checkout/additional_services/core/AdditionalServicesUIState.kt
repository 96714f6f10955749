/*
 * Immutable snapshot of the additional-services screen: the service items, a pending view-model
 * Action, an optional message and a loading flag.
 */
package pl.velvirix.ui.feature.checkout.additional_services.core

import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.ui.feature.checkout.additional_services.core.composables.AdditionalServiceItem

data class AdditionalServicesUiState(
    val serviceItemsList: List<AdditionalServiceItem>,
    val command: AdditionalServicesViewModel.Action?,
    val uiMessage: UIMessage?,
    val isLoading: Boolean
) {
    companion object {
        /**
         * Starting value with no items, no command or message, and loading off.
         */
        val EMPTY = AdditionalServicesUiState(
            serviceItemsList = emptyList(),
            command = null,
            uiMessage = null,
            isLoading = false
        )
    }
}
