/*
 * Draws a horizontally scrolling row of tiles from a GroupSection, with one clickable card per
 * GroupItem showing an image above a two-line name. Groups lays out the row and sizes each tile.
 * Group picks colours from two inputs: whether the item is the my-account tile, and the
 * is_landscape resource flag. The section's disableClick value reaches each tile as isSelected,
 * which removes click handling and is also passed to loadingPlaceholder on both the image and the
 * text.
 */
package pl.velvirix.feature.start.composable

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder

import pl.velvirix.feature.start.R
import pl.velvirix.feature.start.composable.GroupSection.GroupItem
import pl.velvirix.lib_ui_common.extensions.withImage

import pl.velvirix.ui.AppTheme
import pl.velvirix.ui.HorizontalSpacerT
import pl.velvirix.ui.rippleClickable
import pl.velvirix.ui.common.ComponentPreview
import pl.velvirix.ui.util.calculateItemHeight
import pl.velvirix.ui.util.loadingPlaceholder

@Composable
fun Groups(
    item: GroupSection,
    onGroupClick: (GroupItem) -> Unit
) {
    // contentPadding puts the 16dp inset inside the scrolling area, so tiles can scroll to the
    // screen edges. spacedBy adds 8dp only between tiles, not after the last one.
    LazyRow(
        modifier = Modifier
            .testTag(tag = "section_categories")
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(space = 8.dp)
    ) {
        // No key is given, so tiles are tracked by their position in item.items.
        items(
            items = item.items
        ) { groupItem ->
            Group(
                group = groupItem,
                onGroupClick = { onGroupClick(it) },
                isSelected = item.disableClick,
                // The my-account tile has a fixed width, the others follow the section style
                modifier = Modifier.width(
                    if (groupItem.myAccount) {
                        113.dp
                    } else {
                        item.style.calculateItemHeight()
                    }
                )
            )
        }
    }
}

@Composable
private fun Group(
    group: GroupItem,
    onGroupClick: (GroupItem) -> Unit,
    isSelected: Boolean,
    modifier: Modifier = Modifier
) {
    // The same context resolves resources, builds the image request and turns groupName into a
    // string.
    val context: Context = LocalContext.current
    val placeholderRes: Int = R.drawable.ic_group_placeholder
    // The small tile height token doubles as the corner radius for the shadow, the background and
    // the clip.
    val tileRadius: Dp = AppTheme.componentsSizes.smallTileHeight
    val customShape: RoundedCornerShape = RoundedCornerShape(size = tileRadius)
    // This reads a resource value, so it follows whichever resource qualifier the current
    // configuration selects.
    val isCustomLandscape: Boolean = context.resources.getBoolean(R.bool.is_landscape)
    // Branch order matters: a my-account tile in landscape gets groupSecondary. With the first two
    // branches swapped, it would get groupMyAccount instead.
    val containerColor: Color = when {
        group.myAccount && isCustomLandscape -> AppTheme.colors.groupSecondary
        group.myAccount -> AppTheme.colors.groupMyAccount
        else -> AppTheme.colors.groupDefault
    }
    // The shadow is drawn before the clip, so it falls outside the rounded shape. The clip comes
    // before the click modifier that is chained on later, so the ripple stays inside the corners.
    val mybox: Modifier = modifier
        .testTag(tag = "category_name_tile")
        .shadow(
            elevation = AppTheme.elevations.medium,
            shape = customShape
        )
        .background(
            color = AppTheme.colors.tileBackground,
            shape = customShape
        )
        .clip(shape = customShape)

    // When isSelected is true, a bare Modifier is used, so the tile ignores taps and shows no
    // ripple.
    val clickModifier: Modifier = when {
        isSelected -> Modifier
        else -> Modifier.rippleClickable(
            onClick = { onGroupClick(group) },
            rippleColor = when {
                // This mirrors containerColor's branch order, so the ripple colour pairs with the
                // tile's text colour.
                group.myAccount && isCustomLandscape -> AppTheme.colors.clickableSecondary
                group.myAccount -> AppTheme.colors.clickablePrimary
                else -> Color.White
            }
        )
    }

    // Padding follows the click modifier, so taps on the padded margin still count as tile clicks.
    Column(
        modifier = mybox
            .then(other = clickModifier)
            .padding(
                start = 8.dp,
                top = 16.dp,
                end = 8.dp,
                bottom = 12.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The same drawable serves as both the loading and the error image. A null
        // contentDescription leaves the name text to describe the tile.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .withImage(group.image)
                .error(placeholderRes)
                .placeholder(placeholderRes)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(size = 40.dp)
                .loadingPlaceholder(isSelected),
            colorFilter = ColorFilter.tint(
                color = when {
                    // My-account icons take the tile's text colour, while all other icons use
                    // iconSecondary.
                    group.myAccount -> containerColor
                    else -> AppTheme.colors.iconSecondary
                }
            )
        )

        HorizontalSpacerT(
            size = 8.dp
        )

        // Setting minLines and maxLines to 2 gives every tile the same text height. A one-line
        // name still reserves two lines, and longer names end in an ellipsis.
        Text(
            text = group.groupName.string(context = context),
            style = AppTheme.typography.h4Condensed,
            color = containerColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            modifier = Modifier
                .fillMaxWidth()
                .loadingPlaceholder(isSelected)
        )
    }
}

@ComponentPreview
@Composable
private fun GroupsPreview(disableClick: Boolean) {
    // The row is built from GroupsPreviewData with the given disableClick value, and clicks do
    // nothing.
    Groups(
        item = GroupsPreviewData.groupSection(disableClick),
        onGroupClick = {}
    )
}
