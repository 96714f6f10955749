/*
 * Draws one product card for a carousel of purchased products that still await a rating. The
 * card's top row shows the product image, the product name, an optional order date and a menu
 * button. Below a divider sits a rating row with a prompt and a row of stars. The composable keeps
 * no state of its own: every tap hands the item back to the caller through a callback, so all
 * navigation and rating logic lives with the caller. A private preview renders the card with
 * sample data.
 */
package pl.velvirix.feature.profile.my_comments.common.composables

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.placeholder
import app.text.empty
import pl.velvirix.feature.profile.ProfileResources
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDStars
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.spacer
import pl.velvirix.ui.xdClickable
import pl.velvirix.ui.imageFrame

/**
 * Every callback receives the same item instance that was passed in, and onStarClick also receives
 * the tapped rating.
 */
@Composable
internal fun CommentsToEvaluateCarouselProduct(
    item: CommentsToEvaluateCarouselProductItem,
    onProductImageClick: (CommentsToEvaluateCarouselProductItem) -> Unit,
    onProductNameClick: (CommentsToEvaluateCarouselProductItem) -> Unit,
    onMenuButtonClick: (CommentsToEvaluateCarouselProductItem) -> Unit,
    onStarClick: (
        CommentsToEvaluateCarouselProductItem,
        rating: Int
    ) -> Unit,
    onReviewClick: (CommentsToEvaluateCarouselProductItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // The card color follows the system dark-mode setting as read by isSystemInDarkTheme, not any
    // in-app theme choice.
    val cardColor = if (isSystemInDarkTheme()) {
        XDThemeValues.color.backgroundSecondary
    } else {
        XDThemeValues.color.surface
    }
    // The test tag is appended after the caller's modifier, so any tag or size set by the caller
    // comes earlier in the chain. Every Text in the card passes its own color.
    Card(
        shape = RoundedCornerShape(XDThemeValues.radius.card),
        colors = CardColors(
            containerColor = cardColor,
            contentColor = cardColor,
            disabledContainerColor = cardColor,
            disabledContentColor = cardColor
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = XDThemeValues.shadow.elevation
        ),
        modifier = modifier.testTag("unreviewed_product_card")
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Padding comes before size, so the image itself is 90 by 76 dp inside a 16 dp
                // start and top inset. Because xdClickable comes after size, only the framed image
                // area responds to taps, not the inset around it.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(item.productImageUrl)
                        .placeholder(ProfileResources.ProfileImageIds.productImagePlaceholder)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp)
                        .size(
                            width = 90.dp,
                            height = 76.dp
                        )
                        .imageFrame()
                        .xdClickable(onClick = {
                            onProductImageClick(item)
                        })
                )

                // The weight gives this column whatever width is left between the fixed-size image
                // and the menu button. A long name therefore wraps within that space instead of
                // pushing the button off the card.
                Column(
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp, top = 16.dp)
                        .weight(1f)
                ) {
                    // Names longer than two lines are cut with an ellipsis. Tapping the name fires
                    // onProductNameClick, which is separate from the image tap.
                    Text(
                        text = item.productName,
                        style = XDThemeValues.typography.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .xdClickable(onClick = {
                                onProductNameClick(item)
                            }),
                        color = XDThemeValues.color.text,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )

                    // When orderDate is null, the caption line is left out entirely and the column
                    // holds only the name. The deferred string is resolved against the current
                    // context while composing.
                    item.orderDate?.let { orderDate ->
                        Text(
                            text = orderDate.resolve(LocalContext.current),
                            style = XDThemeValues.typography.caption,
                            color = XDThemeValues.color.textSecondary,
                            modifier = Modifier.fillMaxWidth(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }

                // The menu button only reports the item. Any menu it opens is up to the caller.
                XDIconButton(
                    onClick = { onMenuButtonClick(item) },
                    modifier = Modifier.padding(top = 8.dp, end = 8.dp),
                    variant = XDIconButton.Variant.Invisible,
                    palette = XDThemeValues.palettes.neutral,
                    iconName = XDResources.Icon.MoreVertical24
                )
            }

            // An 8 dp gap and then a divider separate the product details from the rating row.
            spacer(8.dp)

            XDDivider()

            // xdClickable comes before padding, so the 16 dp vertical and 8 dp horizontal padding
            // also count as tap area for onReviewClick.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .xdClickable(onClick = {
                        onReviewClick(item)
                    })
                    .padding(start = 8.dp, end = 8.dp, top = 16.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(ProfileResources.ProfileStringIds.ratingPrompt),
                    style = XDThemeValues.typography.title,
                    color = XDThemeValues.color.text,
                    fontWeight = FontWeight.Bold
                )

                spacer(8.dp)

                // halfSteps stays 0 so the prompt always shows empty stars. A star tap passes the
                // item and the tapped rating to onStarClick, separate from onReviewClick.
                XDStars(
                    halfSteps = 0,
                    onClick = { onStarClick(item, it) }
                )
            }
        }
    }
}

/**
 * Sample item for the preview: the image URL is left empty, productId and orderId are null, and
 * the price is 0.0. All callbacks do nothing.
 */
@MethodMarkerSecondary
@Composable
private fun CommentsToEvaluateCarouselProductPreview() {
    CommentsToEvaluateCarouselProduct(
        item = CommentsToEvaluateCarouselProductItem(
            productImageUrl = empty(),
            productName = "Apple MacBook Pro M1/8GB/512/MacOS Silver",
            orderDate = "Miesiąc temu".toDeferrableString(),
            productId = null,
            orderId = null,
            productPrice = 0.0
        ),
        onProductImageClick = {},
        onProductNameClick = {},
        onMenuButtonClick = {},
        onStarClick = { _, _ -> },
        onReviewClick = {}
    )
}
