/*
 * Draws the header for an inspiration promotion as one of two custom layouts, chosen by the
 * details' isPreInspiration flag. Each child is tagged with a layout id from the constants below,
 * and a measure policy places the children by those ids. The pre-inspiration layout shows a
 * banner, an optional countdown timer with a title and a calendar reminder button. The other
 * layout shows a banner, a details column with title, subtitle, up to three condition steps and a
 * clickable HTML footer, and an optional timer without a title. While loading is true, shimmer
 * placeholders replace or cover the text and banner.
 */
package pl.velvirix.ui.feature.products.composables.header

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import pl.velvirix.R
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.XDTimer
import androidx.core.text.HtmlCompat
import pl.velvirix.ui.onClickOnly
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.products.ProductsUiState
import pl.velvirix.ui.feature.products.composables.PreviewSampleData
import pl.velvirix.ui.spacer
import pl.velvirix.ui.util.shimmerPlaceholder

/**
 * Ids that tag children inside Layout so a measure policy can find each one; the pre-inspiration
 * layout uses the banner, timer and reminder button ids, and the other layout uses the banner,
 * details and timer ids.
 */
private const val bannerLayoutId = "BannerLayoutId"
private const val timerLayoutId = "TimerLayoutId"
private const val calendarReminderButtonLayoutId = "CalendarReminderButtonLayoutId"
private const val detailsLayoutId = "DetailsLayoutId"

/**
 * Shared by the banner image in both layouts, so both banners are 160dp tall and the width comes
 * from fillMaxWidth.
 */
private val bannerHeight = 160.dp

