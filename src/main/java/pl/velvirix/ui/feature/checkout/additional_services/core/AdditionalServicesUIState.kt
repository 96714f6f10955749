package pl.velvirix.ui.feature.checkout.additional_services.core

import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.ui.feature.checkout.additional_services.core.composables.AdditionalServiceItem

data class AdditionalServicesUIState(
    val serviceItems: List<AdditionalServiceItem>,
    val command: AdditionalServicesViewModel.Action?,
    val uiMessage: UIMessage?,
    val loading: Boolean
) {
    companion object {
        /**
         * Starting state: no items, not loading, and no pending command or message.
         */
        val EMPTY = AdditionalServicesUIState(
            serviceItems = emptyList(),
            command = null,
            uiMessage = null,
            loading = false
        )
    }
}
