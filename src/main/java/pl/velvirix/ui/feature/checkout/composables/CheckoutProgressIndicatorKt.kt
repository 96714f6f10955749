/*
 * Draws a three-step checkout progress bar: a horizontal track with one circle per step is painted
 * behind a row of three equal-width text labels. The current step decides how far the accent part
 * of the track reaches and how each circle looks: checkmark, ring with inner dot, or hollow ring.
 * It also decides which label is highlighted and whether the summary label reacts to clicks. The
 * draw block's geometry assumes the Row's 8dp spacing and its three weight-1 children, so both
 * must change together.
 */
package pl.velvirix.ui.feature.checkout.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import pl.velvirix.R
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.checkout.composables.CheckoutProgressIndicator.Step
import pl.velvirix.ui.spacer
import androidx.core.content.ContextCompat

/**
 * Stateless: the caller owns the current step and handles navigation through the three callbacks,
 * and the summary callback is attached only while Summary is current.
 */
@Composable
public fun CheckoutProgressIndicator(
    currentStep: Step,
    onBasketStepClick: () -> Unit,
    onShipmentAndPaymentStepClick: () -> Unit,
    onSummaryStepClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val localContext = LocalContext.current
    val density = LocalDensity.current
    val ds = XDThemeValues.colors
    val accentColor = ds.accent
    // activeStepLabel paints the unfinished part of the track and the summary circle when Summary
    // is not current.
    val activeStepLabel = ds.textDisabled
    val surfaceGray = ds.surface
    // completedStep tints the checkmarks, fills the inner dot of the current step and colors the
    // current step's label.
    val completedStep = ds.primary
    
    // Pixel size of the checkmark bitmap, matching the 10dp that iconHalfSize halves when
    // centering the icon.
    val iconSizePx = with(density) { 10.dp.toPx().toInt() }
    
    // Load Select16 drawable as ImageBitmap
    val imageBitmap = ContextCompat.getDrawable(
        localContext,
        XDResources.Icon.Select16.resId
    )!!.toBitmap(iconSizePx, iconSizePx).asImageBitmap()

    // drawWithContent comes after padding, so size inside it is the padded content width, the same
    // width the Row divides among its labels.
    val indicatorModifier = modifier
        .fillMaxWidth()
        .background(surfaceGray)
        .padding(horizontal = 16.dp)
        .drawWithContent {
        val fullWidth = size.width
        val gap = 8.dp.toPx()
        // Half of one label column, since three columns share the width minus two 8dp gaps; at
        // density 1 with 300px, (300 - 16) / 3 = 94.67, so stepWidth is 47.33.
        val stepWidth = ((fullWidth - 2 * gap) / 3f) / 2f
        
        // Step centers and the end of the progress line
        val basketX = stepWidth
        // With the same 300px the centers land at 47.33, 150 and 252.67, the middle of each
        // weighted label, since the middle column's center is 94.67 + 8 + 47.33 = 150.
        val shipmentX = fullWidth / 2f
        val summaryX = fullWidth - stepWidth
        
        // The when must be exhaustive, so Step has no case that leaves the accent part short of
        // the shipment circle.
        val progressEndX = when (currentStep) {
            Step.ShipmentAndPayment -> shipmentX
            Step.Summary -> summaryX
        }
        
        val cornerRadius = CornerRadius(gap)
        // The track is 8dp tall and starts at y = 10dp, spanning 10 to 18dp, so it is vertically
        // centered on centerY = 14dp.
        val lineHeight = gap
        val dotOuterRadius = 10.dp.toPx()
        val checkmarkOuterRadius = 8.dp.toPx()
        val checkmarkInnerRadius = 6.dp.toPx()
        // Circles reach from 4dp to 24dp, above the labels' 28dp top padding, so graphics and text
        // do not overlap.
        val centerY = 14.dp.toPx()
        // Half of the 10dp icon, used to center it on a step
        val iconHalfSize = 5.dp.toPx()
        // Top edge that centers the 10dp icon on centerY; imageXOffset does the same horizontally
        // for the basket icon.
        val finalLineY = centerY - iconHalfSize
        val imageXOffset = basketX - iconHalfSize
        
        // Draw completed segment (colored part)
        drawRoundRect(
            color = accentColor,
            topLeft = Offset(0f, dotOuterRadius),
            size = Size(progressEndX, lineHeight),
            cornerRadius = cornerRadius
        )
        
        // Draw remaining segment
        drawRoundRect(
            color = activeStepLabel,
            topLeft = Offset(progressEndX, dotOuterRadius),
            size = Size(fullWidth - progressEndX, lineHeight),
            cornerRadius = cornerRadius
        )
        
        // Draw basket step circle (always filled as complete)
        drawCircle(
            color = accentColor,
            radius = dotOuterRadius,
            center = Offset(basketX, centerY)
        )
        
        // Draw checkmark icon for basket step
        drawImage(
            image = imageBitmap,
            topLeft = Offset(imageXOffset, finalLineY),
            colorFilter = ColorFilter.tint(completedStep)
        )
        
        // Draw shipment and payment step circle
        drawCircle(
            color = accentColor,
            radius = dotOuterRadius,
            center = Offset(shipmentX, centerY)
        )
        
        // Draw checkmark icon for shipment step if completed, or reference dot if active
        if (currentStep == Step.ShipmentAndPayment) {
            // Draw active step indicator (inner dot)
            drawCircle(
                color = surfaceGray,
                radius = checkmarkOuterRadius,
                center = Offset(shipmentX, centerY)
            )
            // Layering the 10dp accent circle, the 8dp surface circle and this 6dp dot leaves a
            // 2dp accent ring, a 2dp gap and a solid center.
            drawCircle(
                color = completedStep,
                radius = checkmarkInnerRadius,
                center = Offset(shipmentX, centerY)
            )
        } else {
            // Reached only when Summary is current, so the shipment step then shows as done.
            drawImage(
                image = imageBitmap,
                topLeft = Offset(shipmentX - iconHalfSize, finalLineY),
                colorFilter = ColorFilter.tint(completedStep)
            )
        }
        
        // Draw summary step circle
        val summaryColor = if (currentStep == Step.Summary) {
            accentColor
        } else {
            activeStepLabel
        }
        drawCircle(
            color = summaryColor,
            radius = dotOuterRadius,
            center = Offset(summaryX, centerY)
        )
        // This surface circle always hollows out the summary circle; when Summary is not current
        // nothing covers it, leaving an empty ring.
        drawCircle(
            color = surfaceGray,
            radius = checkmarkOuterRadius,
            center = Offset(summaryX, centerY)
        )
        
        // Draw inner dot for summary if active
        if (currentStep == Step.Summary) {
            // Same layering as the active shipment step, giving a ring with a solid center.
            drawCircle(
                color = completedStep,
                radius = checkmarkInnerRadius,
                center = Offset(summaryX, centerY)
            )
        }
        
        // Draw the text labels
        drawContent()
    }

    // Each label has weight 1, and the 8dp spacing equals gap in the draw block, which keeps every
    // label under its circle; the draw block calls drawContent last, so these labels paint over
    // the graphics.
    Row(
        modifier = indicatorModifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Basket step label - always clickable
        val basketModifier = Modifier
            .weight(1f)
            .clickableWithRipple(onBasketStepClick)
        
        // The 28dp top padding reserves the strip the circles are drawn in; the basket label
        // always uses the secondary color.
        Text(
            text = stringResource(R.string.label_step_basket),
            color = ds.textSecondary,
            style = XDThemeValues.typography.caption,
            textAlign = TextAlign.Center,
            modifier = basketModifier.padding(top = 28.dp, bottom = 12.dp)
        )
        
        // Shipment and payment step label
        val shipmentModifier = Modifier
            .weight(1f)
            .clickableWithRipple(onShipmentAndPaymentStepClick)
        
        // The current step's label takes completedStep; every other label stays secondary.
        val shipmentTextColor = if (currentStep == Step.ShipmentAndPayment) {
            completedStep
        } else {
            ds.textSecondary
        }
        
        Text(
            text = stringResource(R.string.label_step_shipment_and_payment),
            color = shipmentTextColor,
            style = XDThemeValues.typography.caption,
            textAlign = TextAlign.Center,
            modifier = shipmentModifier.padding(top = 28.dp, bottom = 12.dp)
        )
        
        // Summary step label - only clickable if summary is the current step
        var summaryModifier = Modifier.weight(1f)
        
        // Otherwise the summary label has no click handling or ripple.
        if (currentStep == Step.Summary) {
            summaryModifier = summaryModifier.clickableWithRipple(onSummaryStepClick)
        }
        
        val summaryTextColor = if (currentStep == Step.Summary) {
            completedStep
        } else {
            ds.textSecondary
        }
        
        Text(
            text = stringResource(R.string.label_step_summary),
            color = summaryTextColor,
            style = XDThemeValues.typography.caption,
            textAlign = TextAlign.Center,
            modifier = summaryModifier.padding(top = 28.dp, bottom = 12.dp)
        )
    }
}

/**
 * Stacks both possible states, shipment-current above summary-current, with no-op callbacks.
 */
@MethodMarker
@Composable
private fun CheckoutProgressIndicatorPreview() {
    Column {
        CheckoutProgressIndicator(
            currentStep = Step.ShipmentAndPayment,
            onBasketStepClick = {},
            onShipmentAndPaymentStepClick = {},
            onSummaryStepClick = {}
        )
        
        spacer(8.dp)
        
        CheckoutProgressIndicator(
            currentStep = Step.Summary,
            onBasketStepClick = {},
            onShipmentAndPaymentStepClick = {},
            onSummaryStepClick = {}
        )
    }
}
