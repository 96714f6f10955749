package pl.velvirix.ui.feature.order.tracking.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp

import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDResources

/**
 * Sample entries for previews; limit = 1 on the preview means only the first entry is rendered.
 */
class TrackingStatusPreviewProvider : PreviewParameterProvider<TrackingStatusEntryItem> {
    /**
     * The first item carries top padding and a vertical line down to the next entry. The last has
     * no line and closes the list with bottom padding.
     */
    override val values = sequenceOf(
        TrackingStatusEntryItem(
            icon = XDResources.Icon.SuccessCircleSolid24,
            description = "Przekazano do umieszczenia w Paczkomacie",
            contentColor = XDResources.Color.Success700,
            typography = XDResources.Typography.FontSizeM,
            locationText = "Kraków, Polska".toDeferrableString(),
            dateString = "5 lutego 2024 16:10",
            paddingTop = 16.dp,
            bottomPaddingDp = 0.dp,
            hasVerticalLine = true
        ),
        TrackingStatusEntryItem(
            icon = XDResources.Icon.DotsCircleSolid24,
            description = "Wydano do doręczenia",
            contentColor = XDResources.Color.Neutral600,
            typography = XDResources.Typography.FontSizeS,
            locationText = "Kraków, Polska".toDeferrableString(),
            dateString = "5 lutego 2024 15:10",
            paddingTop = 0.dp,
            bottomPaddingDp = 16.dp,
            hasVerticalLine = false,
        ),
    )
}
