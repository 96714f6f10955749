/*
 * Renders a range filter as an optional label with an info button above two decimal inputs for a
 * minimum and a maximum. The composable keeps each input's raw text in local state, seeded from
 * the item's bounds. Every edit to either field parses both texts and reports them together
 * through onFilterRangeValueChange. The caller is expected to pass back an updated
 * FilterRangeItem. The info button only forwards the item to onFilterInfoIconClick.
 */
package pl.velvirix.ui.feature.products.filter.common.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.products.mapping.formatPrice
import pl.velvirix.R
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer
import pl.velvirix.ui.util.toAnnotatedString
import java.text.DecimalFormatSymbols

/**
 * Stateless toward the caller apart from the typed text. Bounds come in through item, and changes
 * go out only through the two callbacks with the same item instance.
 */
@Composable
internal fun FilterRange(
    modifier: Modifier = Modifier,
    item: FilterRangeItem,
    onFilterRangeValueChange: (filterRangeItem: FilterRangeItem, min: Double?, max: Double?) -> Unit,
    onFilterInfoIconClick: (filterRangeItem: FilterRangeItem) -> Unit
) {
    val context = LocalContext.current
    // Keyed on item.minValue, so a new minValue from the caller replaces the typed text with its
    // formatted value. While the value stays equal, the user's own text, including partial input,
    // survives recomposition.
    var minText by remember(item.minValue) { mutableStateOf(item.minValue.formatPrice()) }
    var maxText by remember(item.maxValue) { mutableStateOf(item.maxValue.formatPrice()) }

    Column(
        modifier = modifier
            .background(XDThemeValues.color.surface)
            .padding(
                start = 16.dp,
                top = if (item.hasDescription) 8.dp else 16.dp,
                end = 16.dp,
                bottom = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label and the 8dp spacer below the header row both appear only when name is
                // non-null. The row itself is always composed.
                item.name?.let {
                    Text(
                        text = it.resolve(context),
                        color = XDThemeValues.color.text,
                        style = XDThemeValues.typography.label
                    )
                }
                // When the info button is shown, the column's top padding drops from 16dp to 8dp.
                if (item.hasDescription)
                    XDIconButton(
                        onClick = {
                            onFilterInfoIconClick(item)
                        },
                        variant = XDIconButton.Variant.Invisible,
                        palette = XDThemeValues.colorPalette.neutral,
                        iconName = XDResources.Icon.InfoCircle24
                    )
            }

            if (item.name != null)
                spacer(8.dp)

            Row(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // On each edit minText is set first, so the callback sees the new minimum next to
                // the current maxText. Each text has the locale decimal separator turned into '.'
                // before parsing. In a comma locale, "12,5" becomes 12.5, while "" or "," gives
                // null for that bound. The limits of 5 integer digits and 2 decimals are passed to
                // XDTextInput.
                XDTextInput(
                    modifier = Modifier
                        .width(150.dp),
                    data = XDTextInput.Data(
                        text = TextFieldValue(minText),
                        placeholder = stringResource(R.string.label_filter_hint_min),
                        floatingLabel = true,
                        onValueChange = { event ->
                            minText = event.text
                            onFilterRangeValueChange(
                                item,
                                minText.replaceDecimalSeparator().toDoubleOrNull(),
                                maxText.replaceDecimalSeparator().toDoubleOrNull()
                            )
                        },
                        textAlignment = XDTextInput.TextAlignment.Center,
                        trailing = XDTextInput.Trailing.Text(text = item.unit.resolve(context)),
                        inputType = XDTextInput.InputType.NumberDecimal,
                        integerDigits = 5,
                        decimals = 2,
                        disabled = !item.inputsEnabled
                    )
                )
                // A 4dp spacer, an 8dp-wide divider, and another 4dp spacer separate the two 150dp
                // inputs.
                spacer(4.dp)
                XDDivider(
                    modifier = Modifier
                        .width(8.dp)
                )
                spacer(4.dp)
                // Mirrors the minimum input but writes maxText, so both fields always report the
                // pair (min, max) in that order. Both are disabled together when inputsEnabled is
                // false.
                XDTextInput(
                    modifier = Modifier
                        .width(150.dp),
                    data = XDTextInput.Data(
                        text = TextFieldValue(maxText),
                        placeholder = stringResource(R.string.label_filter_hint_max),
                        floatingLabel = true,
                        onValueChange = { event ->
                            maxText = event.text
                            onFilterRangeValueChange(
                                item,
                                minText.replaceDecimalSeparator().toDoubleOrNull(),
                                maxText.replaceDecimalSeparator().toDoubleOrNull()
                            )
                        },
                        textAlignment = XDTextInput.TextAlignment.Center,
                        trailing = XDTextInput.Trailing.Text(text = item.unit.resolve(context)),
                        inputType = XDTextInput.InputType.NumberDecimal,
                        integerDigits = 5,
                        decimals = 2,
                        disabled = !item.inputsEnabled
                    )
                )
            }
        }
    )
}

/**
 * Shows the header with a label and the info button, since name is set and hasDescription is true,
 * above inputs seeded from 21.0 and 37.0.
 */
@MethodMarker
@Composable
private fun FilterRangePreview() {
    // The callbacks do nothing, so edits here change only the local text state.
    FilterRange(
        item = FilterRangeItem(
            id = "id",
            name = "Stopień świętości".toDeferrableString(),
            minValue = 21.0,
            maxValue = 37.0,
            inputsEnabled = true,
            unit = "JP2".toDeferrableString(),
            hasDescription = true
        ),
        onFilterRangeValueChange = { _, _, _ -> },
        onFilterInfoIconClick = {}
    )
}

// Uses '.' as decimal separator so the locale-formatted input parses as a Double.
private fun String.replaceDecimalSeparator() =
    replace(DecimalFormatSymbols.getInstance().decimalSeparator, '.')
