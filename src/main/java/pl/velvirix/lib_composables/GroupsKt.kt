/*
 * Renders a horizontally scrolling row of group tiles, each showing a tinted icon loaded with Coil
 * above a two-line caption. Groups reads the section's group list, skeleton flag, tile width in
 * pixels and title, and passes each group with the click callback to GroupContent. GroupContent
 * picks text, icon tint and ripple colors from the group's type (Dynamic, Outlet or any other)
 * and, for Dynamic groups, from a wide-layout boolean resource. While showSkeleton is set, every
 * tile shimmers and ignores clicks. A preview renders the row from preview data.
 */
package pl.velvirix.lib_composables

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
import androidx.compose.runtime.remember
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
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import pl.velvirix.lib_composables.GroupsItem.Group
import pl.velvirix.lib_composables.common.PreviewData
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.ThemePreviews
import pl.velvirix.ui.util.intPxToDp
import pl.velvirix.ui.util.shimmerPlaceholder

@Composable
private fun GroupContent(
    item: Group,
    onClick: (Group) -> Unit,
    isSkeleton: Boolean,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // The same drawable is shown while the image loads and when loading fails.
    val placeholderRes = R.drawable.ic_category_placeholder
    val theme = XDThemeValues
    val shape = RoundedCornerShape(theme.radius.regular)
    // A Dynamic group on a wide layout has its own colors, and this check is listed first in each
    // when so it wins over plain Dynamic.
    val isTypeDynamicWide = item.type is Group.GroupType.Dynamic && context.resources.getBoolean(R.bool.is_wide_layout)
    val isTypeDynamic = item.type is Group.GroupType.Dynamic
    val isTypeOutlet = item.type is Group.GroupType.Outlet

    // Branch order matters: isTypeDynamicWide implies isTypeDynamic, so putting the plain Dynamic
    // branch first would hide the wide colors.
    val textColor = when {
        isTypeDynamicWide -> theme.colorPalette.brand4.color500
        isTypeDynamic -> theme.colorPalette.brand.color600
        isTypeOutlet -> theme.colorPalette.neutral.color300
        else -> theme.colorPalette.neutral.color800
    }

    // The tile background stays white whatever the group type.
    val backgroundColor = theme.color.white

    // The clip comes before the clickable so the ripple stays inside the rounded corners, and the
    // padding comes after it so the whole tile, padding included, responds to taps.
    Column(
        modifier = modifier
            .testTag("category_name_tile")
            .shadow(theme.shadow.shadow_02, shape)
            .background(backgroundColor, shape)
            .clip(shape)
            .then(
                // skeleton tiles are not clickable
                if (isSkeleton) {
                    Modifier
                } else {
                    Modifier.clickableWithRipple(
                        onClick = { onClick(item) },
                        rippleColor = when {
                            // Ripple colors follow the same precedence as the text color, and
                            // other types fall back to Color.Unspecified.
                            isTypeDynamicWide -> theme.colorPalette.brand4.color100
                            isTypeDynamic -> theme.colorPalette.brand.color100
                            isTypeOutlet -> theme.colorPalette.neutral.color100
                            else -> Color.Unspecified
                        },
                    )
                }
            )
            .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Dynamic and Outlet icons are tinted with the text color, and any other type gets neutral
        // 500.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(item.image.value)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .shimmerPlaceholder(visible = isSkeleton),
            colorFilter = ColorFilter.tint(
                if (!isTypeDynamic && !isTypeOutlet) theme.colorPalette.neutral.color500 else textColor
            ),
        )

        VerticalSpacer(8.dp)

        // Setting both minLines and maxLines to 2 keeps tile heights equal, so a one-line name
        // still takes two lines and a longer name ends in an ellipsis.
        Text(
            text = item.name.resolve(context),
            modifier = Modifier
                .fillMaxWidth()
                .shimmerPlaceholder(visible = isSkeleton),
            color = textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = theme.typography.caption,
        )
    }
}

@Composable
fun Groups(
    item: GroupsItem,
    onGroupClick: (Group) -> Unit,
) {
    LazyRow(
        modifier = Modifier
            .testTag("section_categories")
            .fillMaxWidth()
            // top padding only when the section has no title
            .padding(top = if (item.title == null) 16.dp else 0.dp, bottom = 24.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Every tile gets the same fixed width, converted from groupWidthPx. The wrapping lambda
        // is remembered with onGroupClick as its key, so a new instance is made only when the
        // callback changes.
        items(item.groups) { group ->
            GroupContent(
                item = group,
                onClick = remember(onGroupClick) { { onGroupClick(it) } },
                isSkeleton = item.showSkeleton,
                modifier = Modifier.width(item.groupWidthPx.intPxToDp())
            )
        }
    }
}

/**
 * Renders Groups from the preview factory in either the skeleton or the loaded state, with a click
 * handler that does nothing.
 */
@ThemePreviews
@Composable
private fun GroupsPreviewContent(isSkeleton: Boolean) {
    Groups(
        item = PreviewData.categoriesFactory(isSkeleton),
        onGroupClick = { },
    )
}
