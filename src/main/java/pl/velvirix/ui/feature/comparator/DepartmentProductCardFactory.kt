/*
 * Builds one product's department availability item through the view model. The cast needs a
 * present Department, so invoking it while the state is None fails.
 */
package pl.velvirix.ui.feature.comparator

import pl.velvirix.lib_service.model.ComparisonProduct
import pl.velvirix.lib_service.model.Department
import pl.velvirix.ui.feature.comparator.composables.ComparatorProductDepartmentAvailabilityItem
import com.gojuno.koptional.Optional

private class DepartmentProductCardFactory(
    private val model: ComparatorViewModel,
    private val product: ComparisonProduct,
    private val state: Optional<Department>,
) {
    internal fun invoke(): ComparatorProductDepartmentAvailabilityItem {
        return model.createDepartmentAvailabilityItemFor(product, state.toNullable() as Department)
    }
}
