/*
 * Renders a horizontally paged strip of movie tiles, one per entry of item.movies, with a page
 * indicator at the bottom centre. Movies owns the pager state and hands each page's movie to the
 * private Movie tile along with the shared skeleton flag. That flag turns every tile into a
 * shimmering placeholder that cannot be clicked, and it also hides the indicator. Taps on a loaded
 * tile pass the tapped movie back up through onMovieClick.
 */
package pl.velvirix.lib_composables.start

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import pl.velvirix.lib_composables.CircleIndicator
import pl.velvirix.lib_composables.R
import pl.velvirix.lib_composables.common.PreviewData
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.util.shimmerPlaceholder

/**
 * Width-to-height ratio of each tile, so a tile 360dp wide is 360 / 1.7778, about 202.5dp tall.
 */
private const val ASPECT_RATIO = 1.7778f

@Composable
private fun Movie(
    movie: MoviesItem.Movie,
    onMovieClick: (MoviesItem.Movie) -> Unit,
    showSkeleton: Boolean,
) {
    val placeholder = R.drawable.movie_placeholder
    val context = LocalContext.current

    // The 8dp inset is added only in skeleton mode and comes before shimmerPlaceholder, so the
    // shimmer is drawn inside the inset rather than edge to edge.
    val placeholderModifier = Modifier
        .fillMaxWidth()
        .aspectRatio(ASPECT_RATIO)
        .then(if (showSkeleton) Modifier.padding(8.dp) else Modifier)
        .shimmerPlaceholder(showSkeleton)

    // Skeleton tiles get no click handler, so a tap while loading never reports the placeholder
    // movie to onMovieClick.
    val clickable = if (showSkeleton) {
        Modifier
    } else {
        Modifier.clickableWithRipple({
            onMovieClick.invoke(movie)
        })
    }

    Box(
        modifier = placeholderModifier.then(clickable),
    ) {
        // The same drawable is shown while the photo loads and if it fails. Crop fills the whole
        // tile and trims whatever overflows the ratio.
        AsyncImage(
            model = ImageRequest.Builder(context = context)
                .data(movie.photoUrl)
                .placeholder(placeholder)
                .error(placeholder)
                .build(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        XDIcon(
            icon = XDResources.Icon.PlayCircle32,
            tint = XDThemeValues.colors.white,
            modifier = Modifier
                .align(alignment = Alignment.Center)
                .background(
                    color = Color.Black.copy(alpha = XDThemeValues.opacity.opacity_48.float),
                    shape = RoundedCornerShape(XDThemeValues.radius.small),
                )
                .padding(4.dp),
        )
        // The first padding moves the badge 16dp in from the bottom-right corner. The background
        // is drawn after it, and the second padding spaces the duration text inside that
        // background. Swapping them would change the badge's size and position.
        Text(
            text = movie.duration,
            modifier = Modifier
                .align(alignment = Alignment.BottomEnd)
                .padding(end = 16.dp, bottom = 16.dp)
                .background(
                    color = XDThemeValues.colors.inverseSurface,
                    shape = RoundedCornerShape(XDThemeValues.radius.small),
                )
                .padding(horizontal = 16.dp, vertical = 16.dp),
            color = XDThemeValues.colors.background,
            style = XDThemeValues.typography.caption
        )
    }
}

@Composable
fun Movies(
    item: MoviesItem,
    onMovieClick: (MoviesItem.Movie) -> Unit,
) {
    // The page count is read from the current list size, so an empty list gives a pager with no
    // pages.
    val pagerState = rememberPagerState { item.movies.size }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = XDThemeValues.colors.background),
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth()
        ) { page ->
            Movie(
                movie = item.movies[page],
                onMovieClick = { onMovieClick(it) },
                showSkeleton = item.showSkeleton,
            )
        }
        if (!item.showSkeleton) {
            CircleIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .align(alignment = Alignment.BottomCenter)
                    .padding(bottom = 16.dp),
            )
        }
    }
}

/**
 * Preview entry point, where the flag picks between the skeleton look and the loaded look of the
 * same preview data.
 */
@MethodMarker
@Composable
private fun MoviesPreview(
    showSkeleton: Boolean,
) = Movies(
    item = PreviewData.timeSlotsFactory(showSkeleton) as MoviesItem,
    onMovieClick = {},
)
