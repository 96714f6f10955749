/*
 * Renders a filter section title as a bold, full-width text row on the surface color, with 16 dp
 * horizontal and 8 dp vertical padding. The item's text is resolved against the current Android
 * context during composition.
 */
package pl.velvirix.ui.feature.products.filter.common.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDThemeValues

@Composable
fun FilterSectionHeader(
    modifier: Modifier = Modifier,
    item: FilterSectionHeaderItem,
) {
    // The caller's modifier comes first, so the width, background and padding added here apply
    // after it.
    Text(
        text = item.text.resolve(LocalContext.current),
        modifier = modifier
            .fillMaxWidth()
            .background(XDThemeValues.color.surface)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = XDThemeValues.color.textPrimary,
        fontWeight = FontWeight.Bold,
        style = XDThemeValues.typography.body,
    )
}

/**
 * Sample rendering with fixed placeholder text, wrapped with toDeferrableString before it is
 * passed as the item's text.
 */
@Composable
private fun FilterSectionHeaderItem() =
    FilterSectionHeader(
        item = FilterSectionHeaderItem(
            text = ("Lorem ipsum dolor").toDeferrableString(),
        )
    )
