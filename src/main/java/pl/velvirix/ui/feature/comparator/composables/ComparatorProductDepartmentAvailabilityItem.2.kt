/*
 * Models the data behind one availability row: a Section of one of three kinds, each holding the
 * fields its row text is built from. It also carries an optional tag of any type, which takes part
 * in data-class equality.
 */
package pl.velvirix.ui.feature.comparator.composables

import java.time.LocalDate
import pl.velvirix.lib_ui_common.DeferrableString

data class ComparatorProductDepartmentAvailabilityItem(
    val section: Section,
    val tag: Any? = null
) {

    sealed class Section {
        data class Generic(
            val title: DeferrableString,
            val subtitle: DeferrableString
        ) : Section()

        data class OrderToFavouriteDepartment(
            val deliveryDate: LocalDate,
            val departmentName: String
        ) : Section()

        data class ProductInFavouriteDepartment(
            val availableCount: Int,
            val departmentName: String
        ) : Section()
    }
}
