/*
 * Renders one product comment card. It shows the author header with optional badges, the star
 * rating, date and optional specifications, then a comment text that collapses to three lines. An
 * attached photo is shown, replaced by a verification notice, or left out depending on its status,
 * followed by votes and any responses. Comment keeps no copy of the comment data: every action
 * goes up through a callback with the item or response, so expansion and votes change only when
 * the caller passes a new item. Remembered state covers only the UI: the old-rating popup's
 * visibility, its measured anchor, and the last text layout, which decides whether the expander
 * appears. Response repeats the collapse and vote pattern for each reply, and two previews render
 * both with sample data.
 */
package pl.velvirix.feature.product.comments.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import coil3.compose.AsyncImage
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.common.composables.Votes
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_common.orDefault
import pl.velvirix.ui.InfoBadge
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDInfoBadge
import pl.velvirix.ui.XDPopupMenu
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDStars
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.util.dpToComposePx
import pl.velvirix.ui.util.PopupAnchorPoint
import pl.velvirix.ui.util.getCorrectedPopupPosition
import pl.velvirix.ui.util.getLayoutAnchorPoint
import pl.velvirix.ui.xdClickable
import pl.velvirix.ui.imageFrame
import comments.CommentsPreviewData

/**
 * Every visible flag is read from item, and every click reports the same item back. Toggling
 * expansion or voting therefore shows only after the caller recomposes with an updated item. The
 * modifier is applied to the outer Column only, so it never affects the old-rating popup.
 */
