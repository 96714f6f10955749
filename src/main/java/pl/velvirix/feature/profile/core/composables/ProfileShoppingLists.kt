/*
 * Renders a profile card that summarizes the user's shopping lists. A header row shows a title
 * and, when non-zero, the product count. Below it is either a horizontal strip of list tiles or a
 * single "add" tile when there are no lists. Tapping the card calls onShoppingListsClick, a tile
 * calls onShoppingListClick with its id, and the add tile calls onAddShoppingListClick. Each tile
 * shows up to MaxVisiblePhotos photos through PhotoGrid and, when there are more, a
 * MorePhotosOverlay with the remaining count.
 */
package pl.velvirix.feature.profile.core.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.placeholder
import pl.velvirix.feature.profile.R
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.xdClickable

/**
 * Cap on photos per tile, used by the caller's take, PhotoGrid's index guard and the overflow
 * count; for example 5 URLs show 4 photos and an overlay count of 1.
 */
private const val MaxVisiblePhotos = 4

@Composable
fun ProfileShoppingLists(
    item: ProfileShoppingListsItem,
    onShoppingListsClick: () -> Unit,
    onShoppingListClick: (String) -> Unit,
    onAddShoppingListClick: () -> Unit,
) {
    // One shape is reused for the card background, the tile borders and the tile clips, so their
    // corners match.
    val shape = RoundedCornerShape(XDThemeValues.radius.large)
    val spacedBy12 = Arrangement.spacedBy(12.dp)
    val padding16Horizontal = PaddingValues(horizontal = 16.dp)

    val itemSize = 96.dp
    val placeholderHeight = 60.dp

    // The card-level click covers the whole column; the tiles' own clickables take their taps, so
    // only taps outside the tiles reach onShoppingListsClick.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(XDThemeValues.colors.surface, shape)
            .clip(shape)
            .xdClickable(onShoppingListsClick)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            XDIcon(Modifier.align(Alignment.CenterVertically), XDResources.Icon.Heart24)
            XDSpacer(12.dp)
            Column(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
            ) {
                Text(
                    stringResource(R.string.profile_shopping_lists_title),
                    color = XDThemeValues.colors.textPrimary,
                    style = XDThemeValues.typography.title,
                )
                // The count line is omitted at zero; productCount only selects the plural form,
                // and the spread empty array passes no format arguments.
                if (item.productCount > 0) {
                    Text(
                        pluralStringResource(R.plurals.profile_products_count, item.productCount, *arrayOf<Any>()),
                        color = XDThemeValues.colors.textSecondary,
                        style = XDThemeValues.typography.title,
                    )
                }
            }
            // The arrow is aligned to the top of the row instead of centred like the heart icon,
            // so it stays beside the title line when the count line adds height.
            XDIcon(Modifier.align(Alignment.Top), XDResources.Icon.ArrowRight20)
        }
        if (item.shoppingLists.isNotEmpty()) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = padding16Horizontal,
                horizontalArrangement = spacedBy12,
            ) {
                // With a null key, items are keyed by position, so duplicate ids do not clash.
                items(items = item.shoppingLists, key = null) { shoppingList ->
                    val interactionSource = remember { MutableInteractionSource() }
                    Column(
                        modifier = Modifier
                            .width(itemSize)
                            .clickable(interactionSource = interactionSource, indication = null) {
                                onShoppingListClick(shoppingList.id)
                            }
                    ) {
                        // In dark theme the ripple uses the theme's ripple colour; otherwise
                        // Color.Unspecified leaves the ripple on its default colour.
                        val rippleColor =
                            if (isSystemInDarkTheme()) XDThemeValues.colors.ripple else Color.Unspecified
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(placeholderHeight)
                                .border(1.dp, XDThemeValues.colors.border, shape)
                                .clip(shape)
                                .indication(interactionSource, ripple(color = rippleColor)),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Box stacks children in order, so the empty-list image is drawn first
                            // and the photo grid and overlay are painted over it; isEmpty does not
                            // hide the grid.
                            if (shoppingList.isEmpty) {
                                Image(
                                    painter = painterResource(R.drawable.profile_shopping_list_empty),
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                )
                            }
                            // Only the first four URLs reach the grid, which sets the grid's
                            // sizing, since PhotoGrid picks its layout from the list size it
                            // receives.
                            PhotoGrid(shoppingList.productPhotoUrls.take(MaxVisiblePhotos))
                            // The overlay appears only past the cap and shows the hidden
                            // remainder; for example 7 URLs give a count of 3, placed in the
                            // bottom-end corner.
                            if (shoppingList.productPhotoUrls.size > MaxVisiblePhotos) {
                                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomEnd) {
                                    MorePhotosOverlay(
                                        count = shoppingList.productPhotoUrls.size - MaxVisiblePhotos,
                                    )
                                }
                            }
                        }
                        XDSpacer(2.dp)
                        Text(
                            text = shoppingList.title,
                            color = XDThemeValues.colors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = XDThemeValues.typography.body,
                        )
                    }
                }
            }
        } else {
            // Fallback when there are no lists: a single add tile the same size as a list tile,
            // indented to line up with the strip's 16dp content padding.
            val interactionSource = remember { MutableInteractionSource() }
            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .width(itemSize)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onAddShoppingListClick,
                    )
            ) {
                val rippleColor = if (isSystemInDarkTheme()) XDThemeValues.colors.ripple else Color.Unspecified
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(placeholderHeight)
                        .background(XDThemeValues.colors.surfaceVariant, shape)
                        .clip(shape)
                        .indication(interactionSource, ripple(color = rippleColor)),
                ) {
                    // The icon button has its own click handler with the same callback, so taps on
                    // the button are handled by it rather than by the surrounding column.
                    XDIconButton(
                        onAddShoppingListClick,
                        Modifier.align(Alignment.Center),
                        XDIconButton.Variant.Invisible,
                        XDTheme.palettes.primary,
                        iconName = XDResources.Icon.Plus24,
                    )
                }
                XDSpacer(2.dp)
                Text(
                    stringResource(R.string.profile_add_shopping_list),
                    modifier = Modifier.fillMaxWidth(),
                    color = XDThemeValues.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = XDThemeValues.typography.body,
                )
            }
        }
        // Bottom padding, so tiles do not touch the card's rounded bottom edge.
        XDSpacer(12.dp)
    }
}

