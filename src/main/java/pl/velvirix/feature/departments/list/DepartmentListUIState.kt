/*
 * Immutable state for the department list screen: filter text, shown items and an optional
 * message, with a shared blank starting value.
 */
package pl.velvirix.feature.departments.list

import androidx.compose.ui.text.input.TextFieldValue
import pl.velvirix.lib_ui_common.UIMessage

data class DepartmentListUIState(
    val filterBarQuery: TextFieldValue,
    val items: List<Any>,
    val uiMessage: UIMessage?,
) {
    companion object {
        private val EMPTY = DepartmentListUIState(
            filterBarQuery = TextFieldValue(),
            items = emptyList(),
            uiMessage = null,
        )

        /**
         * Each read returns the same instance.
         */
        val empty: DepartmentListUIState
            get() = EMPTY
    }
}
