/*
 * Draws a product card as a row: a fixed-size Glide image on the left, and on the right a column
 * with the name, an optional price and an optional struck-through old price. The single
 * showPlaceholder flag on the item covers the image and every text with a placeholder shape in
 * overlayColor, and stretches each text so the shapes have width while the data is still missing.
 * The card becomes clickable only when a callback is passed, and the preview renders a filled item
 * with a no-op click.
 */
package pl.velvirix.lib_composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.placeholder
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.darkModeOverlay
import pl.velvirix.ui.spacer

@Composable
fun BasicProductInfo(
    item: BasicProductInfoItem,
    modifier: Modifier = Modifier,
    overlayColor: Color = XDThemeValues.color.placeholder,
    overlayTint: Shape = RoundedCornerShape(XDThemeValues.radius.small),
    onItemClick: ((BasicProductInfoItem) -> Unit)? = null,
    backgroundColor: Color = XDThemeValues.color.cardBackground,
    cornerRadius: Dp = XDThemeValues.radius.card,
) {
    // Read once here because the price texts are deferrable strings that need a Context to resolve
    // inside the column below.
    val context = LocalContext.current
    // With a null callback no clickable modifier is added at all, so the card shows no ripple and
    // exposes no click action.
    val onItemClickModifier =
        if (onItemClick != null)
            Modifier.clickableWithRipple(
                onClick = { onItemClick(item) }
            )
        else Modifier
    // One shape serves both background and clip, so the ripple from the click modifier stays
    // inside the same rounded corners as the fill.
    val backgroundShape = RoundedCornerShape(cornerRadius)
    // Modifier order matters: the click modifier sits before padding, so the whole card including
    // its 16dp inset reacts to touch. The traversal group keeps the image and texts together in
    // accessibility order.
    Row(
        modifier = modifier
            .semantics { isTraversalGroup = true }
            .background(
                color = backgroundColor,
                shape = backgroundShape
            )
            .clip(backgroundShape)
            .then(onItemClickModifier)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Same drawable is shown while loading, on failure and in previews
        val placeholderRes = R.drawable.product_placeholder
        // Loaded once and handed to both the loading and the failure plugin, so an unloaded or
        // broken image shows the same drawable.
        val placeholderPainter = painterResource(placeholderRes)
        // The image placeholder uses the card radius rather than overlayTint, so it keeps its own
        // rounding when a caller changes the text placeholder shape.
        GlideImage(
            imageModel = { item.productPhotoUrl },
            modifier = Modifier
                .size(width = 84.dp, height = 70.dp)
                .darkModeOverlay()
                .placeholder(
                    visible = item.showPlaceholder,
                    color = overlayColor,
                    shape = RoundedCornerShape(XDThemeValues.radius.card)
                ),
            component = rememberImageComponent {
                +PlaceholderPlugin.Loading(placeholderPainter)
                +PlaceholderPlugin.Failure(placeholderPainter)
            },
            previewPlaceholder = placeholderRes
        )
        // Weight 1 gives the texts whatever width remains after the 84dp image and the 12dp gap.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The test tag is attached to the name only when the item supplies one; otherwise an
            // empty modifier is used.
            val nameModifier = item.testTag?.let {
                Modifier.testTag(it)
            } ?: Modifier

            // While placeholders show, the name fills the column width so even an empty name
            // yields a visible block; real names are cut at two lines.
            Text(
                text = item.productName,
                modifier = Modifier
                    .then(
                        nameModifier
                    )
                    .then(if (item.showPlaceholder) Modifier.fillMaxWidth() else Modifier)
                    .placeholder(
                        visible = item.showPlaceholder,
                        color = overlayColor,
                        shape = overlayTint
                    ),
                maxLines = 2,
                style = XDThemeValues.typography.body.copy(
                    color = XDThemeValues.color.textPrimary
                )
            )
            // A null price drops both the text and its 4dp spacer. During placeholders it is
            // forced to 100dp so the block has a fixed width regardless of text length.
            item.productPrice?.let {
                spacer(height = 4.dp)
                Text(
                    text = it.resolve(context),
                    modifier = Modifier
                        .then(if (item.showPlaceholder) Modifier.width(100.dp) else Modifier)
                        .placeholder(
                            visible = item.showPlaceholder,
                            color = overlayColor,
                            shape = overlayTint
                        ),
                    style = XDThemeValues.typography.body.copy(
                        color = XDThemeValues.color.textPrimary,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
            // The old price follows the price with no spacer and, like it, vanishes when null and
            // takes 100dp during placeholders.
            item.productOldPrice?.let {
                Text(
                    text = it.resolve(context),
                    modifier = Modifier
                        .then(if (item.showPlaceholder) Modifier.width(100.dp) else Modifier)
                        .placeholder(
                            visible = item.showPlaceholder,
                            color = overlayColor,
                            shape = overlayTint
                        ),
                    color = XDThemeValues.color.textSecondary,
                    textDecoration = TextDecoration.LineThrough,
                    style = XDThemeValues.typography.caption
                )
            }
        }
    }
}

@MethodMarkerSecondary
@Composable
private fun BasicProductInfoPreview() {
    // Passing an empty click lambda makes the preview include the ripple modifier.
    BasicProductInfo(
        item = BasicProductInfoItem(
            productPhotoUrl = "",
            productName = "HP OfficeJet 8012e Duplex ADF Instant Ink HP+",
            productPrice = "21,37 zł".toDeferrableString(),
            productOldPrice = "69,00 zł".toDeferrableString(),
            showPlaceholder = false
        ),
        onItemClick = {}
    )
}
