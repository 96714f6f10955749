/*
 * Renders one of the user's evaluated product comments as an elevated card. The card shows the
 * product thumbnail, name and optional date, an overflow button, the star rating, an optional
 * confirmed-purchase badge, the comment text, then either a verification placeholder or the
 * comment photo, then vote counts and replies. All content comes from a single
 * EvaluatedProductCommentItem. Taps on the images, the name and the overflow button go to caller
 * lambdas, while a tap on the rating row only toggles local state that opens a popup about the
 * recalculated rating. The info icon records its laid-out position into remembered state, and the
 * popup's position provider reads that state, so the popup can only be placed correctly after the
 * icon has been laid out.
 */
package pl.velvirix.feature.profile.my_comments.common.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.placeholder
import pl.velvirix.feature.profile.R
import pl.velvirix.lib_common.orDefault
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDPopupMenu
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDStars
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.darkModeOverlay
import pl.velvirix.ui.onClickOnly
import pl.velvirix.ui.xdClickable
import pl.velvirix.ui.util.PopupAnchorPoint
import pl.velvirix.ui.util.getCorrectedPopupPosition
import pl.velvirix.ui.util.getLayoutAnchorPoint
import pl.velvirix.ui.util.roundToPx

/**
 * Stateless apart from two remembered values for the rating popup; the caller owns everything
 * else, including what happens when the overflow button is pressed.
 */
