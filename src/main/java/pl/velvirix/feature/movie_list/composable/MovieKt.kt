/*
 * Renders one movie as a clickable horizontal row: a 16:9 thumbnail with a duration badge over its
 * bottom-right corner, followed by the title. Coil loads the image asynchronously from the item's
 * photo URL, and a local drawable stands in while it loads or if loading fails. The thumbnail and
 * the title share the row's remaining width in a 2:3 ratio.
 */
package pl.velvirix.feature.movie_list.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder

import app.display.DurationFormatter

import pl.velvirix.feature.movie_list.R
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.spacer

@Composable
fun Movie(
    item: MovieItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    val placeholder = R.drawable.movie_placeholder

    // The ripple click is applied before the padding, so the whole padded row reacts to touches,
    // not only its content.
    Row(
        modifier = modifier
            .clickableWithRipple(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights 2 and 3 split the width left after the row padding and the spacer; for example,
        // 300 dp remaining gives the thumbnail 120 dp and the title 180 dp.
        Box(
            modifier = Modifier.weight(2f),
            contentAlignment = Alignment.TopStart
        ) {

            val context = LocalContext.current
            // The same drawable is shown while loading and when loading fails
            val request = ImageRequest.Builder(context)
                .data(item.photoUrl)
                .placeholder(placeholder)
                .error(placeholder)
                .build()

            // Height comes from the full box width at 16:9, so a 160 dp wide box gives a 90 dp
            // tall image. Crop scales the photo to cover that frame and trims whatever overflows.
            AsyncImage(
                request,
                null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
            )

            // The badge is declared after the image, so it is drawn on top, pinned to the
            // bottom-right corner. The outer padding offsets the pill from that corner, and the
            // inner padding spaces the text inside it. widthIn keeps short durations at least 40
            // dp wide, padding included.
            Text(
                text = DurationFormatter.formatDuration(item.movieDuration),
                modifier = Modifier
                    .widthIn(min = 40.dp)
                    .align(Alignment.BottomEnd)
                    .padding(end = 4.dp, bottom = 4.dp)
                    .background(XDThemeValues.color.overlay, CircleShape)
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                color = XDThemeValues.color.white,
                style = XDThemeValues.typography.xxs
            )
        }
        spacer(16.dp)
        Text(
            text = item.movieTitle,
            color = XDThemeValues.color.textPrimary,
            style = XDThemeValues.typography.bodyMedium,
            modifier = Modifier.weight(3f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
    }
}
