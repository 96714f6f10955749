/*
 * Supplies sample TrackingStatusEntryItem values so that the TrackingStatusEntry preview can
 * render without real tracking data.
 */
package pl.velvirix.ui.feature.order.tracking.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp

import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDResources

class TrackingStatusPreviewProvider : PreviewParameterProvider<TrackingStatusEntryItem> {
    /**
     * The two items look like the top and bottom of a timeline. The first has 16dp top padding, no
     * bottom padding, the connector line, success colour and size M text. The second has the
     * reverse padding, no line, neutral colour and size S text, so stacked together they would pad
     * only the outer edges.
     */
    override val values = sequenceOf(
        TrackingStatusEntryItem(
            statusIcon = XDResources.Icon.SuccessCircleSolid24,
            statusDescription = "Przekazano do umieszczenia w Paczkomacie",
            statusContentColor = XDResources.Color.Success700,
            statusTextTypography = XDResources.Typography.FontSizeM,
            location = "Kraków, Polska".toDeferrableString(),
            date = "5 lutego 2024 16:10",
            paddingTopDp = 16.dp,
            paddingBottomDp = 0.dp,
            showVerticalLine = true
        ),
        TrackingStatusEntryItem(
            statusIcon = XDResources.Icon.DotsCircleSolid24,
            statusDescription = "Wydano do doręczenia",
            statusContentColor = XDResources.Color.Neutral600,
            statusTextTypography = XDResources.Typography.FontSizeS,
            location = "Kraków, Polska".toDeferrableString(),
            date = "5 lutego 2024 15:10",
            paddingTopDp = 0.dp,
            paddingBottomDp = 16.dp,
            showVerticalLine = false,
        ),
    )
}
