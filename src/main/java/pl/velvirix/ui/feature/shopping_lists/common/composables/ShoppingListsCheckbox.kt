/*
 * Draws one full-width row that pairs a checkbox icon with a shopping list name, plus a preview of
 * that row. Taps on the row and taps on the icon button both pass the same item to the one
 * callback. The caller is left to change isChecked or isLoading, after which the row recomposes
 * with the new icon or loading state.
 */
package pl.velvirix.ui.feature.shopping_lists.common.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import pl.velvirix.ui.Composables
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarkerSecondary

@Composable
internal fun ShoppingListsCheckbox(
    item: ShoppingListsCheckboxItem,
    onShoppingListCheckboxClick: (ShoppingListsCheckboxItem) -> Unit
) {
    // The 48 dp minimum height matches the Material minimum touch target, so the row stays
    // tappable even when the text is small.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .clickableWithRipple(onClick = { onShoppingListCheckboxClick(item) })
            .padding(start = 16.dp, end = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The button has its own onClick, so tapping the icon also delivers this item to the
        // callback.
        XDIconButton(
            onClick = { onShoppingListCheckboxClick(item) },
            variant = XDIconButton.Variant.Invisible,
            palette = XDThemeValues.colorPalette.neutral,
            iconName = when (item.isChecked) {
                true -> XDResources.Icon.CheckboxSelected24
                false -> XDResources.Icon.Checkbox24
            },
            loading = item.isLoading
        )
        Composables.spacer(4.dp)
        // weight(1f) gives the name all the width left after the icon and spacer, and longer names
        // are cut to one line with an ellipsis.
        Text(
            text = item.shoppingListName,
            modifier = Modifier.weight(1f),
            color = XDThemeValues.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = XDThemeValues.typography.body
        )
    }
}

@MethodMarkerSecondary
@Composable
internal fun ShoppingListsCheckboxPreview() {
    // Renders a checked row that is not loading, and the empty lambda ignores clicks.
    ShoppingListsCheckbox(
        ShoppingListsCheckboxItem(
            shoppingListId = "0",
            shoppingListName = "Shopping List",
            isLoading = false,
            isChecked = true
        )
    ) { }
}
