package pl.velvirix.ui.feature.notifications.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.delivery.DateFormats
import java.time.Instant
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.feature.notifications.NotificationCategory

@Composable
fun Notification(
    item: NotificationItem,
    onClick: (NotificationItem) -> Unit,
    onMenuClick: (NotificationItem) -> Unit,
    modifier: Modifier = Modifier
) {
    val shadowElevation = XDThemeValues.shadow.elevation
    val backgroundColor = XDThemeValues.color.surface
    val shapeRadius = XDThemeValues.radius.card

    val shape = RoundedCornerShape(shapeRadius)

    val backgroundModifier = modifier
        .shadow(shadowElevation, shape)
        .background(backgroundColor, shape)
        .clickableWithRipple(onClick = { onClick(item) })

    Row(
        backgroundModifier.padding(start = 12.dp, top = 8.dp, end = 8.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        XDIcon(
            Modifier.padding(top = 4.dp, start = 4.dp),
            icon = item.notificationCategory.icon,
            tint = XDThemeValues.color.contentPrimary
        )

        Spacer(Modifier.size(8.dp))

        Column(
            modifier = Modifier.weight(1f).padding(top = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Falls back to the category title when the notification has no heading
            val title = item.title.ifEmpty { stringResource(item.notificationCategory.titleRes) }
            Text(title, color = XDThemeValues.color.contentPrimary, fontWeight = FontWeight.SemiBold, style = XDThemeValues.typography.title)
            if (item.message.isNotEmpty()) {
                Spacer(Modifier.size(4.dp))
                Text(item.message, color = XDThemeValues.color.contentSecondary, style = XDThemeValues.typography.caption)
            }
            Spacer(Modifier.size(8.dp))
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                if (!item.hasBeenRead) {
                    Text("•", color = XDThemeValues.color.brand, style = XDThemeValues.typography.caption)
                    Spacer(Modifier.size(4.dp))
                }
                Text(DateFormats.dateTimeMinutes.format(Instant.ofEpochMilli(item.receiveTime)), color = XDThemeValues.color.contentTertiary, style = XDThemeValues.typography.caption)
            }
        }

        Spacer(Modifier.size(12.dp))

        XDIconButton(
            onClick = { onMenuClick(item) },
            variant = XDIconButton.Variant.Invisible,
            palette = XDThemeValues.palettes.neutral,
            size = XDIconButton.Size.XS,
            iconName = XDResources.Icon.MoreVertical20
        )
    }
}

@Preview
@Composable
private fun NotificationPreview() {
    Notification(
        item = NotificationItem("Notification title", "Notification message", Instant.now().toEpochMilli(), false, NotificationCategory.HotShot, null),
        onClick = {},
        onMenuClick = {})
}
