/*
 * Renders the ratings summary card for product comments from a RatingsSummaryItem: a clickable
 * header row, then a row with the overall score, stars and ratings count on the left and a
 * per-rating breakdown on the right. Each entry of ratingsData yields one breakdown row of four
 * children: value label, star icon, progress bar and count. RatingsSummaryMeasurePolicy lays these
 * out as a table, reading the children in groups of four. The progress values are animated ahead
 * of the layout and looked up by the same index as ratingsData, so both lists stay aligned. Clicks
 * are only forwarded to the two callbacks; no state is kept here.
 */
package pl.velvirix.feature.product.comments.composables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.product.R
import pl.velvirix.lib_composables.ProgressBar
import pl.velvirix.lib_composables.ProgressBarModels.ProgressBarData
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDStars
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.spacer

/**
 * Stateless card: everything shown comes from item, and the header row and the breakdown area each
 * report taps through their own callback, onRatingHeaderClick and onRatingsClick.
 */
@Suppress("MagicNumber") // Dimensions
@Composable
internal fun RatingsSummary(
    item: RatingsSummaryItem,
    modifier: Modifier = Modifier,
    onRatingHeaderClick: () -> Unit,
    onRatingsClick: () -> Unit,
) {
    // Needed because the header title is resolved against a Context instead of through a
    // composable string lookup.
    val context = LocalContext.current
    // Produces one float state per rating entry, in the same order as ratingsData, so that
    // progressAnimations[index] in the loop below matches ratingsData[index].
    val progressAnimations = item.ratingsData.map {
        // animateFloatAsState starts at its target on first composition, so only later changes to
        // progress are animated, over 800 ms.
        if (it.progress > 0) {
            animateFloatAsState(
                targetValue = it.progress,
                animationSpec = tween(durationMillis = 800),
                label = "Progress for '${it.value}' rating animation",
            )
        } else {
            // A zero progress uses a plain state fixed at 0, so that bar is never animated.
            mutableFloatStateOf(0f)
        }
    }
    // The same shape is used for both the background and the clip so the ripple stays inside the
    // rounded corners.
    val barsShape = RoundedCornerShape(XDThemeValues.radius.medium)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The whole header row is tappable, and the ripple covers the full width because the click
        // modifier comes before the padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(XDThemeValues.color.surface)
                .clickableWithRipple(onRatingHeaderClick)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = item.ratingHeader.title.resolve(context),
                color = XDThemeValues.color.textPrimary,
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.heading,
            )
            spacer(8.dp)
            XDIcon(
                modifier = Modifier.background(
                    XDThemeValues.color.border,
                    RoundedCornerShape(XDThemeValues.radius.small),
                ),
                icon = XDResources.Icon.ArrowDown24,
            )
        }
        // The 2 dp gap between the two surface-coloured rows shows as a thin divider.
        spacer(2.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(XDThemeValues.color.surface)
                .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // The score is formatted with String.format and a format resource, which uses
                    // the device's default locale for the decimal separator.
                    Text(
                        text = String.format(
                            stringResource(R.string.ratings_summary_rating_format),
                            item.rating,
                        ),
                        color = XDThemeValues.color.textPrimary,
                        fontWeight = FontWeight.Bold,
                        style = XDThemeValues.typography.bodyMedium,
                    )
                    // The first entry's value is shown as the scale maximum, for example "/6" in
                    // the preview, so ratingsData must not be empty (first() throws) and is
                    // expected to start with the highest value.
                    Text(
                        text = "/" + item.ratingsData.first().value,
                        modifier = Modifier.padding(bottom = 2.dp),
                        color = XDThemeValues.color.textSecondary,
                        style = XDThemeValues.typography.caption,
                    )
                }
                spacer(4.dp)
                XDStars(rating = item.rating)
                spacer(4.dp)
                // ratingsCount selects the plural form, and an empty argument array is passed, so
                // no format arguments are supplied.
                Text(
                    text = pluralStringResource(
                        R.plurals.ratings_summary_ratings_count,
                        item.ratingsCount,
                        *arrayOf<Any>(),
                    ),
                    color = XDThemeValues.color.textSecondary,
                    style = XDThemeValues.typography.bodySmall,
                )
            }
            spacer(12.dp)
            // Children must be emitted in the exact four-per-row order below, because the measure
            // policy splits them by position with chunked(4).
            Layout(
                modifier = Modifier
                    .weight(1f)
                    .background(XDThemeValues.color.surface, barsShape)
                    .clip(barsShape)
                    .clickableWithRipple(onRatingsClick)
                    .padding(8.dp),
                measurePolicy = RatingsSummaryMeasurePolicy,
                content = {
                    item.ratingsData.forEachIndexed { index, ratingData ->
                        val hasActiveFilters = item.selectedStarFilters.isNotEmpty()
                        // A row is dimmed only while some filter is active and that row's value is
                        // not one of the selected filters; with no filters every bar uses
                        // textPrimary.
                        val hasActiveFilter = item.selectedStarFilters.contains(ratingData.value)
                        val progressColor = if (hasActiveFilters && !hasActiveFilter) {
                            XDThemeValues.color.accent
                        } else {
                            XDThemeValues.color.textPrimary
                        }
                        Text(
                            text = ratingData.value.toString(),
                            color = XDThemeValues.color.textPrimary,
                            fontWeight = FontWeight.Bold,
                            style = XDThemeValues.typography.labelMedium,
                            textAlign = TextAlign.Right,
                        )
                        Icon(
                            painter = painterResource(R.drawable.ic_rating_star),
                            contentDescription = null,
                            modifier = Modifier
                                .size(16.dp)
                                .padding(1.dp),
                            tint = XDThemeValues.color.starFilled,
                        )
                        // Reads the animated value during composition, so every animation frame
                        // recomposes this content.
                        ProgressBar(
                            data = ProgressBarData(progress = progressAnimations[index].value),
                            modifier = Modifier.fillMaxWidth(),
                            height = 8.dp,
                            backgroundColor = XDThemeValues.color.trackUnchecked,
                            progressColor = progressColor,
                        )
                        // The count is left-aligned, while the value label above is right-aligned,
                        // which matches how the measure policy places the two columns.
                        Text(
                            text = ratingData.count.toString(),
                            color = XDThemeValues.color.textSecondary,
                            style = XDThemeValues.typography.labelMedium,
                            textAlign = TextAlign.Left,
                        )
                    }
                },
            )
        }
    }
}

@MethodMarkerSecondary
@Composable
private fun RatingsSummaryPreview() {
    // Sample data: each progress is count divided by ratingsTotalCount, for example 24 / 54 =
    // 0.444 for value 6 and 12 / 54 = 0.222 for value 1, and the six counts add up to 54.
    RatingsSummary(
        item = RatingsSummaryItem(
            rating = 5.9,
            ratingsCount = 54,
            ratingsTotalCount = 54,
            ratingsData = listOf(
                RatingsSummaryItem.RatingData(6, 24, 0.44444445f),
                RatingsSummaryItem.RatingData(5, 6, 0.11111111f),
                RatingsSummaryItem.RatingData(4, 3, 0.055555556f),
                RatingsSummaryItem.RatingData(3, 2, 0.037037037f),
                RatingsSummaryItem.RatingData(2, 7, 0.12962963f),
                RatingsSummaryItem.RatingData(1, 12, 0.22222222f),
            ),
            ratingHeader = RatingsSummaryItem.RatingHeader.AllComments,
            selectedStarFilters = emptyList(),
        ),
        onRatingHeaderClick = {},
        onRatingsClick = {},
    )
}
