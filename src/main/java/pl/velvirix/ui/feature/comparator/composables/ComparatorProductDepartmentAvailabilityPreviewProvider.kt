/*
 * Feeds the preview tooling one example Section of each kind, in the order generic,
 * order-to-department, then product-in-department. The delivery date uses LocalDate.now(), so the
 * weekday and date shown in the preview change with the day it is rendered.
 */
package pl.velvirix.ui.feature.comparator.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import java.time.LocalDate
import pl.velvirix.lib_ui_common.toDeferrableString

private class ComparatorProductDepartmentAvailabilityPreviewProvider :
    PreviewParameterProvider<ComparatorProductDepartmentAvailabilityItem.Section> {

    override val values =
        sequenceOf(
            ComparatorProductDepartmentAvailabilityItem.Section.Generic(
                title = "Title".toDeferrableString(),
                subtitle = "Subtitle".toDeferrableString()
            ),
            ComparatorProductDepartmentAvailabilityItem.Section.OrderToFavouriteDepartment(
                deliveryDate = LocalDate.now(),
                departmentName = "Kraków"
            ),
            ComparatorProductDepartmentAvailabilityItem.Section.ProductInFavouriteDepartment(
                availableCount = 10,
                departmentName = "Kraków"
            )
        )
}