@Composable
fun InspirationDetailsHeader(
    inspiration: ProductsUiState.HeaderState.Inspiration,
    loading: Boolean,
    onPreInspirationCalendarReminderButtonClick: () -> Unit,
    onPromotionDetailsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read once in composable scope and reused by both image requests, because
    // ImageRequest.Builder needs a Context.
    val context = LocalContext.current

    // The receiver here is inspiration.details. Names such as headerBannerUrl, headerTitle, headerSubtitle,
    // promotionSteps and footerHtml resolve against it.
    with(inspiration.details) {
        // True selects the banner, titled timer and reminder button with
        // BannerHeaderMeasurePolicy. False selects the banner, details column and untitled timer
        // with bannerLayoutRootMeasurePolicy.
        if (isPreInspiration) {
            // Children are positioned by their layoutId in the measure policy.
            Layout(
                content = {
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(headerBannerUrl)
                            .placeholder(R.drawable.ic_placeholder)
                            .error(R.drawable.ic_placeholder)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .layoutId(bannerLayoutId)
                            .fillMaxWidth()
                            .height(bannerHeight)
                            .then(
                                if (loading) {
                                    // While loading, the banner is covered by a shimmer in the
                                    // theme placeholder colour; the image request still runs, with
                                    // ic_placeholder shown until it loads or if it fails.
                                    Modifier.shimmerPlaceholder(true, XDThemeValues.color.placeholder)
                                } else {
                                    // The bare Modifier companion adds nothing to the chain, so
                                    // then() leaves the banner unchanged when not loading.
                                    Modifier
                                },
                            ),
                        contentScale = ContentScale.Crop,
                    )

                    inspiration.timeLeft?.let { timeLeft ->
                        XDTimer(
                            header = stringResource(R.string.promo_pre_inspiration_timer_title),
                            days = timeLeft.days,
                            hours = timeLeft.hours,
                            minutes = timeLeft.minutes,
                            seconds = timeLeft.seconds,
                            modifier = Modifier.layoutId(timerLayoutId),
                        )
                    }

                    XDButton(
                        text = stringResource(R.string.promo_calendar_reminder),
                        onClick = onPreInspirationCalendarReminderButtonClick,
                        modifier = Modifier.layoutId(calendarReminderButtonLayoutId),
                    )
                },
                modifier = modifier.background(XDThemeValues.color.surface),
                measurePolicy = BannerHeaderMeasurePolicy,
            )
        } else {
            // Children are positioned by their layoutId in the measure policy.
            Layout(
                content = {
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(headerBannerUrl)
                            .placeholder(R.drawable.ic_placeholder)
                            .error(R.drawable.ic_placeholder)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .layoutId(bannerLayoutId)
                            .fillMaxWidth()
                            .height(bannerHeight)
                            .then(
                                if (loading) {
                                    // In this layout the loading shimmer is inset by 8dp on the
                                    // start, top and end, while the pre-inspiration banner
                                    // shimmers edge to edge.
                                    Modifier
                                        .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                                        .shimmerPlaceholder(true, XDThemeValues.color.placeholder)
                                } else {
                                    Modifier
                                },
                            ),
                        contentScale = ContentScale.Crop,
                    )
                    Column(
                        modifier = Modifier.layoutId(detailsLayoutId),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The 16dp spacers above the title and below the subtitle give the details
                        // block its top and bottom margins before the first divider.
                        spacer(16.dp)
                        Text(
                            text = headerTitle,
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .then(
                                    if (loading) {
                                        // While loading, the title is held to a fixed 128dp bar
                                        // and shimmers, so the skeleton has a set length whatever
                                        // headerTitle holds.
                                        Modifier
                                            .width(128.dp)
                                            .padding(vertical = 2.dp)
                                            .shimmerPlaceholder(true)
                                    } else {
                                        Modifier
                                    },
                                ),
                            color = XDThemeValues.color.textPrimary,
                            style = XDThemeValues.typography.heading,
                        )
                        // The subtitle uses the same 16dp side padding as the title, so both lines
                        // start at the same inset.
                        Text(
                            text = headerSubtitle,
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .then(
                                    if (loading) {
                                        // The subtitle skeleton fills the full width, unlike the
                                        // 128dp title bar, so the loading view shows one short
                                        // line above one long line.
                                        Modifier
                                            .fillMaxWidth()
                                            .padding(vertical = 2.dp)
                                            .shimmerPlaceholder(true, XDThemeValues.color.placeholder)
                                    } else {
                                        Modifier
                                    },
                                ),
                            color = XDThemeValues.color.textPrimary,
                            style = XDThemeValues.typography.bodyRegular,
                        )
                        spacer(16.dp)
                        // This divider is always drawn, loading or not, and separates the title
                        // block from the conditions or skeleton below.
                        XDDivider()
                        // While loading, two empty Text bars stand in for the conditions and
                        // footer content; the real block with steps and the footer row is not
                        // composed until loading is false.
                        if (loading) {
                            Column(Modifier.padding(16.dp)) {
                                // An empty Text still measures to one line of its style, so the
                                // bodyMedium style sets the bar height and the 192dp width sets
                                // its length.
                                Text(
                                    text = "",
                                    modifier = Modifier
                                        .width(192.dp)
                                        .shimmerPlaceholder(true),
                                    style = XDThemeValues.typography.bodyMedium,
                                )
                                // The 4dp gap and the narrower 128dp bodySmall bar below make the
                                // skeleton look like a heading over a shorter line.
                                spacer(4.dp)
                                Text(
                                    text = "",
                                    modifier = Modifier
                                        .width(128.dp)
                                        .shimmerPlaceholder(true),
                                    style = XDThemeValues.typography.bodySmall,
                                )
                            }
                        } else {
                            // When promotionSteps is null, the whole conditions block and the
                            // inset divider after it are skipped, and only the footer row follows
                            // the first divider.
                            promotionSteps?.let { steps ->
                                Column(Modifier.padding(16.dp)) {
                                    // The heading gets an extra 8dp start padding on top of the
                                    // column's 16dp, so it starts at 24dp from the edge.
                                    Text(
                                        text = stringResource(R.string.promo_conditions),
                                        modifier = Modifier.padding(start = 8.dp),
                                        color = XDThemeValues.color.textPrimary,
                                        fontWeight = FontWeight.Bold,
                                        style = XDThemeValues.typography.heading,
                                    )
                                    // This spacer separates the conditions heading from the first
                                    // step row.
                                    spacer(16.dp)
                                    // At most three steps are read, one per step icon. Missing
                                    // steps are skipped, and any items past the third are not
                                    // shown.
                                    steps.getOrNull(0)?.let { PromotionStep(R.drawable.ic_step_1_48, it) }
                                    steps.getOrNull(1)?.let { PromotionStep(R.drawable.ic_step_2_48, it) }
                                    steps.getOrNull(2)?.let { PromotionStep(R.drawable.ic_step_3_48, it) }
                                }
                                // This inset divider belongs to the conditions block and appears
                                // only when steps exist, separating them from the footer row.
                                XDDivider(Modifier.padding(horizontal = 16.dp))
                            }
                            // The whole full-width row forwards taps to onPromotionDetailsClick.
                            // Because padding comes after onClickOnly in the modifier chain, the
                            // padded margins are inside the element that carries the click
                            // handler.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .onClickOnly { onPromotionDetailsClick() }
                                    .padding(horizontal = 16.dp, vertical = 12.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // A null footerHtml becomes an empty string instead of failing.
                                // Compact mode parses the markup, and toString() keeps only the
                                // plain characters, so tags are removed and no styling from the
                                // HTML reaches the Text.
                                Text(
                                    text = HtmlCompat.fromHtml(footerHtml.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString(),
                                    modifier = Modifier.weight(1f),
                                    color = XDThemeValues.color.textPrimary,
                                    style = XDThemeValues.typography.bodyMedium,
                                )
                                // The weighted text takes all remaining width, which pins the
                                // arrow icon to the end of the row after a 16dp gap.
                                spacer(16.dp)
                                XDIcon(
                                    icon = XDResources.Icon.ArrowRight24,
                                    tint = XDThemeValues.color.iconPrimary,
                                )
                            }
                        }
                        // This closing divider ends the details column in both the loading and
                        // loaded states. The timer emitted after the column is untitled and is
                        // left out when timeLeft is null.
                        XDDivider()
                    }
                    inspiration.timeLeft?.let { timeLeft ->
                        XDTimer(
                            header = null,
                            days = timeLeft.days,
                            hours = timeLeft.hours,
                            minutes = timeLeft.minutes,
                            seconds = timeLeft.seconds,
                            modifier = Modifier.layoutId(timerLayoutId),
                        )
                    }
                },
                modifier = modifier.background(XDThemeValues.color.surface),
                measurePolicy = bannerLayoutRootMeasurePolicy,
            )
        }
    }
}