@Composable
fun Comment(
    item: CommentItem,
    onPhotoClick: (CommentItem) -> Unit,
    onPhotoVerificationNoticeClick: () -> Unit,
    onExpandClick: (CommentItem) -> Unit,
    onVoteUpClick: (CommentItem) -> Unit,
    onVoteDownClick: (CommentItem) -> Unit,
    onResponseExpandClick: (CommentItem.Response) -> Unit,
    onResponseVoteUpClick: (CommentItem.Response) -> Unit,
    onResponseVoteDownClick: (CommentItem.Response) -> Unit,
    modifier: Modifier = Modifier
) {
    // region Dependencies
    val context = LocalContext.current
    // endregion

    // region Composed values and states
    val oldRatingOffsetX = 8.dp.dpToComposePx().toInt()
    // Both offsets are converted from dp to pixels on each composition. The X offset is used only
    // to place the popup. The Y offset is used twice: when capturing the icon's anchor and again
    // when positioning the popup.
    val oldRatingOffsetY = 4.dp.dpToComposePx().toInt()
    // Written only by the info icon's onGloballyPositioned, so it stays null until that icon has
    // been laid out at least once.
    val oldRatingAnchor = remember { mutableStateOf<PopupAnchorPoint?>(null) }
    // Set to true by a click on the rating row, which is clickable only when the
    // recalculated-rating notice is shown. Set back to false by the popup's onDismiss.
    val isOldRatingVisible = remember { mutableStateOf(false) }
    // Holds the last layout of the comment text so showExpandButton can read hasVisualOverflow.
    // Because it is state, each new layout triggers a recomposition.
    val commentLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // endregion

    Column(
        modifier = modifier
            .background(XDThemeValues.color.surface)
            .padding(16.dp)
    ) {
        // region Header
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item.authorName,
                color = XDThemeValues.color.textPrimary,
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.body
            )
            if (item.showYourCommentBadge) {
                // The spacer sits inside the condition, so without the badge the name has no
                // trailing gap.
                XDSpacer(8.dp)
                InfoBadge(
                    text = stringResource(R.string.comment_your_comment_badge),
                    size = XDInfoBadge.Size.S
                )
            }
        }
        // The whole confirmed-purchase line, including its 4 dp spacer, is emitted only when the
        // flag is true.
        if (item.confirmedPurchase) {
            XDSpacer(4.dp)
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.comment_confirmed_purchase),
                    color = XDThemeValues.color.textSecondary,
                    style = XDThemeValues.typography.caption
                )
                XDSpacer(4.dp)
                Icon(
                    painter = painterResource(R.drawable.ic_confirmed_purchase),
                    contentDescription = null,
                    tint = XDThemeValues.color.success
                )
            }
        }
        // endregion

        // region Rating and metadata
        XDSpacer(4.dp)
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With the notice shown, the stars and the info icon form one clickable area that
            // opens the popup. Otherwise the row gets a plain Modifier and ignores taps.
            Row(
                modifier = if (item.showRecalculatedRatingNotice) {
                    Modifier.xdClickable(onClick = { isOldRatingVisible.value = true })
                } else {
                    Modifier
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                XDStars(
                    rating = item.rating,
                    size = XDStars.Size.Size20
                )
                if (item.showRecalculatedRatingNotice) {
                    XDSpacer(6.dp)
                    XDIcon(
                        icon = XDResources.Icon.InfoCircle20,
                        tint = XDThemeValues.color.textSecondary,
                        modifier = Modifier
                            .onGloballyPositioned {
                                // Runs whenever the icon's global layout changes. The popup reads
                                // whatever value is stored here when it computes its position.
                                oldRatingAnchor.value = it.getLayoutAnchorPoint(oldRatingOffsetY)
                            }
                    )
                }
            }
            XDSpacer(8.dp)
            Text(
                text = item.date.resolve(context),
                color = XDThemeValues.color.textSecondary,
                style = XDThemeValues.typography.caption
            )
        }
        // When specifications is null, both the 8 dp spacer and the text are skipped.
        item.specifications?.let { spec ->
            XDSpacer(8.dp)
            Text(
                text = spec.resolve(context),
                color = XDThemeValues.color.textSecondary,
                style = XDThemeValues.typography.caption
            )
        }
        // endregion

        // region Comment
        // The expander is shown while expanded or when the collapsed text overflows
        val showExpandButton =
            item.expanded || commentLayoutResult.value?.hasVisualOverflow.booleanOrFalse()
        // The whole comment block, and not only the button, toggles expansion, but only while
        // showExpandButton is true. For example, a five-line comment collapsed to three lines
        // overflows, so the block and the "show more" button appear. Once expanded, maxLines is
        // unlimited and there is no overflow, but item.expanded keeps the "show less" button. A
        // two-line comment never overflows, so it shows no button and taps do nothing.
        Column(
            modifier = Modifier.xdClickable(
                onClick = { onExpandClick(item) },
                enabled = showExpandButton
            )
        ) {
            // With an empty comment the Text is not composed and onTextLayout never runs, so
            // commentLayoutResult keeps whatever value it already held.
            if (item.comment.isNotEmpty()) {
                XDSpacer(12.dp)
                // The button decision follows the layout. The first composition reads the previous
                // or empty layout, then onTextLayout stores the new result and the following
                // recomposition updates showExpandButton.
                Text(
                    text = item.comment,
                    color = XDThemeValues.color.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (item.expanded) Int.MAX_VALUE else 3,
                    onTextLayout = { commentLayoutResult.value = it },
                    style = XDThemeValues.typography.body
                )
            }
            if (showExpandButton) {
                XDSpacer(4.dp)
                Box(
                    modifier = Modifier.padding(horizontal = 4.dp)
                ) {
                    // Calls the same onExpandClick as the surrounding block. The label and the
                    // arrow both switch on item.expanded: up for "show less", down for "show
                    // more".
                    XDButton(
                        text = stringResource(
                            when (item.expanded) {
                                true -> R.string.comment_show_less
                                false -> R.string.comment_show_more
                            }
                        ),
                        onClick = { onExpandClick(item) },
                        variant = XDButton.Variant.Invisible,
                        palette = XDThemeValues.palettes.primary,
                        size = XDButton.Size.XXS,
                        iconPosition = XDButton.IconPosition.Left,
                        icon = if (item.expanded) XDResources.Icon.ArrowUp16 else XDResources.Icon.ArrowDown16
                    )
                }
            }
        }
        // endregion

        // region Attached photo
        item.photo?.let { photo ->
            XDSpacer(12.dp)
            // One placeholder painter serves as both the loading and the error image for accepted
            // photos, and as the image itself for rejected ones.
            val photoPlaceholder = painterResource(R.drawable.comment_photo_placeholder)
            // Accepted loads photo.url with Coil and opens onPhotoClick. Rejected shows the
            // placeholder with a verification notice that opens onPhotoVerificationNoticeClick.
            // Any other status draws nothing, although the 12 dp spacer above is still emitted.
            when (photo) {
                is CommentItem.PhotoStatus.Accepted -> AsyncImage(
                    model = photo.url,
                    contentDescription = null,
                    modifier = Modifier
                        .size(76.dp, 64.dp)
                        .imageFrame()
                        .xdClickable(onClick = { onPhotoClick(item) }),
                    placeholder = photoPlaceholder,
                    error = photoPlaceholder
                )

                // Matched by equality rather than with is, so Rejected is compared as a single
                // value.
                CommentItem.PhotoStatus.Rejected -> Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(XDThemeValues.radius.medium))
                        .xdClickable(onClick = { onPhotoVerificationNoticeClick() })
                ) {
                    // Uses the same 76 by 64 dp frame as the accepted image, so both statuses take
                    // the same space.
                    Image(
                        painter = photoPlaceholder,
                        contentDescription = null,
                        modifier = Modifier
                            .size(76.dp, 64.dp)
                            .imageFrame()
                    )
                    // The notice starts 64 dp from the start edge, so it overlaps the last 12 dp
                    // of the 76 dp placeholder. fillMaxWidth lets the text run past the image.
                    Row(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxWidth()
                            .padding(start = 64.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The shadow, background and border all share this shape, so their corners
                        // line up in both themes.
                        val iconShape = RoundedCornerShape(XDThemeValues.radius.small)
                        // Shadow in the light theme, border in the dark theme
                        XDIcon(
                            icon = XDResources.Icon.ShieldLock24,
                            tint = XDThemeValues.color.iconDefault,
                            modifier = Modifier
                                .then(
                                    if (isSystemInDarkTheme()) Modifier
                                    else Modifier.shadow(XDThemeValues.shadow.shadow_02, iconShape)
                                )
                                .background(XDThemeValues.color.iconBackground, iconShape)
                                .then(
                                    if (isSystemInDarkTheme()) Modifier.border(1.dp, XDThemeValues.color.border, iconShape)
                                    else Modifier
                                )
                                .padding(1.dp)
                        )
                        // The gap separates the shield icon from the two-line title and
                        // description column.
                        XDSpacer(4.dp)
                        Column {
                            Text(
                                text = stringResource(R.string.comment_photo_verification_title),
                                color = XDThemeValues.color.textPrimary,
                                style = XDThemeValues.typography.caption
                            )
                            Text(
                                text = stringResource(R.string.comment_photo_verification_description),
                                color = XDThemeValues.color.textSecondary,
                                style = XDThemeValues.typography.caption
                            )
                        }
                    }
                }

                else -> {}
            }
        }
        // endregion

        // region Comment votes
        XDSpacer(12.dp)
        // Comment votes report the parent item, not a response.
        Votes(
            item = item.votes,
            onVoteUpClick = { onVoteUpClick(item) },
            onVoteDownClick = { onVoteDownClick(item) }
        )
        // endregion

        // region Responses
        item.responses.forEach { response ->
            XDSpacer(12.dp)
            // The lambdas ignore the argument Response passes and forward the captured response
            // instead. Each reply therefore reports itself through the shared response callbacks.
            Response(
                response = response,
                onExpandClick = { onResponseExpandClick(response) },
                onVoteUpClick = { onResponseVoteUpClick(response) },
                onVoteDownClick = { onResponseVoteDownClick(response) }
            )
        }
        // endregion
    }

    // region Old rating popup
    if (isOldRatingVisible.value) {
        // The popup sits outside the Column and is not part of the comment's layout. It closes
        // only through onDismiss.
        XDPopupMenu(
            positionProvider = object : PopupPositionProvider {
                // anchorBounds is not used. The position comes from the anchor stored from the
                // info icon, together with the window and content sizes passed to the helper. If
                // no anchor has been measured yet, the popup is placed at IntOffset.Zero.
                override fun calculatePosition(
                    anchorBounds: IntRect,
                    windowSize: IntSize,
                    layoutDirection: LayoutDirection,
                    popupContentSize: IntSize
                ): IntOffset {
                    // The offsets passed here are the pixel values computed at the top of Comment,
                    // so the popup's placement follows the same dp spacing as the anchor.
                    return oldRatingAnchor.value?.let {
                        it.getCorrectedPopupPosition(
                            popupHorizontalOffsetPx = oldRatingOffsetX,
                            popupVerticalOffsetPx = oldRatingOffsetY,
                            windowSize = windowSize,
                            popupContentSize = popupContentSize
                        )
                    }.orDefault(IntOffset.Zero)
                }
            },
            onDismiss = { isOldRatingVisible.value = false },
            content = {
                Text(
                    text = stringResource(
                        R.string.comment_old_rating_info,
                        item.oldRating
                    ),
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    color = XDThemeValues.color.textPrimary,
                    style = XDThemeValues.typography.body
                )
            }
        )
    }
    // endregion
}

