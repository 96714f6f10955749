/*
 * Draws a full-width rounded card for one chat variant, with an image, a bold title, a description
 * and a trailing arrow. The whole card is a single click target that hands the item's variant to
 * the caller. Everything shown comes from ChatVariantItem, and the composable holds no state.
 */
package pl.velvirix.ui.feature.chat.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

/**
 * The callback receives only item.variant, not the whole item, so callers react to which variant
 * was picked.
 */
@Composable
fun ChatVariant(
    item: ChatVariantItem,
    onChatVariantClick: (ChatVariant) -> Unit,
) {
    val colors = XDThemeValues.color
    val radius = XDThemeValues.radius
    val typography = XDThemeValues.typography

    // One shape instance is shared by the background and the clip so both follow the same corners.
    val shape = RoundedCornerShape(radius.large)

    // The order matters here. The clip comes before clickableWithRipple, so the ripple stays
    // inside the rounded corners. The padding comes last, so the 24 dp inset area is part of the
    // click target.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.surfaceVariant, shape)
            .clip(shape)
            .clickableWithRipple(onClick = {
                onChatVariantClick(item.variant)
            })
            .padding(24.dp)
    ) {
        // The null contentDescription marks the image as decorative for accessibility services.
        // Its size comes from the item, so each variant can set its own.
        Image(
            painter = painterResource(item.image),
            contentDescription = null,
            modifier = Modifier.size(item.imageSize)
        )

        spacer(8.dp)

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The weighted text column takes the width left after the 16 dp spacer and the arrow,
            // keeping the arrow at the card's end even for long descriptions.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = item.title,
                    color = colors.titleText,
                    fontWeight = FontWeight.Bold,
                    style = typography.title
                )
                Text(
                    text = item.description,
                    color = colors.textSecondary,
                    style = typography.caption
                )
            }

            spacer(16.dp)

            XDIcon(
                icon = XDResources.Icon.ArrowRight24,
                tint = colors.icon
            )
        }
    }
}

/**
 * The preview feeds a 48×48 dp image and a long description, which exercises text wrapping in the
 * weighted column.
 */
@MethodMarker
@Composable
private fun ChatVariantPreview() {
    ChatVariant(
        item = ChatVariantItem(
            variant = ChatVariant.XKOM,
            image = R.drawable.chat_x_kom,
            imageSize = DpSize(48.dp, 48.dp),
            title = "Chat Example Store",
            description = "Jeśli chcesz zapytać o swoje zamówienie, reklamację lub porozmawiać z naszym doradcą.",
        ),
        onChatVariantClick = {},
    )
}
