/*
 * Shows a modal bottom sheet for question filters: a header with a title, a clear action and a
 * close icon, then one row per entry of filters, then a results button. Each entry is drawn by its
 * runtime type. Radio rows pass the tapped item to onFilterChange, and toggle rows call
 * onFilterToggleClick with no arguments. The sheet keeps no filter state, so the caller must
 * supply new filters and resultCount after each callback. The close icon, the results button and a
 * dismiss request all call onDismiss.
 */
package pl.velvirix.feature.product.questions.filters

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.product.R
import pl.velvirix.lib_composables.DragHandle
import pl.velvirix.lib_ui_common.products.filter.composable.FilterRadioButton
import pl.velvirix.lib_ui_common.products.filter.composable.FilterRadioButtonItem
import pl.velvirix.lib_ui_common.products.filter.composable.FilterToggle
import pl.velvirix.lib_ui_common.products.filter.composable.FilterToggleItem
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.xdClickable

/**
 * filters is a List<Any>: only FilterRadioButtonItem and FilterToggleItem entries are drawn, and
 * any other type is skipped without error. resultCount is formatted into the results button label.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuestionsFiltersBottomSheet(
    filters: List<Any>,
    resultCount: Int,
    onFilterChange: (FilterRadioButtonItem) -> Unit,
    onFilterToggleClick: () -> Unit,
    onClearFilters: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The sheet state is remembered across recompositions, so the sheet's position survives when
    // the caller passes new filters.
    val sheetState = rememberModalBottomSheetState()
    // This shape is applied with clip before xdClickable, so the press feedback on the clear
    // action is bounded by the rounded corners.
    val clearFiltersShape = RoundedCornerShape(16.dp)
    // The container color is the reverse of the color painted on every content row. In dark theme
    // the container is backgroundSecondary and the rows are backgroundPrimary. The container
    // therefore shows only in the gaps left by the spacers, which act as separator lines.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        containerColor = if (isSystemInDarkTheme()) XDThemeValues.color.backgroundSecondary else XDThemeValues.color.backgroundPrimary,
        dragHandle = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = if (isSystemInDarkTheme()) XDThemeValues.color.backgroundPrimary else XDThemeValues.color.backgroundSecondary),
                horizontalArrangement = Arrangement.Center,
            ) {
                DragHandle()
            }
        }
    ) {
        // The title's weight(1f) takes all the free width, which pushes the clear action and the
        // close icon to the end of the row.
        Row(
            modifier = Modifier
                .background(
                    color = if (isSystemInDarkTheme()) XDThemeValues.color.backgroundPrimary else XDThemeValues.color.backgroundSecondary
                )
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 8.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier
                    .weight(1f),
                text = stringResource(id = R.string.questions_filters_title),
                color = XDThemeValues.color.textPrimary,
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.title,
            )
            // Because padding comes after clip and xdClickable, the 8dp padding sits inside the
            // tappable area and enlarges it.
            Text(
                modifier = Modifier
                    .clip(clearFiltersShape)
                    .xdClickable(onClick = onClearFilters)
                    .padding(8.dp),
                text = stringResource(id = R.string.questions_filters_clear),
                color = XDThemeValues.color.textAction,
                style = XDThemeValues.typography.body,
            )
            XDSpacer(4.dp)
            // The close icon calls onDismiss directly rather than hiding through sheetState, so
            // closing depends on the caller removing this composable.
            XDIconButton(
                onClick = onDismiss,
                modifier = Modifier.size(40.dp),
                variant = XDIconButton.Variant.Invisible,
                palette = XDThemeValues.colorPalette.primary,
                iconName = XDResources.Icon.Exit24,
            )
        }
        // This 2dp gap reveals the container color as a divider under the header.
        XDSpacer(2.dp)
        // Rows appear in list order, so the caller controls the display order through the order of
        // filters.
        filters.forEach { filter ->
            when (filter) {
                is FilterRadioButtonItem -> FilterRadioButton(
                    modifier = Modifier.background(
                        color = if (isSystemInDarkTheme()) XDThemeValues.color.backgroundPrimary else XDThemeValues.color.backgroundSecondary
                    ),
                    item = filter,
                    onFilterRadioButtonClick = { onFilterChange(filter) }
                )

                is FilterToggleItem -> {
                    // The spacers on both sides of a toggle set it apart from the radio rows with
                    // divider gaps.
                    XDSpacer(2.dp)
                    FilterToggle(
                        modifier = Modifier.background(
                            color = if (isSystemInDarkTheme()) XDThemeValues.color.backgroundPrimary else XDThemeValues.color.backgroundSecondary
                        ),
                        item = filter,
                        onFilterToggleClick = { _, _, _ -> onFilterToggleClick() }
                    )
                    XDSpacer(2.dp)
                }

                else -> {}
            }
        }
        // The footer uses the row background and 52dp of bottom padding, so the button sits clear
        // of the sheet's lower edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = if (isSystemInDarkTheme()) XDThemeValues.color.backgroundPrimary else XDThemeValues.color.backgroundSecondary
                )
                .padding(
                    start = 24.dp,
                    top = 16.dp,
                    end = 24.dp,
                    bottom = 52.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label formats resultCount; for example, 10 is inserted into the show-results
            // string. The button only dismisses and applies nothing itself, because each change
            // has already gone to the caller.
            XDButton(
                text = stringResource(R.string.questions_filters_show_results, resultCount),
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth(),
                variant = XDButton.Variant.Primary,
                palette = XDThemeValues.colorPalette.primary,
                size = XDButton.Size.L,
            )
        }
    }
}

/**
 * The preview uses three radio items with the first one selected, plus one toggle. Its resultCount
 * of 10 matches the selected item's count.
 */
@MethodMarkerSecondary
@Composable
private fun QuestionsFiltersPreview() {
    QuestionsFiltersBottomSheet(
        filters = listOf(
            FilterRadioButtonItem(
                isSelected = true,
                count = 10,
                name = "Wszystkie pytania".toDeferrableString(),
                selectedFontWeight = FontWeight.Bold,
            ),
            FilterRadioButtonItem(
                isSelected = false,
                count = 20,
                name = "Tylko z odpowiedziami (20)".toDeferrableString(),
                selectedFontWeight = FontWeight.Bold,
            ),
            FilterRadioButtonItem(
                isSelected = false,
                count = 30,
                name = "Tylko bez odpowiedzi (30)".toDeferrableString(),
                selectedFontWeight = FontWeight.Bold
            ),
            FilterToggleItem(
                isToggled = false,
                toggleCheckedId = "forCurrentVariantTag",
                name = "Tylko pytania do tego wariantu".toDeferrableString(),
            ),
        ),
        resultCount = 10,
        onFilterChange = {},
        onFilterToggleClick = {},
        onClearFilters = {},
        onDismiss = {},
    )
}
