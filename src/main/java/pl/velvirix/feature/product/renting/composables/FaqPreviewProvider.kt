/*
 * Supplies preview parameter values for rental period options. Each value is a list of the same
 * four month counts in the order 2, 1, 3, 7. Exactly one entry in each list is selected, and it is
 * a different one each time, so every option's selected state gets one preview.
 */
package pl.velvirix.feature.product.renting.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import pl.velvirix.feature.product.renting.RentingUIState.RentingPeriodData.PeriodMonths

private class FaqPreviewProvider : PreviewParameterProvider<List<PeriodMonths>> {
    /**
     * Only isSelected changes between the lists. The first selects 2 months, the second 1, the
     * third 3 and the fourth 7. The entries are not sorted by months, and each list keeps the same
     * order.
     */
    override val values: Sequence<List<PeriodMonths>> = sequenceOf(
        listOf(
            PeriodMonths(
                months = 2,
                isSelected = true,
            ),
            PeriodMonths(
                months = 1,
                isSelected = false,
            ),
            PeriodMonths(
                months = 3,
                isSelected = false,
            ),
            PeriodMonths(
                months = 7,
                isSelected = false,
            ),
        ),
        listOf(
            PeriodMonths(
                months = 2,
                isSelected = false,
            ),
            PeriodMonths(
                months = 1,
                isSelected = true,
            ),
            PeriodMonths(
                months = 3,
                isSelected = false,
            ),
            PeriodMonths(
                months = 7,
                isSelected = false,
            ),
        ),
        listOf(
            PeriodMonths(
                months = 2,
                isSelected = false,
            ),
            PeriodMonths(
                months = 1,
                isSelected = false,
            ),
            PeriodMonths(
                months = 3,
                isSelected = true,
            ),
            PeriodMonths(
                months = 7,
                isSelected = false,
            ),
        ),
        listOf(
            PeriodMonths(
                months = 2,
                isSelected = false,
            ),
            PeriodMonths(
                months = 1,
                isSelected = false,
            ),
            PeriodMonths(
                months = 3,
                isSelected = false,
            ),
            PeriodMonths(
                months = 7,
                isSelected = true,
            ),
        ),
    )
}
