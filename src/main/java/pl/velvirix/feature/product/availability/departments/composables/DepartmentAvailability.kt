/*
 * Renders one department's availability as a clickable Compose row. A left column stacks the
 * department name with an optional saved label, the availability line and the delivery line, and a
 * check icon sits on the right when the item is selected. The composable keeps no state of its own
 * and draws everything from the DepartmentAvailabilityItem it is given. A tap hands that same item
 * back through onClick, so the caller decides what changes and passes in a new item. A private
 * preview renders a fully populated example.
 */
package pl.velvirix.feature.product.availability.departments.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.product.R
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.spacer
import app.text.space

@Composable
fun DepartmentAvailability(
    item: DepartmentAvailabilityItem,
    onClick: (DepartmentAvailabilityItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here: the background and ripple come before padding, so both the
    // color and the tap area cover the padded space as well.
    Row(
        modifier = modifier
            .background(XDThemeValues.colors.background)
            .clickableWithRipple({ onClick(item) })
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the text column all the width the check icon leaves, which keeps the
        // icon pinned to the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = buildAnnotatedString {
                    append(item.departmentName)

                    // Saved departments get a secondary-colored label after the name
                    if (item.departmentSaved) {
                        // The space is added only together with the label, so an unsaved name gets
                        // no trailing space.
                        append(String.space())
                        // Only the label is recolored, while the name keeps the Text's textPrimary
                        // color and the bold weight applies to both.
                        withStyle(SpanStyle(color = XDThemeValues.colors.textSecondary)) {
                            append(stringResource(R.string.saved_department))
                        }
                    }
                },
                color = XDThemeValues.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.body
            )

            spacer(4.dp)

            // The text is always shown. The available flag only switches its color to success.
            Text(
                text = item.availabilityText,
                color = if (item.available) XDThemeValues.colors.success else XDThemeValues.colors.textPrimary,
                style = XDThemeValues.typography.caption
            )

            spacer(4.dp)

            Text(
                text = item.deliveryText,
                color = XDThemeValues.colors.textSecondary,
                style = XDThemeValues.typography.caption
            )
        }

        // The spacer and the icon are added together, so an unselected row has no trailing gap.
        if (item.selected) {
            spacer(8.dp)

            XDIcon(
                icon = XDResources.Icon.Check16,
                tint = XDThemeValues.colors.textPrimary
            )
        }
    }
}

@MethodMarkerSecondary
@Composable
private fun DepartmentAvailabilityPreview() {
    // Every flag is set to true, so the preview shows the saved label, the success color and the
    // check icon at once.
    DepartmentAvailability(
        item = DepartmentAvailabilityItem(
            availabilityText = "Dostępny w magazynie centralnym",
            available = true,
            deliveryText = "Kup teraz - zamówienie otrzymasz już jutro",
            departmentName = "Example Store Downtown",
            departmentSaved = true,
            selected = true
        ),
        onClick = {}
    )
}
