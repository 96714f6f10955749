/*
 * Renders one recommended product as a tappable card: a Glide-loaded photo, the name, a star
 * rating with comment count, the price and a basket button. It holds no state of its own.
 * Everything shown is read from the RecommendedProductItem, and both taps are reported through
 * callbacks that receive that same item. The basket button's look comes from addedToBasketState,
 * so the caller changes the button by recomposing with an item in a different state. A private
 * preview renders a fixed sample item.
 */
package pl.velvirix.feature.add_to_basket_recommendations.composables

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
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin
import pl.velvirix.feature.add_to_basket_recommendations.R
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDStars
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.darkModeOverlay

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RecommendedProduct(
    item: RecommendedProductItem,
    onClick: (RecommendedProductItem) -> Unit,
    onAddToBasketClick: (RecommendedProductItem) -> Unit,
    modifier: Modifier = Modifier
) {

    // The price is a deferrable string that needs a Context to become text, so the context is read
    // once here during composition.
    val context = LocalContext.current

    // Modifier order matters: the background is applied before clickableWithRipple, so the ripple
    // is drawn over the surface, and padding comes after it, so the padded area is tappable too.
    // testTagsAsResourceId exposes the test tags as resource ids for UI automation, and
    // mergeDescendants = false keeps product_name and product_price findable as separate nodes.
    Row(
        modifier = modifier
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
            .testTag("product_item")
            .background(
                color = XDThemeValues.color.surface,
                shape = RoundedCornerShape(XDThemeValues.radius.medium)
            )
            .clickableWithRipple({ onClick(item) })
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The same drawable serves as the runtime loading and failure placeholder and as the
        // preview placeholder.
        val placeholder = painterResource(R.drawable.product_placeholder)
        // The photo gets a fixed 84 by 70 dp box, so the card height does not depend on the
        // downloaded image's size.
        val itemModifier = Modifier.size(
            width = 84.dp,
            height = 70.dp
        ).darkModeOverlay()

        GlideImage(
            imageModel = { item.productPhotoUrl },
            modifier = itemModifier,
            component = rememberImageComponent {
                +PlaceholderPlugin.Loading(placeholder)
                +PlaceholderPlugin.Failure(placeholder)
            },
            previewPlaceholder = R.drawable.product_placeholder
        )
        // weight(1f) gives this column all the width left after the image and the 12 dp gap.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.productName,
                modifier = Modifier.testTag("product_name"),
                maxLines = 2,
                style = XDThemeValues.typography.body.copy(
                    color = XDThemeValues.color.textPrimary
                )
            )
            XDSpacer(4.dp)
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // This weight lets the rating and price take the free width and pushes the basket
                // button to the right edge.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        XDStars(rating = item.commentsRating, size = XDStars.Size.Size16)
                        XDSpacer(4.dp)
                        Text(
                            text = "(${item.commentsCount})",
                            color = XDThemeValues.color.textSecondary,
                            style = XDThemeValues.typography.caption
                        )
                    }
                    XDSpacer(8.dp)
                    // A null price renders as an empty Text, so the button's row keeps the same
                    // structure.
                    Text(
                        text = item.productPrice?.resolve(context) ?: "",
                        modifier = Modifier.testTag("product_price"),
                        style = XDThemeValues.typography.body.copy(
                            color = XDThemeValues.color.textPrimary,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
                XDSpacer(8.dp)
                // Worked mapping: NotAdded gives Outline with BasketAdd20. Adding gives Outline
                // with Check20 and loading set to true. Added gives Invisible with Check20. Any
                // other state falls into both else branches.
                val variant = when (item.addedToBasketState) {
                    RecommendedProductItem.AddedToBasketState.Added -> XDIconButton.Variant.Invisible
                    else -> XDIconButton.Variant.Outline
                }
                val icon = when (item.addedToBasketState) {
                    RecommendedProductItem.AddedToBasketState.NotAdded -> XDResources.Icon.BasketAdd20
                    else -> XDResources.Icon.Check20
                }

                // Bottom alignment lines the button up with the price line rather than the rating
                // line.
                XDIconButton(
                    onClick = { onAddToBasketClick(item) },
                    modifier = Modifier.align(Alignment.Bottom),
                    variant = variant,
                    palette = XDThemeValues.colorPalette.primary,
                    size = XDIconButton.Size.S,
                    iconName = icon,
                    loading = item.addedToBasketState == RecommendedProductItem.AddedToBasketState.Adding
                )
            }
        }
    }
}

@Composable
@MethodMarkerSecondary
private fun RecommendedProductPreview() {
    // The preview fixes the width at 200 dp to show how the weighted columns and the two-line name
    // behave in a narrow card.
    RecommendedProduct(
        item = SampleItem,
        onClick = {},
        onAddToBasketClick = {},
        modifier = Modifier.width(200.dp)
    )
}

/**
 * The sample is NotAdded, so the preview shows the outlined basket-add button.
 */
private val SampleItem = RecommendedProductItem(
    productPhotoUrl = "",
    productName = "Recommended product",
    productPrice = "2 137 zł".toDeferrableString(),
    commentsRating = 3.0,
    commentsCount = 21,
    addedToBasketState = RecommendedProductItem.AddedToBasketState.NotAdded
)
