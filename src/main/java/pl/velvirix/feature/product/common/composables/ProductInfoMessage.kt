package pl.velvirix.feature.product.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.xdClickable

/**
 * The message on the info background with an info icon before it; the whole card is clickable.
 */
@Composable
fun ProductInfoMessage(
    item: ProductInfoMessageItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(XDThemeValues.radius.medium)
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .background(XDThemeValues.color.infoBackground, shape)
            .xdClickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        XDIcon(icon = XDResources.Icon.InfoCircle16, tint = XDThemeValues.color.infoContent)
        XDSpacer(8.dp)
        Text(
            text = item.message.resolveComposable(),
            color = XDThemeValues.color.infoContent,
            style = XDThemeValues.typography.bodySmall,
        )
    }
}
