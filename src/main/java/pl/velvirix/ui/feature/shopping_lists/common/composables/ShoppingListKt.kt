/*
 * Renders a shopping list as a clickable card showing its title and formatted last-change date.
 * Below that it shows either a thumbnail gallery with the total price or an empty-list notice, and
 * a menu button sits in the top-right corner. ShoppingList passes the photo URLs and slot limit to
 * ShoppingListGallery, which fills up to maxPhotos slots and hands each thumbnail to
 * ShoppingListGalleryPhoto. When photos outnumber the slots, the last slot becomes a
 * remaining-count tile. Photo sizes arrive as pixel ints and are converted to dp for each slot.
 */
package pl.velvirix.ui.feature.shopping_lists.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import pl.velvirix.R
import pl.velvirix.lib_ui_common.DateTextFormatter
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.XDPreview
import pl.velvirix.ui.darkModeOverlay
import pl.velvirix.ui.util.intPxToDp
import java.time.Instant
import kotlin.math.min

/**
 * Card for one list: a tap on the body calls onShoppingListClick and the corner button calls
 * onShoppingListToggleButtonClick, both with the same item; photoWidth and photoHeight are pixels,
 * converted later via intPxToDp.
 */
@Composable
public fun ShoppingList(
	item: ShoppingListItem,
	photoWidth: Int,
	photoHeight: Int,
	maxPhotos: Int,
	onShoppingListToggleButtonClick: (ShoppingListItem) -> Unit,
	onShoppingListClick: (ShoppingListItem) -> Unit,
) {
	val context = LocalContext.current
	val outerShape = RoundedCornerShape(XDTheme.radius.regular)

	// The clip comes before clickableWithRipple, so whatever the click modifier draws stays inside
	// the rounded outer shape.
	Box(
		modifier = Modifier
			.fillMaxWidth()
			.background(XDTheme.colors.surface, outerShape)
			.clip(outerShape)
			.border(
				width = XDThemeValues.borderWidth.thin,
				color = XDTheme.colors.border,
				shape = outerShape,
			)
			.clickableWithRipple(
				onClick = { onShoppingListClick(item) },
			),
	) {
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.padding(16.dp),
		) {
			Text(
				modifier = Modifier.fillMaxWidth(),
				text = item.title,
				color = XDTheme.colors.textPrimary,
				fontWeight = FontWeight.Bold,
				style = XDTheme.typography.title,
				maxLines = 1,
				overflow = TextOverflow.Ellipsis,
			)
			XDSpacer(4.dp)
			Text(
				modifier = Modifier.fillMaxWidth(),
				text = DateTextFormatter.formatDateOrTime(item.lastChangeDate).resolve(context),
				color = XDTheme.colors.textSecondary,
				style = XDTheme.typography.body,
				maxLines = 1,
				overflow = TextOverflow.Ellipsis,
			)
			// The branch follows item.isEmpty, not the size of productPhotoUrls.
			if (!item.isEmpty) {
				XDSpacer(16.dp)
				ShoppingListGallery(
					photos = item.productPhotoUrls,
					photoWidth = photoWidth,
					photoHeight = photoHeight,
					maxPhotos = maxPhotos,
				)
				XDSpacer(16.dp)
				Text(
					modifier = Modifier.fillMaxWidth(),
					text = item.totalPrice.resolve(context),
					color = XDTheme.colors.textPrimary,
					style = XDTheme.typography.body,
				)
			} else {
				XDSpacer(10.dp)
				Row(
					modifier = Modifier.fillMaxWidth(),
					verticalAlignment = Alignment.CenterVertically,
				) {
					XDIcon(icon = XDResources.Icon.Heart24)
					XDSpacer(12.dp)
					Text(
						modifier = Modifier.fillMaxWidth(),
						text = stringResource(id = R.string.label_empty_list_info),
						color = XDTheme.colors.textPrimary,
						style = XDTheme.typography.body,
					)
				}
			}
		}

		// Declared after the Column inside the Box, so it is drawn on top of the card content,
		// pinned to the top-end corner.
		XDIconButton(
			onClick = { onShoppingListToggleButtonClick(item) },
			modifier = Modifier
				.align(Alignment.TopEnd)
				.padding(top = 8.dp, end = 8.dp),
			variant = XDIconButton.Variant.Invisible,
			iconName = XDResources.Icon.MoreVertical20,
		)
	}
}

