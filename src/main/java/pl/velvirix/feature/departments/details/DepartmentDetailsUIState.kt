/*
 * Holds one immutable snapshot of the department details screen: toolbar, list rows, loading flag,
 * pending message and navigation command.
 */
package pl.velvirix.feature.departments.details

import pl.velvirix.lib_ui_common.UIMessage

data class DepartmentDetailsUIState(
    val toolbarTitle: String,
    val showDeleteButton: Boolean,
    val showFooter: Boolean,
    val items: List<Any?>,
    val loading: Boolean,
    val uiMessage: UIMessage?,
    val command: DepartmentDetailsViewModel.NavigationIntent?
) {
    companion object UIStateFactory {
        /**
         * Starting state with a blank title, no rows, no loading, and no message or command.
         */
        val EMPTY = DepartmentDetailsUIState(
            toolbarTitle = "",
            showDeleteButton = false,
            showFooter = false,
            items = emptyList(),
            loading = false,
            uiMessage = null,
            command = null,
        )
    }
}
