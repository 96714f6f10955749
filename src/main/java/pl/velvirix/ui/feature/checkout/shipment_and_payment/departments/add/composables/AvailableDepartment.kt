/*
 * Draws one tappable checkout row for a department. The row has a name line, with an optional
 * saved label, a delivery line, and a trailing arrow icon. A tap anywhere on the row passes the
 * same item back through onClick, so the caller decides what choosing it does. Theme colors are
 * mixed with a color resource that each item carries for its delivery description. A private
 * preview builds the row from fixed sample data and takes the saved flag as a parameter.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.add.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.HorizontalSpacer
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.common.XDPreview
import pl.velvirix.ui.onClickOnly as clickOnly

@Composable
fun AvailableDepartment(
    item: AvailableDepartmentItem,
    onClick: (AvailableDepartmentItem) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
) {
    // Order matters here: the background is drawn with the shape before clipping, and padding
    // comes last. That means the 16/12 dp insets sit inside the area given to clickOnly, so the
    // padding is part of the tap target.
    Row(
        modifier = modifier
            .background(color = XDTheme.color.background, shape = shape)
            .clip(shape = shape)
            .clickOnly({ onClick(item) })
            .padding(start = 16.dp, end = 12.dp, top = 12.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width left over after the 8 dp spacer and the
        // icon. This keeps the arrow pinned to the end of the row.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = buildAnnotatedString {
                    append(item.name)
                    // Only saved items get the suffix. For example, "Sklep Testowy" becomes "Sklep
                    // Testowy" plus a space plus the saved string. The span recolors just that
                    // suffix with XDTheme.color.text, and the name keeps textPrimary.
                    if (item.isSaved) {
                        append(" ")
                        withStyle(style = SpanStyle(color = XDTheme.color.text)) {
                            append(stringResource(R.string.basket_departments_saved))
                        }
                    }
                },
                color = XDTheme.color.textPrimary,
                style = XDTheme.typography.body,
            )
            Text(
                text = buildAnnotatedString {
                    // The description takes its color from the item's resId through colorResource,
                    // while the date after it keeps textSecondary. The sample item renders as
                    // "Zamów na jutro (18 stycznia)" with only the first part tinted.
                    withStyle(style = SpanStyle(
                        color = colorResource(item.deliveryDescriptionTextColor.resId)
                    )) {
                        append(item.deliveryDescriptionText)
                    }
                    append(" ")
                    append(item.deliveryDateText)
                },
                color = XDTheme.color.textSecondary,
                style = XDTheme.typography.body,
            )
        }
        HorizontalSpacer(8.dp)
        XDIcon(icon = XDResources.Icon.ArrowRight20, tint = XDTheme.color.text)
    }
}

@Composable
@XDPreview
private fun AvailableDepartmentPreview(
    isSaved: Boolean,
) {
    AvailableDepartment(
        item = AvailableDepartmentItem(
            name = "Sklep Testowy",
            isSaved = isSaved,
            deliveryDescriptionText = "Zamów na jutro",
            deliveryDescriptionTextColor = XDResources.Color.Success800,
            deliveryDateText = "(18 stycznia)",
            id = "id",
            deliveryDate = null,
            cutoffTime = null,
        ),
        onClick = {}
    )
}