/**
 * Preview of the pre-inspiration layout: the sample promotion is copied with isPreInspiration
 * forced true, and sampleCounts makes the titled timer appear.
 */
@MethodMarker
@Composable
private fun PreInspirationDetailsHeaderPreview() {
    // Because loading is false, the banner shows without shimmer, so this preview shows the
    // finished pre-inspiration state.
    InspirationDetailsHeader(
        inspiration = ProductsUiState.HeaderState.Inspiration(
            details = PreviewSampleData.samplePromotion.copy(
                isPreInspiration = true,
            ),
            timeLeft = PreviewSampleData.sampleCounts,
        ),
        loading = false,
        onPreInspirationCalendarReminderButtonClick = {},
        onPromotionDetailsClick = {},
    )
}

/**
 * One condition row: a 48dp step icon followed by text that takes the rest of the width. It is
 * called once for each of the first three promotion steps, with the matching numbered icon.
 */
@Composable
private fun PromotionStep(
    @DrawableRes id: Int,
    text: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, with a null content description, so accessibility services read
        // only the step text.
        Image(
            painter = painterResource(id),
            contentDescription = null,
            modifier = Modifier.size(48.dp),
        )
        // The weighted text fills the space after the 4dp gap, so long step text wraps within the
        // row and does not push the icon out.
        spacer(4.dp)
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = XDThemeValues.color.textPrimary,
            style = XDThemeValues.typography.body,
        )
    }
}

/**
 * Renders the details layout from samplePromotion without changing its isPreInspiration value. The
 * preInspiration parameter is passed straight to loading, so it turns the shimmer skeleton on or
 * off.
 */
@MethodMarker
@Composable
private fun StandardInspirationDetailsHeaderPreview(
    preInspiration: Boolean,
) {
    // sampleCounts is supplied as timeLeft, so the untitled timer is emitted alongside the details
    // column whenever this layout is chosen.
    InspirationDetailsHeader(
        inspiration = ProductsUiState.HeaderState.Inspiration(
            details = PreviewSampleData.samplePromotion,
            timeLeft = PreviewSampleData.sampleCounts,
        ),
        loading = preInspiration,
        onPreInspirationCalendarReminderButtonClick = {},
        onPromotionDetailsClick = {},
    )
}
