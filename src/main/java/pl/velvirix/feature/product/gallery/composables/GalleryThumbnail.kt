/*
 * Draws one tappable gallery thumbnail in a fixed 72 by 60 dp box. Coil loads the item's photo URL
 * and shows a placeholder drawable until the photo is ready. The border colour marks whether the
 * item is selected. If the item has an overlay icon, a small button is drawn in the bottom-end
 * corner. Both the box and that button pass the same item to onThumbnailClick.
 */
package pl.velvirix.feature.product.gallery.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.placeholder
import pl.velvirix.feature.product.R
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.onClickOnly

@Composable
fun GalleryThumbnail(
	item: GalleryThumbnailItem,
	onThumbnailClick: (GalleryThumbnailItem) -> Unit,
) {
	// One shape serves both the border and the clip, so the image corners follow the outline
	// exactly.
	val shape = RoundedCornerShape(XDThemeValues.radius.small)

	Box(
		modifier = Modifier
			.width(72.dp)
			.height(60.dp)
			.onClickOnly { onThumbnailClick(item) },
		contentAlignment = Alignment.Center,
	) {
		val context = LocalContext.current
		AsyncImage(
			model = ImageRequest
				.Builder(context)
				.data(item.photoUrl)
				.placeholder(R.drawable.image_placeholder)
				.build(),
			contentDescription = null,
			modifier = Modifier
				.fillMaxWidth()
				.border(
					width = 0.5.dp,
					// The selected thumbnail gets a distinct border colour
					color = if (item.selected) {
						XDThemeValues.colors.selected
					} else {
						XDThemeValues.colors.border
					},
					shape = shape,
				)
				.clip(shape),
		)

		// The overlay button exists only when overlayIcon is non-null; it repeats the box's click
		// instead of handling a separate action.
		item.overlayIcon?.also { multimedia ->
			XDIconButton(
				{ onThumbnailClick(item) },
				Modifier.align(Alignment.BottomEnd),
				XDIconButton.Variant.Glass,
				XDThemeValues.palettes.primary,
				XDIconButton.Size.XS,
				multimedia,
				true,
			)
		}
	}
}

@MethodMarkerSecondary
@Composable
private fun GalleryThumbnailPreview() {
	// A preview of a single unselected thumbnail with an overlay icon and a no-op click handler.
	GalleryThumbnail(
		item = GalleryThumbnailItem(
			"",
			false,
			XDResources.Icon.Photo36020,
		),
		onThumbnailClick = {},
	)
}
