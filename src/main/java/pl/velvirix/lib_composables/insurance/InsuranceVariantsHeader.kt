/*
 * Renders one header row: bold text chosen from item.type, and an optional small secondary button
 * with a dropdown icon that shows item.buttonLabel. SpaceBetween places the text at the start and
 * the button at the far end of the row. Button taps go to onButtonClick. Whenever the button is
 * laid out or moves, onButtonPositioned receives its LayoutCoordinates, which give the caller the
 * button's current position and size.
 */
package pl.velvirix.lib_composables.insurance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_composables.R
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer
import pl.velvirix.ui.xdButton

@Composable
fun InsuranceVariantsHeader(
    item: InsuranceVariantsHeaderItem,
    onButtonClick: () -> Unit,
    onButtonPositioned: (LayoutCoordinates) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The when is used as an expression, so it must cover every VariantsType. Adding a new
        // type will not compile until it gets a string resource here.
        val textRes = when (item.type) {
            InsuranceVariantsHeaderItem.VariantsType.Basic -> R.string.insurance_variants_basic_header
            InsuranceVariantsHeaderItem.VariantsType.Other -> R.string.insurance_variants_other_header
        }
        Text(
            text = stringResource(textRes),
            style = XDThemeValues.typography.header,
            fontWeight = FontWeight.Bold,
            color = XDThemeValues.color.text
        )
        spacer(8.dp)
        val buttonText = item.buttonLabel
        // When buttonLabel is null, no button is created and onButtonPositioned is never
        // called.
        if (buttonText != null) {
            // The label is resolved against the current Context on every recomposition.
            // onGloballyPositioned runs after each layout pass in which the button's global
            // position changes, so the callback can fire many times.
            xdButton(
                text = buttonText.resolve(LocalContext.current),
                onClick = onButtonClick,
                modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                    onButtonPositioned(layoutCoordinates)
                },
                variant = XDButton.Variant.Secondary,
                palette = XDThemeValues.colorPalette.neutral,
                size = XDButton.Size.XXS,
                iconPosition = XDButton.IconPosition.Right,
                icon = XDResources.Icon.Dropdown16
            )
        }
    }
}

/**
 * Preview of [InsuranceVariantsHeader]
 */
@MethodMarker
@Composable
private fun InsuranceVariantsHeaderPreview(type: InsuranceVariantsHeaderItem.VariantsType) {
    // The preview always passes a non-null label, so the button is always shown here.
    InsuranceVariantsHeader(
        item = InsuranceVariantsHeaderItem(type, "Płatność jednorazowa".toDeferrableString()),
        onButtonClick = { },
        onButtonPositioned = {},
    )
}