/**
 * Lays out one row of fixed-size slots spaced 8 dp apart; the final slot is either the last photo
 * or a tile counting the photos that did not fit.
 */
@Composable
private fun ShoppingListGallery(
	photos: List<String?>,
	photoWidth: Int,
	photoHeight: Int,
	maxPhotos: Int,
) {
	val outerShape = RoundedCornerShape(XDTheme.radius.regular)
	// Index of the final visible slot, e.g. 6 photos with maxPhotos 4 gives 3, while 3 photos with
	// maxPhotos 4 gives 2.
	val lastSlotIndex = min(maxPhotos, photos.size) - 1
	Row(
		modifier = Modifier.fillMaxWidth(),
		horizontalArrangement = Arrangement.spacedBy(8.dp),
	) {
		// Fills every slot except the final one, which is decided below.
		for (index in 0 until lastSlotIndex) {
			ShoppingListGalleryPhoto(
				url = photos[index],
				photoWidth = photoWidth,
				photoHeight = photoHeight,
			)
		}
		// When not all photos fit, the last slot shows how many are left
		if (lastSlotIndex < photos.size - 1) {
			Box(
				modifier = Modifier
					.size(
						width = photoWidth.intPxToDp(),
						height = photoHeight.intPxToDp(),
					)
					.background(XDTheme.colors.surface, outerShape)
					.clip(outerShape)
					.border(
						width = XDThemeValues.borderWidth.thin,
						color = XDTheme.colors.border,
						shape = outerShape,
					)
			) {
				// The count includes the photo that would have occupied this slot, e.g. 6 photos
				// and lastSlotIndex 3 shows 3, matching the hidden indices 3, 4 and 5.
				Text(
					modifier = Modifier.align(Alignment.Center),
					text = stringResource(R.string.shopping_list_more_products, photos.size - lastSlotIndex),
					color = XDTheme.colors.textPrimary,
					style = XDTheme.typography.body,
				)
			}
		} else {
			// Here lastSlotIndex equals photos.size - 1, so the final slot holds the last photo,
			// e.g. 4 photos with maxPhotos 4 shows all four.
			ShoppingListGalleryPhoto(
				url = photos[photos.size - 1],
				photoWidth = photoWidth,
				photoHeight = photoHeight,
			)
		}
	}
}

/**
 * One thumbnail loaded asynchronously with Coil at the given pixel size, with a dark-mode overlay
 * applied on top.
 */
@Composable
private fun ShoppingListGalleryPhoto(
	url: String?,
	photoWidth: Int,
	photoHeight: Int,
) {
	val context = LocalContext.current

	// The same placeholder drawable is shown while loading and when the request fails.
	AsyncImage(
		model = ImageRequest.Builder(context)
			.data(url)
			.error(R.drawable.ic_placeholder)
			.placeholder(R.drawable.ic_placeholder)
			.build(),
		contentDescription = null,
		modifier = Modifier
			.size(
				width = photoWidth.intPxToDp(),
				height = photoHeight.intPxToDp(),
			)
			.darkModeOverlay(),
	)
}

@XDPreview
@Composable
private fun ShoppingListPreview() {
	val time = Instant.now()
	// Six photo entries with maxPhotos 4 give three thumbnails plus a count tile reading 3.
	ShoppingList(
		item = ShoppingListItem(
			"0",
			"Title",
			time,
			listOf(
				"",
				"",
				"",
				"",
				"",
				"",
			),
			"1000 z\u0142".toDeferrableString(),
			"",
			false,
		),
		photoWidth = 88,
		photoHeight = 88,
		maxPhotos = 4,
		onShoppingListToggleButtonClick = {

		},
		onShoppingListClick = {

		}
	)
}

@XDPreview
@Composable
private fun ShoppingListGalleryPreview() {
	// Four entries with maxPhotos 4 fill every slot with photos and show no count tile.
	ShoppingListGallery(
		photos = listOf(
			null,
			null,
			null,
			null,
		),
		photoWidth = 88,
		photoHeight = 88,
		maxPhotos = 4,
	)
}

@XDPreview
@Composable
private fun ShoppingListGalleryPhotoPreview() {
	ShoppingListGalleryPhoto(
		url = null,
		photoWidth = 88,
		photoHeight = 88,
	)
}