@Composable
private fun PhotoGrid(productPhotoUrls: List<String?>, modifier: Modifier = Modifier) {
    val photoCount = productPhotoUrls.size
    val photoSize = if (photoCount > 1) DpSize(32.dp, 26.dp) else DpSize(56.dp, 46.dp)
    LazyVerticalGrid(
        columns = GridCells.Adaptive(photoSize.width),
        modifier = modifier.padding(horizontal = 11.dp, vertical = 2.dp),
        verticalArrangement = if (photoCount > 2) Arrangement.spacedBy(4.dp) else Arrangement.Center,
        horizontalArrangement = if (photoCount > 1) Arrangement.spacedBy(10.dp) else Arrangement.Center,
        userScrollEnabled = false,
    ) {
        itemsIndexed(productPhotoUrls) { i, url ->
            if (i < MaxVisiblePhotos) {
                // Each URL, possibly null per the list type, is loaded by Coil with a placeholder
                // drawable shown while the request is in progress; Fit keeps the whole photo
                // visible within the cell size.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(url)
                        .placeholder(R.drawable.profile_photo_placeholder)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.size(photoSize),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}

@Composable
private fun MorePhotosOverlay(modifier: Modifier = Modifier, count: Int) {
    val shape = RoundedCornerShape(XDThemeValues.radius.small)
    Box(
        modifier = modifier
            .background(XDThemeValues.colors.surface, shape)
            .padding(2.dp)
            .background(XDThemeValues.colors.overlay, shape)
            .padding(horizontal = 4.dp, vertical = 2.dp),
    ) {
        Text(
            text = stringResource(R.string.profile_more_photos, count),
            modifier = Modifier.align(Alignment.Center),
            color = XDThemeValues.colors.surface,
            textAlign = TextAlign.Center,
            style = XDThemeValues.typography.caption,
        )
    }
}

/**
 * The preview shows four lists with 1, 2, 3 and 5 URLs, covering the single-photo layout, the
 * two-column layouts and the overflow badge (5 URLs give count 1). Every list sets isEmpty, so the
 * empty image draws under each grid. The repeated id "0" is harmless because items are keyed by
 * position.
 */
@MethodMarker
@Composable
private fun ProfileShoppingListsPreview() {
    ProfileShoppingLists(
        item = ProfileShoppingListsItem(
            productCount = 18,
            shoppingLists = listOf(
                ProfileShoppingListItem(
                    id = "0",
                    title = "Ulubione",
                    productPhotoUrls = listOf(""),
                    isEmpty = true,
                ),
                ProfileShoppingListItem(
                    id = "0",
                    title = "Ulubione",
                    productPhotoUrls = listOf("", ""),
                    isEmpty = true,
                ),
                ProfileShoppingListItem(
                    id = "0",
                    title = "Ulubione",
                    productPhotoUrls = listOf("", "", ""),
                    isEmpty = true,
                ),
                ProfileShoppingListItem(
                    id = "0",
                    title = "Ulubione",
                    productPhotoUrls = listOf("", "", "", "", ""),
                    isEmpty = true,
                ),
            ),
        ),
        onShoppingListsClick = {},
        onShoppingListClick = {},
        onAddShoppingListClick = {},
    )
}
