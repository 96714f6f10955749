/*
 * Holds the immutable state for the add-department screen: the search field value, the rows to
 * render, a loading flag and an optional message.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.add

import androidx.compose.ui.text.input.TextFieldValue as AddListResult
import pl.velvirix.lib_ui_common.UIMessage

data class AddDepartmentUIState(
    val searchBarText: AddListResult,
    val items: List<Any>,
    val loading: Boolean,
    val uiMessage: UIMessage?
) {
    companion object {
        /**
         * Initial state, used until the combined flow first emits.
         */
        val EMPTY = AddDepartmentUIState(
            searchBarText = AddListResult(),
            items = emptyList(),
            loading = false,
            uiMessage = null
        )
    }
}
