/*
 * Renders a product's comment block as a column: a header with the title, the aggregate rating as
 * text and stars, and the total comment count; a horizontal pager of featured comment cards; and a
 * full-width secondary button whose label includes that count. ProductComments is the public entry
 * point and reads everything from one ProductCommentsItem. It passes onCommentClick down through
 * CommentsSection to each CommentItem, which calls it with its own Comment, while
 * onSeeAllCommentsClick goes only to the button. The two previews build sample data for a single
 * card and for the whole block.
 */
package pl.velvirix.feature.product.common.composables

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.common.composables.ProductCommentsItem.Comment
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDStars
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer
import pl.velvirix.ui.xdButton

/**
 * Draws one comment as a tappable rounded card, with the rating stars and the author/time line
 * above up to four lines of comment text, and a trailing arrow icon.
 */
@Composable
private fun CommentItem(
    item: Comment,
    onCommentClick: (Comment) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same shape is used by background and clip, so the fill and the ripple bounds match the
    // rounded corners.
    val shape = RoundedCornerShape(XDThemeValues.radius.card)
    // Padding comes after clickableWithRipple in the chain, so the padded area is part of the
    // touch target and the ripple.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .background(XDThemeValues.color.backgroundSecondary, shape)
            .clip(shape)
            .clickableWithRipple(
                onClick = { onCommentClick(item) }
            )
            .padding(start = 12.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
    ) {
        // weight(1f) gives the text column all width left after the 8dp spacer and the icon, which
        // keeps the arrow at the row's end and makes long text ellipsize instead of pushing the
        // icon out.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f),
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                XDStars(
                    rating = item.rating,
                    size = XDStars.Size.Size16,
                )
                spacer(10.dp)
                // userNameAndCreateTimeText is a deferred string, resolved against the current
                // Context during composition.
                Text(
                    text = item.userNameAndCreateTimeText.resolve(LocalContext.current),
                    color = XDThemeValues.color.textSecondary,
                    style = XDThemeValues.typography.caption,
                )
            }
            spacer(4.dp)
            // maxLines and minLines are both 4, so every card has the same text height: short
            // comments are padded to four lines and longer ones are cut with an ellipsis, which
            // keeps pager pages level.
            Text(
                text = item.commentText,
                color = XDThemeValues.color.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                minLines = 4,
                style = XDThemeValues.typography.body,
            )
        }
        spacer(8.dp)
        XDIcon(
            icon = XDResources.Icon.ArrowRight24,
            tint = XDThemeValues.color.iconSecondary,
        )
    }
}

/**
 * Preview of a single card with sample text; the empty commentId is never read while rendering.
 */
@MethodMarker
@Composable
@SuppressLint("UnusedPrivateMember")
private fun CommentPreview() {
    CommentItem(
        item = Comment(
            rating = 3.0,
            userNameAndCreateTimeText = "Jan. K | 05.08.2021, 23:45".toDeferrableString(),
            commentText = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas pulvinar ante at mi interdum mollis. Aenean porta neque a pellentesque hendrerit. Donec quis urna non massa malesuada tincidunt at nec mauris.",
            commentId = "",
        ),
        onCommentClick = {},
    )
}

/**
 * Shows item.featuredComments as pages of a horizontal pager, one CommentItem per page.
 */
@Composable
private fun CommentsSection(
    item: ProductCommentsItem,
    onCommentClick: (Comment) -> Unit,
    modifier: Modifier = Modifier,
) {
    val commentList = item.featuredComments
    // The page count is read through a lambda from commentList.size, so the page indexes passed to
    // commentList[page] always stay in range; an empty list yields zero pages.
    val pagerState = rememberPagerState(
        pageCount = { commentList.size },
    )
    // With more than one comment, pages are narrowed so the next comment peeks in
    val pageSize = object : PageSize {
        override fun Density.calculateMainAxisPageSize(
            availableSpace: Int,
            pageSpacing: Int,
        ): Int {
            // Example at density 2 with availableSpace 1000px: pageSpacing 8dp is 16px and 12dp is
            // 24px, so the page is 1000 - 16 - 24 = 960px, then capped at 400dp = 800px. With one
            // comment the page is the full 1000px.
            return if (commentList.size > 1) {
                (availableSpace - pageSpacing - 12.dp.roundToPx()).coerceAtMost(400.dp.roundToPx())
            } else {
                availableSpace
            }
        }
    }
    // Horizontal content padding of 16dp matches the header and button insets, and the 8dp
    // pageSpacing is the value handed to calculateMainAxisPageSize.
    HorizontalPager(
        state = pagerState,
        contentPadding = PaddingValues(
            horizontal = 16.dp,
        ),
        pageSpacing = 8.dp,
        pageSize = pageSize,
        modifier = modifier,
    ) { page ->
        CommentItem(
            item = commentList[page],
            onCommentClick = onCommentClick,
        )
    }
}

