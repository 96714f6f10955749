/*
 * Draws one selectable checkout card for a saved delivery department: its name, an optional
 * location line, the address, a delivery line, a radio indicator, and two small text buttons. A
 * tap on the card, on "more info" or on "remove" hands the same item back through its own
 * caller-supplied callback. Nothing is held here. The border and the radio only follow
 * item.isSelected, so the caller must pass an updated item for a selection to show. A private
 * preview wrapper renders the card with empty callbacks.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.user_defaults.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.border
import app.text.SPACE
import pl.velvirix.R
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDRadioIcon
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer
import pl.velvirix.ui.xdButton

/**
 * Stateless card. Every visual state comes from item, and every action goes out through a callback
 * that receives that same item.
 */
@Composable
internal fun UserDefaultDepartment(
    item: UserDefaultDepartmentItem,
    onClick: (UserDefaultDepartmentItem) -> Unit,
    onMoreInfoClick: (UserDefaultDepartmentItem) -> Unit,
    onRemoveClick: (UserDefaultDepartmentItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    val containerShape = RoundedCornerShape(XDThemeValues.radius.card)
    // Order matters here. The background and border are drawn with the rounded shape, then clip
    // comes last, so the ripple from the clickable added in the Column is confined to the rounded
    // corners.
    val departmentContainerModifier = modifier
        .background(
            color = XDThemeValues.color.surface,
            shape = containerShape,
        )
        .then(
            other = if (item.isSelected) {
                // The border is added only when the item is selected. The plain Modifier in the
                // else branch adds nothing, so an unselected card has only the background.
                Modifier.border(
                    width = XDThemeValues.borderWidth.selected,
                    color = XDThemeValues.color.selected,
                    shape = containerShape,
                )
            } else {
                Modifier
            }
        )
        .clip(shape = containerShape)

    // The clickable comes before the padding, so the whole card, padding included, reacts to a
    // tap. The start padding of 4dp plus the inner Row's 12dp gives a 16dp text inset, which
    // matches the 16dp end padding.
    Column(
        modifier = departmentContainerModifier
            .clickableWithRipple(onClick = {
                onClick(item)
            })
            .padding(
                start = 4.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 12.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the text column take all the width the radio icon does not use. Long
            // text then wraps instead of pushing the icon out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = item.name,
                    color = XDThemeValues.color.textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = XDThemeValues.typography.body,
                )
                spacer(8.dp)
                // When locationDescription is null, both the line and its 4dp spacer are skipped,
                // so the name sits 8dp above the address instead of 8dp + 4dp around a missing
                // line.
                if (item.locationDescription != null) {
                    Text(
                        text = item.locationDescription,
                        color = XDThemeValues.color.textPrimary,
                        style = XDThemeValues.typography.body,
                    )
                    spacer(4.dp)
                }
                Text(
                    text = item.address,
                    color = XDThemeValues.color.textPrimary,
                    style = XDThemeValues.typography.body,
                )
                spacer(4.dp)
                Text(
                    text = buildAnnotatedString {
                        // Only the description part gets the item's own color resource. The space
                        // and the date take the textSecondary color set on the enclosing Text.
                        withStyle(
                            style = SpanStyle(color = colorResource(item.deliveryDescriptionTextColor.resId))
                        ) {
                            append(item.deliveryDescriptionText)
                        }
                        append(String.SPACE)
                        append(item.deliveryDateText)
                    },
                    color = XDThemeValues.color.textSecondary,
                    style = XDThemeValues.typography.body,
                )
            }
            // The indicator mirrors isSelected. It gets no callback here, so choosing the
            // department is left to the card's onClick.
            XDRadioIcon(
                state =
                if (item.isSelected) {
                    XDRadioIcon.State.Selected
                } else {
                    XDRadioIcon.State.Unselected
                }
            )
        }
        spacer(12.dp)
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each button passes the same item as the card tap. The caller tells the actions apart
            // only by which callback fires.
            xdButton(
                onClick = {
                    onMoreInfoClick(item)
                },
                text = stringResource(R.string.basket_departments_show_more_info),
                variant = XDButton.Variant.Invisible,
                palette = XDThemeValues.colorPalette.neutral,
                size = XDButton.Size.XS,
            )
            spacer(8.dp)
            xdButton(
                onClick = {
                    onRemoveClick(item)
                },
                text = stringResource(R.string.basket_departments_remove),
                variant = XDButton.Variant.Invisible,
                palette = XDThemeValues.colorPalette.neutral,
                size = XDButton.Size.XS,
            )
        }
    }
}

/**
 * Takes the item as a parameter and passes empty callbacks, so taps in the preview change nothing.
 */
@MethodMarker
@Composable
private fun UserDefaultDepartmentPreview(
    item: UserDefaultDepartmentItem,
) {
    UserDefaultDepartment(
        item = item,
        onClick = {},
        onMoreInfoClick = {},
        onRemoveClick = {},
    )
}
