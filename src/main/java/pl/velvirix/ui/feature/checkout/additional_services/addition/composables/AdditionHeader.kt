/*
 * Renders an addition list header as a top-aligned, start-aligned column. It shows a bold title in
 * the primary colour and, when the item has a subtitle, a body-style line in the secondary colour
 * under it. A private composable previews the header with both lines filled in.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import androidx.compose.material3.Text

import androidx.compose.ui.text.font.FontWeight

import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

/**
 * Addition list header with a title and an optional subtitle.
 */
@Composable
fun AdditionHeader(
    item: AdditionHeaderItem,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // fontWeight is passed explicitly, so the title stays bold whatever weight the title
    // typography style defines.
    Text(
        text = item.title,
        color = XDThemeValues.color.textPrimary,
        fontWeight = FontWeight.Bold,
        style = XDThemeValues.typography.title
    )
    // A null subtitle emits no second Text, so the column holds the title alone. The smart cast
    // lets item.subtitle be passed as a String below.
    if (item.subtitle != null) {
        Text(
            text = item.subtitle,
            color = XDThemeValues.color.textSecondary,
            style = XDThemeValues.typography.body
        )
    }
}

@MethodMarker
@Composable
private fun AdditionHeaderPreview() = AdditionHeader(
    item = AdditionHeaderItem(
        title = "AdditionHeader title",
        subtitle = "AdditionHeader subtitle"
    )
)
