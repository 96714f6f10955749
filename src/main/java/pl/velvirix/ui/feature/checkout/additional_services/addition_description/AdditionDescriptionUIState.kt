/*
 * Holds an immutable title, description and optional UI message, and empty() hands back one shared
 * blank instance with no message.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition_description

import pl.velvirix.lib_ui_common.UIMessage

data class AdditionDescriptionUiState(
    val title: String,
    val description: String,
    val uiMessage: UIMessage?,
) {
    companion object {
        private val EMPTY = AdditionDescriptionUiState("", "", null)

        fun empty() = EMPTY
    }
}
