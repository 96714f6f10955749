/*
 * Renders a checkout-summary section as a column: a full-width header with an action, a 16 dp gap,
 * then a data block built from the item. The composable keeps no state of its own. Each of the
 * five click lambdas is handed straight to the child that owns that control, so the caller that
 * supplies the item decides what every tap does. A private preview renders it with fixed sample
 * data and empty handlers.
 */
package pl.velvirix.ui.feature.checkout.summary.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.SectionHeader
import pl.velvirix.lib_composables.SectionHeaderItem
import pl.velvirix.lib_composables.default_data.DefaultDataItem
import pl.velvirix.lib_composables.default_data.DefaultData
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

@Composable
fun RecipientsDetailsSection(
    item: RecipientsDetailsSectionItem,
    onSectionHeaderActionClick: (SectionHeaderItem) -> Unit,
    onDefaultDataClick: (DefaultDataItem) -> Unit,
    onDefaultDataAdditionalInfoActionClick: (DefaultDataItem) -> Unit,
    onDefaultDataActionClick: (DefaultDataItem) -> Unit,
    onDefaultDataRemoveClick: (DefaultDataItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied only to this outer Column; the header adds its own
    // fillMaxWidth and DefaultData gets no modifier.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionHeader(
            item = item.sectionHeaderItem,
            modifier = Modifier.fillMaxWidth(),
            onActionClick = onSectionHeaderActionClick,
        )

        // The gap is fixed at 16 dp between the header and the data block, whatever the item
        // holds.
        16.dp.spacer()

        // The four DefaultData callbacks are passed through unchanged, so each handler receives
        // whatever DefaultDataItem DefaultData reports for that tap.
        DefaultData(
            item = item.defaultDataItem,
            onClick = onDefaultDataClick,
            onAdditionalInfoActionClick = onDefaultDataAdditionalInfoActionClick,
            onActionClick = onDefaultDataActionClick,
            onRemoveClick = onDefaultDataRemoveClick,
        )
    }
}

/**
 * Preview-only rendering. Both header texts come from string resources, and every handler is
 * empty, so taps do nothing.
 */
@Composable
@MethodMarker
private fun RecipientsDetailsSectionPreview() {
    RecipientsDetailsSection(
        item = RecipientsDetailsSectionItem(
            sectionHeaderItem = SectionHeaderItem(
                text = R.string.basket_shipment_address.resource(),
                action = R.string.label_change.resource(),
            ),
            defaultDataItem = DefaultDataItem(
                "name",
                listOf("description", "line", "something else"),
                false,
                false,
                null,
                null,
                false,
                null,
            )
        ),
        onSectionHeaderActionClick = {},
        onDefaultDataClick = {},
        onDefaultDataAdditionalInfoActionClick = {},
        onDefaultDataActionClick = {},
        onDefaultDataRemoveClick = {},
    )
}