/**
 * Renders Comment with sample data and no-op callbacks.
 */
@MethodMarkerSecondary
@Composable
private fun CommentPreview() {
    Comment(
        item = CommentsPreviewData.comment,
        onPhotoClick = {},
        onPhotoVerificationNoticeClick = {},
        onExpandClick = {},
        onVoteUpClick = {},
        onVoteDownClick = {},
        onResponseExpandClick = {},
        onResponseVoteUpClick = {},
        onResponseVoteDownClick = {}
    )
}

/**
 * Shows one reply, indented behind a vertical divider. Its expansion and votes follow the same
 * pattern as Comment: flags are read from response, and every click reports response back to the
 * caller. IntrinsicSize.Max gives the row a definite height, equal to its tallest child's maximum
 * intrinsic height, for the divider to match.
 */
@Composable
private fun Response(
    response: CommentItem.Response,
    onExpandClick: (CommentItem.Response) -> Unit,
    onVoteUpClick: (CommentItem.Response) -> Unit,
    onVoteDownClick: (CommentItem.Response) -> Unit
) {
    // region Dependencies
    val context = LocalContext.current
    // endregion

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        verticalAlignment = Alignment.Top
    ) {
        // region Vertical divider
        XDDivider(
            orientation = XDDivider.Orientation.Vertical
        )
        // endregion

        XDSpacer(8.dp)
        // weight(1f) gives this column all the width left after the divider and the 8 dp spacer.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // This shape is shared by the avatar frame and the response text container, so both
            // have the same medium corner radius.
            val shape = RoundedCornerShape(XDThemeValues.radius.medium)

            // region Response header
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The background and border are applied before the padding, so the icon is inset 8
                // dp inside the framed 36 dp square.
                Image(
                    painter = painterResource(R.drawable.ic_response_avatar),
                    contentDescription = null,
                    modifier = Modifier
                        .size(36.dp)
                        .background(XDThemeValues.color.iconBackground, shape)
                        .border(1.dp, XDThemeValues.color.border, shape)
                        .padding(8.dp)
                )
                // The name-and-date column is weighted, so long names wrap within the remaining
                // width instead of pushing the row wider.
                XDSpacer(8.dp)
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = response.authorName,
                        color = XDThemeValues.color.textPrimary,
                        fontWeight = FontWeight.Bold,
                        style = XDThemeValues.typography.body
                    )
                    Text(
                        text = response.date.resolve(context),
                        color = XDThemeValues.color.textSecondary,
                        style = XDThemeValues.typography.caption
                    )
                }
            }
            // endregion

            // region Response text
            XDSpacer(8.dp)
            // Remembered at this call site inside Response, so each reply keeps its own last
            // layout for the overflow check.
            val responseLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
            // The expander is shown while expanded or when the collapsed text overflows
            val showExpanderButton =
                response.expanded || responseLayoutResult.value?.hasVisualOverflow.booleanOrFalse()
            // The order of modifiers matters. The background is drawn in the shape, clip then
            // limits the click ripple to the rounded corners, and the padding comes after
            // clickable, so the 12 dp inset is part of the tap area.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(XDThemeValues.color.backgroundSecondary, shape)
                    .clip(shape)
                    .xdClickable(
                        onClick = { onExpandClick(response) },
                        enabled = showExpanderButton
                    )
                    .padding(12.dp)
            ) {
                // Unlike the comment, the reply text is composed even when it is empty, so its
                // layout is always reported.
                Text(
                    text = response.response,
                    color = XDThemeValues.color.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (response.expanded) Int.MAX_VALUE else 3,
                    onTextLayout = { responseLayoutResult.value = it },
                    style = XDThemeValues.typography.body
                )

                // region Response expander
                if (showExpanderButton) {
                    // The expander uses the same rule as the comment's: visible while expanded, or
                    // while the collapsed three-line text overflows.
                    XDSpacer(4.dp)
                    Box(
                        modifier = Modifier.padding(horizontal = 4.dp)
                    ) {
                        // The label and the arrow switch on response.expanded. The button calls
                        // the same callback as the container.
                        XDButton(
                            text = stringResource(
                                when (response.expanded) {
                                    true -> R.string.comment_show_less
                                    false -> R.string.comment_show_more
                                }
                            ),
                            onClick = { onExpandClick(response) },
                            variant = XDButton.Variant.Invisible,
                            palette = XDThemeValues.palettes.primary,
                            size = XDButton.Size.XXS,
                            iconPosition = XDButton.IconPosition.Left,
                            icon = if (response.expanded) XDResources.Icon.ArrowUp16 else XDResources.Icon.ArrowDown16
                        )
                    }
                }
                // endregion
            }
            // endregion

            // region Votes
            XDSpacer(8.dp)
            // Reply votes report the response through its own up and down callbacks.
            Votes(
                item = response.votes,
                onVoteUpClick = { onVoteUpClick(response) },
                onVoteDownClick = { onVoteDownClick(response) }
            )
            // endregion
        }
    }
}

/**
 * Renders a single Response with sample reply data and no-op callbacks.
 */
@MethodMarker
@Composable
private fun ResponsePreview() {
    Response(
        response = CommentsPreviewData.reply,
        onExpandClick = {},
        onVoteUpClick = {},
        onVoteDownClick = {}
    )
}
