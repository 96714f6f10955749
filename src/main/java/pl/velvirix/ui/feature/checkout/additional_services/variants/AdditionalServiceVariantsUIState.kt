/*
 * Immutable screen state for picking an additional-service variant, bundling title, option items,
 * regulations-button visibility, an optional navigation event and an optional message, plus one
 * shared blank value to start from.
 */
package pl.velvirix.ui.feature.checkout.additional_services.variants

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString
import pl.velvirix.ui.feature.checkout.additional_services.variants.composables.AdditionalServiceOptionItem

data class AdditionalServiceVariantsUiState(
    val title: DeferrableString,
    val items: List<AdditionalServiceOptionItem>,
    val showRegulationsButton: Boolean,
    val command: AdditionalServiceVariantsViewModel.NavigationEvent?,
    val uiMessage: UIMessage?
) {

    companion object {

        /**
         * Returns the same EMPTY instance on every read, so any changed state comes from copy().
         */
        val empty get() = EMPTY

        /**
         * Initial state with empty title and items, regulations button hidden and no command or
         * message.
         */
        private val EMPTY = AdditionalServiceVariantsUiState(
            title = emptyDeferrableString(),
            items = emptyList(),
            showRegulationsButton = false,
            command = null,
            uiMessage = null
        )
    }
}
