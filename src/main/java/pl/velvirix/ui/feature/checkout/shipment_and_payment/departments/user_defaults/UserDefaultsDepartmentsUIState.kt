/*
 * Screen state for the default departments list: rows, footer button visibility, loading, a
 * pending view-model event and a message.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.user_defaults

import pl.velvirix.lib_ui_common.UIMessage

data class UserDefaultsDepartmentsUIState(
    val items: List<Any>,
    val showFooterButton: Boolean,
    val loading: Boolean,
    val command: UserDefaultsDepartmentsViewModel.UiEvent?,
    val uiMessage: UIMessage?,
) {
    companion object {
        /**
         * Starting state with no rows, no footer button, not loading and nothing pending.
         */
        val EMPTY: UserDefaultsDepartmentsUIState =
            UserDefaultsDepartmentsUIState(
                items = emptyList(),
                showFooterButton = false,
                loading = false,
                command = null,
                uiMessage = null,
            )
    }
}
