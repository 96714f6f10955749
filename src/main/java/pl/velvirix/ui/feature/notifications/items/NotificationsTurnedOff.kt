/*
 * Renders a rounded, shadowed card saying that notifications are turned off. It shows an info icon
 * with a bold title, a description, and a full-width outline button. The description and button
 * label both depend on the item's ButtonType. The card does not act on the click itself but passes
 * it to onButtonClick. A preview draws the card once for each of the three values that ButtonTypes
 * supplies.
 */
package pl.velvirix.ui.feature.notifications.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.XDPreview

/**
 * The preview tooling calls this once per value from ButtonTypes, so every label branch below can
 * be checked without a real item.
 */
@Composable
@XDPreview
private fun NotificationsTurnedOffPreview(
    @PreviewParameter(ButtonTypes::class) buttonType: NotificationsTurnedOffItem.ButtonType,
) {
    NotificationsTurnedOff(
        item = NotificationsTurnedOffItem(buttonType),
        onButtonClick = {}
    )
}

@Composable
internal fun NotificationsTurnedOff(
    item: NotificationsTurnedOffItem,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One shape instance feeds both shadow and background, so the shadow outline follows the same
    // rounded corners as the card fill.
    val shape = RoundedCornerShape(XDThemeValues.radius.card)
    // Modifier order matters: shadow and background come before padding, so they cover the full
    // card bounds while only the content is inset.
    Column(
        modifier = modifier
            .shadow(
                elevation = XDThemeValues.shadow.elevation,
                shape = shape
            )
            .background(
                color = XDThemeValues.colors.cardBackground,
                shape = shape
            )
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            XDIcon(icon = XDResources.Icon.InfoCircle24, tint = XDThemeValues.colors.infoIcon)
            Spacer(modifier = Modifier.size(12.dp))
            // weight(1f) gives the title whatever width is left after the icon and the 12dp
            // spacer, so a long title wraps instead of pushing past the card edge.
            Text(
                text = stringResource(R.string.label_notifications_turned_off_title),
                modifier = Modifier.weight(1f),
                color = XDThemeValues.colors.titleText,
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.body
            )
        }
        Spacer(modifier = Modifier.size(4.dp))
        Text(
            text = stringResource(
                when (item.buttonType) {
                    // Only Tiramisu gets its own description; None, Oreo and any other type share
                    // the generic text.
                    NotificationsTurnedOffItem.ButtonType.Tiramisu -> R.string.label_notifications_turned_off_description_api33
                    else -> R.string.label_notifications_turned_off_description
                }
            ),
            modifier = Modifier.fillMaxWidth(),
            color = XDThemeValues.colors.textSecondary,
            style = XDThemeValues.typography.caption
        )
        Spacer(modifier = Modifier.size(12.dp))
        XDButton(
            text = stringResource(
                when (item.buttonType) {
                    NotificationsTurnedOffItem.ButtonType.Tiramisu -> R.string.label_notifications_turned_off_allow
                    NotificationsTurnedOffItem.ButtonType.Oreo -> R.string.label_notifications_turned_off_system_settings
                    else -> R.string.label_notifications_turned_off_settings
                }
            ),
            modifier = Modifier.fillMaxWidth(),
            variant = XDButton.Variant.Outline,
            palette = XDThemeValues.colorPalette.neutral,
            onClick = { onButtonClick() },
            size = XDButton.Size.S
        )
    }
}

/**
 * Its sequence fixes which previews exist and in what order, so a ButtonType left out of it is
 * never previewed.
 */
private class ButtonTypes : PreviewParameterProvider<NotificationsTurnedOffItem.ButtonType> {

    override val values: Sequence<NotificationsTurnedOffItem.ButtonType> = sequenceOf(
        NotificationsTurnedOffItem.ButtonType.None,
        NotificationsTurnedOffItem.ButtonType.Oreo,
        NotificationsTurnedOffItem.ButtonType.Tiramisu
    )
}
