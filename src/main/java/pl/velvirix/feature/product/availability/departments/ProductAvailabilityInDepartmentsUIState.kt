/*
 * Holds the immutable state for the department availability screen: the item list, an optional
 * message and a loading flag.
 */
package pl.velvirix.feature.product.availability.departments

import pl.velvirix.feature.product.availability.departments.composables.DepartmentAvailabilityItem
import pl.velvirix.lib_ui_common.UIMessage

data class ProductAvailabilityInDepartmentsUIState(
    val departmentsAvailabilities: List<DepartmentAvailabilityItem>,
    val uiMessage: UIMessage?,
    val loading: Boolean
) {
    companion object {
        /**
         * Starting state with no items, no message and no loading.
         */
        val Empty = ProductAvailabilityInDepartmentsUIState(
            departmentsAvailabilities = emptyList(),
            uiMessage = null,
            loading = false
        )
    }
}