@Composable
fun EvaluatedProductComment(
    item: EvaluatedProductCommentItem,
    onProductImageClick: () -> Unit,
    onProductNameClick: () -> Unit,
    onMenuButtonClick: () -> Unit,
    onCommentPhotoClick: () -> Unit,
    onCommentPhotoInVerificationClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Integer spacings handed to the popup anchor helpers below, which work with IntOffset and
    // IntSize values rather than dp; spacing4 is used both when capturing the anchor and when
    // correcting the popup position.
    val spacing4 = 4f.roundToPx()
    val spacing8 = 8f.roundToPx()

    // Anchor of the info icon, null until that icon is first laid out; it can only be set when
    // showRecalculatedRatingNotice is true, because the icon is composed only then, and remember
    // keeps it across recompositions.
    var sizeValue by remember { mutableStateOf<PopupAnchorPoint?>(null) }
    // Set to true by the rating row click and back to false by the popup's onDismiss; nothing else
    // touches it.
    var isMenuVisible by remember { mutableStateOf(false) }

    val cardShape = RoundedCornerShape(size = XDThemeValues.radius.medium)
    // The card sits on the surface colour in dark theme and on the background colour in light
    // theme, and the same value feeds every slot of CardColors below.
    val cardColor = if (isSystemInDarkTheme()) {
        XDThemeValues.color.surface
    } else {
        XDThemeValues.color.background
    }

    Box(modifier = modifier) {
        // Content colour equals container colour, so any child that relied on the card's content
        // colour would blend into the background; the texts and icons below each pass their own
        // colour or tint.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = cardShape,
            colors = CardColors(
                containerColor = cardColor,
                contentColor = cardColor,
                disabledContainerColor = cardColor,
                disabledContentColor = cardColor,
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = XDThemeValues.shadow.shadow_02),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Coil loads the product image and shows the local placeholder drawable while
                    // loading; padding is applied before size, so the image keeps its full 100 by
                    // 84 dp inside the 16 dp start and top inset.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(item.productImageUrl)
                            .placeholder(R.drawable.image_placeholder)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 16.dp,
                            )
                            .size(
                                width = 100.dp,
                                height = 84.dp,
                            )
                            .darkModeOverlay()
                            .onClickOnly {
                                onProductImageClick()
                            },
                    )
                    XDSpacer(8.dp)
                    // weight(1f) gives this column all the width left after the image and the 8 dp
                    // spacer, so long names wrap here instead of pushing the row wider.
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The nested weight keeps the overflow button pinned at the end while
                            // the name is cut to two lines with an ellipsis.
                            Column(
                                modifier = Modifier.weight(1f)
                            ) {
                                Text(
                                    modifier = Modifier
                                        .padding(top = 16.dp)
                                        .onClickOnly(onProductNameClick),
                                    text = item.productName,
                                    color = XDThemeValues.color.textPrimary,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                    style = XDThemeValues.typography.body,
                                )
                                // The date line is omitted entirely when commentDate is null;
                                // otherwise it is resolved against the current context into
                                // display text.
                                item.commentDate?.let {
                                    Text(
                                        text = it.resolve(LocalContext.current),
                                        color = XDThemeValues.color.textSecondary,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = XDThemeValues.typography.caption,
                                    )
                                }
                            }
                            // Only forwards onMenuButtonClick; this button does not open the local
                            // rating popup.
                            XDIconButton(
                                modifier = Modifier.padding(top = 8.dp, end = 8.dp),
                                variant = XDIconButton.Variant.Invisible,
                                palette = XDThemeValues.palettes.neutral,
                                iconName = XDResources.Icon.MoreVertical24,
                                onClick = onMenuButtonClick,
                            )
                        }
                        XDSpacer(4.dp)

                        // The row is clickable only when the recalculated-rating notice applies;
                        // with enabled false, tapping the stars does nothing.
                        Row(
                            modifier = Modifier.xdClickable(
                                onClick = { isMenuVisible = true },
                                enabled = item.showRecalculatedRatingNotice,
                            ),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Converts the rating to half-star steps by doubling and truncating:
                            // 3.5 becomes 7, and 3.7 also becomes 7 because toInt drops the
                            // fraction of 7.4.
                            XDStars(halfSteps = (item.rating * 2).toInt())
                            if (item.showRecalculatedRatingNotice) {
                                XDSpacer(6.dp)
                                // The icon's layout coordinates are turned into an anchor point on
                                // every layout pass, so sizeValue follows the icon if the card
                                // moves or resizes.
                                XDIcon(
                                    modifier = Modifier.onGloballyPositioned {
                                        sizeValue = it.getLayoutAnchorPoint(spacing4)
                                    },
                                    icon = XDResources.Icon.InfoCircle20,
                                    tint = XDThemeValues.color.textSecondary,
                                )
                            }
                        }
                    }
                }

                // The badge row and its 4 dp spacer appear only for confirmed purchases.
                if (item.isConfirmedPurchase) {
                    XDSpacer(4.dp)
                    Row(
                        modifier = Modifier.padding(start = 8.dp, end = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        XDIcon(
                            modifier = Modifier.size(32.dp),
                            icon = XDResources.Icon.CheckCircle20,
                            tint = XDThemeValues.color.success,
                        )
                        Text(
                            text = stringResource(R.string.confirmed_purchase),
                            color = XDThemeValues.color.textSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = XDThemeValues.typography.caption,
                        )
                    }
                }
                // The gap before the comment text shrinks from 16 to 12 dp when the badge is
                // present.
                XDSpacer(if (item.isConfirmedPurchase) 12.dp else 16.dp)
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = item.comment,
                    color = XDThemeValues.color.textPrimary,
                    style = XDThemeValues.typography.body,
                )
                XDSpacer(12.dp)

                // Verification takes precedence: the comment photo is shown only when the photo is
                // not in verification and its URL is neither null nor empty; otherwise no image
                // area is drawn.
                if (item.commentPhotoInVerification) {
                    // Modifier order matters here: clipping before xdClickable confines the click
                    // feedback to the rounded shape, and padding after it keeps the 16 dp inset
                    // inside the clickable area.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(size = XDThemeValues.radius.medium))
                            .xdClickable(onClick = onCommentPhotoInVerificationClick)
                            .padding(horizontal = 16.dp)
                    ) {
                        // A local placeholder drawable with the dark overlay forced on, instead of
                        // a loaded photo.
                        Image(
                            painter = painterResource(R.drawable.image_placeholder),
                            contentDescription = null,
                            modifier = Modifier
                                .size(width = 76.dp, height = 64.dp)
                                .darkModeOverlay(overlayEnabled = true),
                        )
                        // The row is centred over the box, and its 64 dp start padding makes the
                        // shield icon overlap the last 12 dp of the 76 dp placeholder.
                        Row(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .fillMaxWidth()
                                .padding(start = 64.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // One shape is shared by the shadow, the background and the border, so
                            // all three outline the same rounded rectangle.
                            val iconShape = RoundedCornerShape(size = XDThemeValues.radius.small)
                            // Shadow in light theme, border in dark theme
                            XDIcon(
                                modifier = Modifier
                                    .then(
                                        if (isSystemInDarkTheme()) {
                                            Modifier
                                        } else {
                                            Modifier.shadow(XDThemeValues.shadow.shadow_02, iconShape)
                                        }
                                    )
                                    .background(XDThemeValues.color.iconBackground, iconShape)
                                    .then(
                                        if (isSystemInDarkTheme()) {
                                            Modifier.border(1.dp, XDThemeValues.color.border, iconShape)
                                        } else {
                                            Modifier
                                        }
                                    )
                                    .padding(1.dp),
                                icon = XDResources.Icon.ShieldLock24,
                                tint = XDThemeValues.color.iconPrimary,
                            )
                            XDSpacer(4.dp)
                            Column {
                                Text(
                                    text = stringResource(R.string.photo_in_verification_title),
                                    color = XDThemeValues.color.textPrimary,
                                    style = XDThemeValues.typography.label,
                                )
                                Text(
                                    text = stringResource(R.string.photo_in_verification_description),
                                    color = XDThemeValues.color.textSecondary,
                                    style = XDThemeValues.typography.label,
                                )
                            }
                        }
                    }
                } else if (!item.commentPhotoUrl.isNullOrEmpty()) {
                    // Same Coil setup as the product image, but smaller and clipped to the card's
                    // medium radius before the click handler is attached.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(item.commentPhotoUrl)
                            .placeholder(R.drawable.image_placeholder)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .size(width = 72.dp, height = 60.dp)
                            .clip(RoundedCornerShape(size = XDThemeValues.radius.medium))
                            .onClickOnly(onCommentPhotoClick),
                    )
                }

                XDSpacer(20.dp)
                // Receives the raw thumbs up and down counts from the item along with a fixed
                // label.
                CommentAboutThisOpinion(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(R.string.comment_about_this_opinion),
                    thumbsUp = item.thumbsUpCount,
                    thumbsDown = item.thumbsDownCount,
                )
                // The replies block, with its 22 dp lead-in spacer, is composed only when there is
                // at least one reply; replies are indented 32 dp and spaced 16 dp apart in list
                // order.
                if (item.replies.isNotEmpty()) {
                    XDSpacer(22.dp)
                    Column(
                        modifier = Modifier.padding(start = 32.dp, end = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        item.replies.forEach {
                            EvaluatedProductCommentReply(it)
                        }
                    }
                }
                // Fixed bottom inset of the card; it is the same whether or not replies are shown.
                XDSpacer(18.dp)
            }
        }

        // The popup is declared in the outer Box after the Card, so it does not affect the card's
        // layout.
        if (isMenuVisible) {
            XDPopupMenu(
                // Positions the popup next to the measured info icon, or at the origin if not measured yet
                positionProvider = object : PopupPositionProvider {
                    // anchorBounds and layoutDirection are ignored; placement relies only on the
                    // captured icon anchor, the window size and the popup's own size, which the
                    // correction helper receives with the 8 and 4 spacings.
                    override fun calculatePosition(
                        anchorBounds: IntRect,
                        windowSize: IntSize,
                        layoutDirection: LayoutDirection,
                        popupContentSize: IntSize,
                    ): IntOffset = sizeValue?.let {
                        it.getCorrectedPopupPosition(spacing8, spacing4, windowSize, popupContentSize)
                    }.orDefault(IntOffset.Zero)
                },
                onDismiss = { isMenuVisible = false },
            ) {
                // oldRating is passed as the format argument of the string resource, so the
                // message shows the rating from before the recalculation.
                Text(
                    text = stringResource(R.string.rating_recalculated_info, item.oldRating),
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    color = XDThemeValues.color.textPrimary,
                    style = XDThemeValues.typography.body,
                )
            }
        }
    }
}

