/*
 * Renders one row of an addition feature list from an AdditionFeatureItem. The row shows a label,
 * an optional info icon and a value drawn either as a centered check or cross icon or as centered
 * text. The item's flags shape the outer row: shouldHandleClicks adds a ripple click that passes
 * the item back to onClick, and a false importantForAccessibility hides the row from accessibility
 * services. A private preview builds a non-clickable item from a sample value, and a provider
 * lists three such samples.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import androidx.compose.material3.Text

import androidx.compose.ui.text.style.TextAlign

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.invisibleToUser

/**
 * Addition feature list item
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AdditionFeature(
    item: AdditionFeatureItem,
    onClick: (AdditionFeatureItem) -> Unit,
    modifier: Modifier = Modifier
) = Row(
    modifier = modifier
        .then(
            if (item.shouldHandleClicks) {
                // The lambda hands back the same item that was rendered, so one onClick can serve
                // many rows and still tell them apart.
                Modifier.clickableWithRipple(onClick = { onClick(item) })
            } else {
                Modifier
            }
        )
        .then(
            if (item.importantForAccessibility) {
                Modifier
            } else {
                // invisibleToUser is experimental Compose API, which is why the function opts in
                // to ExperimentalComposeUiApi.
                Modifier.semantics { invisibleToUser() }
            }
        )
        .padding(horizontal = 32.dp, vertical = 6.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    // Label and info icon share a nested row so they stay together, while the value after the
    // spacer takes the remaining width.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = item.text,
            color = XDThemeValues.color.textPrimary,
            style = XDThemeValues.typography.body
        )
        if (item.showInfoIcon) {
            spacer(4.dp)
            XDIcon(icon = XDResources.Icon.InfoCircle16)
        }
    }
    spacer(8.dp)
    // Both value branches use weight(1f), so the value fills whatever width the label leaves and
    // is centered in it. Any other FeatureValue subtype draws nothing.
    when (val value = item.value) {
        is AdditionFeatureItem.FeatureValue.Icon -> Box(
            modifier = Modifier.weight(1f)
        ) {
            XDIcon(
                modifier = Modifier.align(Alignment.Center),
                icon = when (value.icon) {
                    AdditionFeatureItem.FeatureValue.Icon.IconType.Check -> XDResources.Icon.Check16
                    AdditionFeatureItem.FeatureValue.Icon.IconType.Cross -> XDResources.Icon.Cross16
                },
                tint = XDThemeValues.color.textPrimary
            )
        }

        is AdditionFeatureItem.FeatureValue.Text -> Text(
            text = value.text,
            modifier = Modifier.weight(1f),
            color = XDThemeValues.color.textPrimary,
            textAlign = TextAlign.Center,
            style = XDThemeValues.typography.body
        )

        else -> {}
    }
}

/**
 * The info icon is on only for the text sample, so the samples show the row both with and without
 * it; clicks are off.
 */
@MethodMarker
@Composable
private fun AdditionFeaturePreview(data: AdditionFeatureValuePreviewData) = AdditionFeature(
    item = AdditionFeatureItem(
        text = "AdditionFeature",
        showInfoIcon = data.value is AdditionFeatureItem.FeatureValue.Text,
        shouldHandleClicks = false,
        value = data.value
    ),
    onClick = {}
)

/**
 * Data type for preview provider.
 */
private data class AdditionFeatureValuePreviewData(val value: AdditionFeatureItem.FeatureValue)

/**
 * The three samples cover each branch that draws something in AdditionFeature's value when: check
 * icon, cross icon and text.
 */
private class AdditionFeaturePreviewProvider : PreviewParameterProvider<AdditionFeatureValuePreviewData> {
    override val values: Sequence<AdditionFeatureValuePreviewData> = sequenceOf(
        AdditionFeatureValuePreviewData(value = AdditionFeatureItem.FeatureValue.Icon(icon = AdditionFeatureItem.FeatureValue.Icon.IconType.Check)),
        AdditionFeatureValuePreviewData(value = AdditionFeatureItem.FeatureValue.Icon(icon = AdditionFeatureItem.FeatureValue.Icon.IconType.Cross)),
        AdditionFeatureValuePreviewData(value = AdditionFeatureItem.FeatureValue.Text(text = "text"))
    )
}
