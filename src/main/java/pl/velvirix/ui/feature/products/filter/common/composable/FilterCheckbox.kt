/*
 * Draws one tappable filter row: a checkbox icon, a name with an optional secondary-colored count,
 * and, for expandable items, a divider with an arrow button. Taps on the row report to
 * onFilterClick, and the arrow button reports to onExpandClick. Both callbacks receive the same
 * item.
 */
package pl.velvirix.ui.feature.products.filter.common.composable

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.XDCheckboxIcon
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.spacer
import app.text.space

@Composable
fun FilterCheckbox(
    modifier: Modifier = Modifier,
    item: FilterCheckboxItem,
    onFilterClick: (FilterCheckboxItem) -> Unit,
    onExpandClick: (FilterCheckboxItem) -> Unit
) {
    // IntrinsicSize.Min gives the row a definite height taken from its children's minimum
    // intrinsic heights, so children that size against the row's height have a bounded value.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .clickableWithRipple(onClick = { onFilterClick(item) }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        XDCheckboxIcon(
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, bottom = 12.dp),
            state = item.checkboxState,
            size = XDCheckboxIcon.IconSize.M
        )
        // With the checkbox's 16dp start padding, this puts the text 8dp after the icon.
        spacer(8.dp)
        val context = LocalContext.current
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 14.dp),
            text = buildAnnotatedString {
                // The name is resolved here with the composition's context, so the item carries no
                // ready-made string.
                append(item.name.resolve(context))
                // A null count adds nothing after the name. Any other value, including zero, is
                // appended after a space.
                item.count?.let {
                    append(String.space())
                    withStyle(
                        style = SpanStyle(
                            color = XDThemeValues.color.textSecondary
                        )
                    ) {
                        // The count is formatted with a string resource and styled in
                        // textSecondary, so it contrasts with the textPrimary name.
                        append(stringResource(id = R.string.filter_count, it))
                    }
                }
            },
            color = XDThemeValues.color.textPrimary,
            style = XDThemeValues.typography.body
        )
        if (item.expandable) {
            spacer(8.dp)
            XDDivider(
                modifier = Modifier
                    .padding(vertical = 12.dp),
                orientation = XDDivider.Orientation.Vertical
            )
            spacer(8.dp)
            // An expanded item shows an up arrow and the collapse description. A collapsed item
            // shows a down arrow and the expand description.
            val expandIcon = if (item.isExpanded) {
                XDResources.Icon.ArrowUp20
            } else {
                XDResources.Icon.ArrowDown20
            }
            val expandContentDescription = if (item.isExpanded) {
                stringResource(id = R.string.filter_collapse_content_description)
            } else {
                stringResource(id = R.string.filter_expand_content_description)
            }
            // The button has its own onClick, so it reports expansion separately from the row's
            // filter callback.
            XDIconButton(
                onClick = { onExpandClick(item) },
                variant = XDIconButton.Variant.Invisible,
                palette = XDThemeValues.colorPalette.neutral,
                size = XDIconButton.Size.L,
                iconName = expandIcon,
                accessibilityLabel = expandContentDescription
            )
            spacer(8.dp)
        } else {
            // A non-expandable row ends with 16dp, which matches the checkbox's 16dp start
            // padding.
            spacer(16.dp)
        }
    }
}