/**
 * Private composable with one flag that switches between the verification placeholder and the
 * photo branch. Because commentPhotoUrl is non-empty, passing false reaches the AsyncImage branch.
 */
@Composable
private fun EvaluatedProductCommentPreview(
    commentPhotoInVerification: Boolean
) {
    // Sample data: rating 2.0 gives 4 half steps; the recalculated-rating notice is off, so no
    // info icon or popup can appear; with an empty reply list, the replies block is skipped.
    EvaluatedProductComment(
        item = EvaluatedProductCommentItem(
            productImageUrl = "",
            productName = "Lenovo Yoga 7 2-in-1 Ultra 5-125H/16GB/1TB/Win11",
            commentDate = null,
            rating = 2.0,
            isConfirmedPurchase = true,
            comment = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna ali.",
            commentPhotoInVerification = commentPhotoInVerification,
            commentPhotoUrl = "photo",
            thumbsUpCount = 21,
            thumbsDownCount = 37,
            replies = emptyList(),
            showRecalculatedRatingNotice = false,
            oldRating = 0,
            productId = null,
            orderId = null,
            productPrice = 0.0,
        ),
        onProductImageClick = {},
        onProductNameClick = {},
        onMenuButtonClick = {},
        onCommentPhotoClick = {},
        onCommentPhotoInVerificationClick = {}
    )
}