/**
 * Single row: the bold title, the rating formatted into a string resource, stars for the same
 * rating, and the comment count.
 */
@Composable
private fun HeaderSection(
    item: ProductCommentsItem,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        Text(
            text = stringResource(
                id = R.string.product_comments_title,
            ),
            color = XDThemeValues.color.textPrimary,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.title,
        )
        spacer(8.dp)
        Text(
            text = stringResource(
                id = R.string.product_comments_rating,
                item.allCommentsRating,
            ),
            color = XDThemeValues.color.textSecondary,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.title,
        )
        spacer(8.dp)
        XDStars(
            rating = item.allCommentsRating,
            size = XDStars.Size.Size20,
        )
        spacer(4.dp)
        // allCommentsCount is used only to choose the plural form; no format argument is passed
        // here.
        Text(
            text = pluralStringResource(
                id = R.plurals.product_comments_count,
                item.allCommentsCount,
            ),
            color = XDThemeValues.color.textSecondary,
            style = XDThemeValues.typography.caption,
        )
    }
}

/**
 * Stacks header, pager and button with 12dp gaps, and forwards the two callbacks unchanged.
 */
@Composable
fun ProductComments(
    item: ProductCommentsItem,
    onCommentClick: (Comment) -> Unit,
    onSeeAllCommentsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // The header and the button get 16dp horizontal padding, while the pager gets none, so
        // pages can scroll across the full width and rely on the pager's own content padding.
        HeaderSection(
            item = item,
            modifier = Modifier.padding(
                horizontal = 16.dp,
            ),
        )
        spacer(12.dp)
        CommentsSection(
            item = item,
            onCommentClick = onCommentClick,
        )
        spacer(12.dp)
        Box(
            modifier = Modifier.padding(
                horizontal = 16.dp,
            )
        ) {
            // The count is passed as a format argument to the button label, and fillMaxWidth
            // stretches the button across the padded Box.
            xdButton(
                text = stringResource(
                    id = R.string.product_comments_see_all,
                    item.allCommentsCount,
                ),
                variant = XDButton.Variant.Secondary,
                onClick = onSeeAllCommentsClick,
                palette = XDThemeValues.colorPalette.neutral,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Preview with three comments, so the narrowed, peeking page layout is used, and a total count of
 * 12 shown in the header and the button.
 */
@MethodMarker
@Composable
@SuppressLint("UnusedPrivateMember")
private fun ProductCommentsPreview() {
    ProductComments(
        item = ProductCommentsItem(
            featuredComments = listOf(
                Comment(
                    rating = 3.0,
                    userNameAndCreateTimeText = "Jan. K | 05.08.2021, 23:45".toDeferrableString(),
                    commentText = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas pulvinar ante at mi interdum mollis. Aenean porta neque a pellentesque hendrerit. Donec quis urna non massa malesuada tincidunt at nec mauris.",
                    commentId = "",
                ),
                Comment(
                    rating = 3.0,
                    userNameAndCreateTimeText = "Jan. K | 05.08.2021, 23:45".toDeferrableString(),
                    commentText = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas pulvinar ante at mi interdum mollis. Aenean porta neque a pellentesque hendrerit. Donec quis urna non massa malesuada tincidunt at nec mauris.",
                    commentId = "",
                ),
                Comment(
                    rating = 3.0,
                    userNameAndCreateTimeText = "Jan. K | 05.08.2021, 23:45".toDeferrableString(),
                    commentText = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas pulvinar ante at mi interdum mollis. Aenean porta neque a pellentesque hendrerit. Donec quis urna non massa malesuada tincidunt at nec mauris.",
                    commentId = "",
                ),
            ),
            allCommentsCount = 12,
            allCommentsRating = 3.0,
        ),
        onCommentClick = {},
        onSeeAllCommentsClick = {},
    )
}
