/*
 * Holds a comparator product's availability as exactly one of three section kinds: a stock count
 * in a favourite department, a delivery date for an order to one, or a generic title and subtitle.
 * tag carries an optional untyped value alongside.
 */
package pl.velvirix.ui.feature.comparator.composables

import java.time.LocalDate
import pl.velvirix.lib_ui_common.DeferrableString

data class ComparatorProductDepartmentAvailabilityItem(
    val section: Section,
    val tag: Any? = null,
) {
    sealed class Section {
        data class ProductInFavouriteDepartment(
            val availableCount: Int,
            val departmentName: String,
        ) : Section()

        data class OrderToFavouriteDepartment(
            val deliveryDate: LocalDate,
            val departmentName: String,
        ) : Section()

        data class Generic(val title: DeferrableString, val subtitle: DeferrableString) : Section()
    }
}
