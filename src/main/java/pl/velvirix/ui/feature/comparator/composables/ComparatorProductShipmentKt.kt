/*
 * Renders one product's shipment cell in the comparator. The item's ShipmentSection drives
 * separate choices: a label resource, formatted with the minimum cost only for ShipmentCost; a
 * link-coloured title resource; a label colour; and an optional badge text carried only by
 * FreeDepartmentShipment and ShipmentCost. The preview provider supplies one value of each of the
 * four section kinds, so every branch can be seen.
 */
package pl.velvirix.ui.feature.comparator.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

/**
 * Shipment cell for one product. The whole cell is clickable in every section state and hands the
 * item back, so the caller can branch on section.
 */
@Composable
fun ComparatorProductShipment(
    modifier: Modifier,
    item: ComparatorProductShipmentItem,
    onComparatorProductShipmentClick: (ComparatorProductShipmentItem) -> Unit,
) {
    // The context is needed because minShipmentCostText is a DeferrableString. It must be resolved
    // to plain text before stringResource can use it as a format argument.
    val context = LocalContext.current
    val roundedShape = RoundedCornerShape(XDThemeValues.radius.radius_4)
    // This when has no else branch, so it compiles only while these four cases cover every
    // section. A new section kind needs a branch here and in titleResId.
    val labelResId = when (item.section) {
        is ComparatorProductShipmentItem.ShipmentSection.FreeDepartmentShipment -> {
            pl.velvirix.R.string.label_free_department_shipment
        }
        ComparatorProductShipmentItem.ShipmentSection.ShipmentHidden -> {
            pl.velvirix.R.string.label_product_email_delivery_title
        }
        ComparatorProductShipmentItem.ShipmentSection.ShipmentLoading -> {
            pl.velvirix.R.string.label_free_shipment
        }
        is ComparatorProductShipmentItem.ShipmentSection.ShipmentCost -> {
            pl.velvirix.R.string.label_cheapest_delivery
        }
    }
    // Only the cost label takes a format argument; the others are formatted with none.
    val labelFormatArgs: Array<out Any> =
        if (item.section is ComparatorProductShipmentItem.ShipmentSection.ShipmentCost) {
            // The is check above smart-casts item.section, which lets minShipmentCostText be read
            // directly. For example, the preview's "20.0" is resolved and becomes the single
            // argument of the cheapest-delivery label.
            arrayOf(item.section.minShipmentCostText.resolve(context))
        } else {
            arrayOf()
        }
    val labelText = stringResource(labelResId, *labelFormatArgs)

    // FreeDepartmentShipment and ShipmentCost share the shipment-costs title, while the two
    // argument-less sections share the find-out-more title.
    val titleResId = when (item.section) {
        is ComparatorProductShipmentItem.ShipmentSection.FreeDepartmentShipment -> {
            pl.velvirix.R.string.title_shipment_costs
        }
        ComparatorProductShipmentItem.ShipmentSection.ShipmentHidden,
        ComparatorProductShipmentItem.ShipmentSection.ShipmentLoading -> {
            pl.velvirix.R.string.label_find_out_more
        }
        is ComparatorProductShipmentItem.ShipmentSection.ShipmentCost -> {
            pl.velvirix.R.string.title_shipment_costs
        }
    }
    val titleText = stringResource(id = titleResId)
    // Only the two data-carrying sections expose freeInPostShipmentText. Hidden and Loading fall
    // to else and yield null, which leaves the badge out below.
    val freeInPostShipmentText = when (item.section) {
        is ComparatorProductShipmentItem.ShipmentSection.FreeDepartmentShipment -> {
            item.section.freeInPostShipmentText
        }
        is ComparatorProductShipmentItem.ShipmentSection.ShipmentCost -> {
            item.section.freeInPostShipmentText
        }
        else -> {
            null
        }
    }
    // Hidden and Loading carry no data, so they are matched with ==. Both get the highlight
    // colour, and the other two sections get the primary text colour.
    val labelColor = if (
        item.section == ComparatorProductShipmentItem.ShipmentSection.ShipmentHidden ||
        item.section == ComparatorProductShipmentItem.ShipmentSection.ShipmentLoading
    ) {
        XDThemeValues.color.textHighlight
    } else {
        XDThemeValues.color.textPrimary
    }

    // Padding is applied after the click modifier, so the ripple and the tap area span the whole
    // padded cell, not just the text.
    Column(
        modifier = modifier
            .background(XDThemeValues.color.surface)
            .clickableWithRipple(
                onClick = {
                    onComparatorProductShipmentClick.invoke(item)
                },
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Label and title both fill the width, so long translations wrap inside the cell instead
        // of widening it.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = labelText,
            color = labelColor,
            style = XDThemeValues.typography.body,
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = titleText,
            color = XDThemeValues.color.link,
            style = XDThemeValues.typography.body,
        )
        // The 2 dp gap is added only together with the badge, so cells without a badge keep a
        // tight two-line layout.
        if (freeInPostShipmentText != null) {
            spacer(2.dp)
            // alpha comes after background in the modifier chain. In Compose this fades the badge
            // text while the badge fill stays fully opaque. The same rounded shape is given to
            // both background and clip.
            Text(
                modifier = Modifier
                    .background(
                        color = XDThemeValues.color.badgeBackground,
                        shape = roundedShape,
                    )
                    .alpha(XDThemeValues.opacity.opacity_80.float)
                    .clip(roundedShape)
                    .padding(
                        horizontal = 8.dp,
                        vertical = 6.dp,
                    ),
                text = freeInPostShipmentText,
                color = XDThemeValues.color.textPrimary,
                style = XDThemeValues.typography.body,
            )
        }
    }
}

/**
 * Each previewed section is wrapped in a new item at full width, with a no-op click handler.
 */
@MethodMarker
@Composable
private fun ComparatorProductShipmentPreview(
    @PreviewParameter(ShipmentStatePreviewProvider::class) shipmentSection: ComparatorProductShipmentItem.ShipmentSection,
) {
    ComparatorProductShipment(
        modifier = Modifier.fillMaxWidth(),
        item = ComparatorProductShipmentItem(
            section = shipmentSection,
        ),
        onComparatorProductShipmentClick = {},
    )
}

/**
 * Provides one value for each section kind, so every branch of the choices above is rendered. Both
 * data-carrying sections get the same badge text.
 */
private class ShipmentStatePreviewProvider : PreviewParameterProvider<ComparatorProductShipmentItem.ShipmentSection> {
    override val values = sequenceOf(
        ComparatorProductShipmentItem.ShipmentSection.FreeDepartmentShipment(
            freeInPostShipmentText = "Tylko w aplikacji: 0 zł do Paczkomatu",
        ),
        ComparatorProductShipmentItem.ShipmentSection.ShipmentHidden,
        ComparatorProductShipmentItem.ShipmentSection.ShipmentLoading,
        ComparatorProductShipmentItem.ShipmentSection.ShipmentCost(
            minShipmentCostText = "20.0".toDeferrableString(),
            freeInPostShipmentText = "Tylko w aplikacji: 0 zł do Paczkomatu",
        ),
    )
}
