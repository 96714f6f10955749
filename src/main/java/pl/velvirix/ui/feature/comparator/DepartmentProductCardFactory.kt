package pl.velvirix.ui.feature.comparator

import pl.velvirix.lib_service.model.ComparisonProduct
import pl.velvirix.lib_service.model.Department
import pl.velvirix.ui.feature.comparator.composables.ComparatorProductDepartmentAvailabilityItem
import ua.LastOrderResponse

private class DepartmentProductCardFactory(
    private val model: ComparatorViewModel,
    private val product: ComparisonProduct,
    private val state: LastOrderResponse,
) {
    internal fun invoke(): ComparatorProductDepartmentAvailabilityItem {
        // The state value must be a non-null Department; anything else makes this cast throw at
        // call time.
        return model.createDepartmentAvailabilityItemFor(product, state.value as Department)
    }
}
