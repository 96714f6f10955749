/*
 * Compose UI pieces for the box screens: call-to-action and info panels, a promotion card, two
 * countdown texts and a list of recently drawn promotions with category chips and a loading
 * skeleton, each followed by previews. The promotion card stacks its children in a custom vertical
 * Layout and reuses the rating row and the colon-style timer. Both timers take the seconds that
 * Countdown passes to their content lambda, split them with RemainingTime and build a string by
 * hand. Callers own selection and loading state; the one piece of local state is the shortened
 * promotion name, and the drawn-promotions list reports the visible category back to its caller
 * through a LaunchedEffect.
 */
package pl.velvirix.ui.feature.box.common

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.placeholder
import pl.velvirix.R
import pl.velvirix.lib_composables.Countdown
import pl.velvirix.lib_composables.box.BoxPromotionPrices
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.box.model.BoxPromotionGain
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import pl.velvirix.lib_ui_common.box.model.PromotionData
import pl.velvirix.lib_ui_common.extensions.ellipsizedText
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.model.RemainingTime
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDChips
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.XDStars
import pl.velvirix.ui.common.XDPreviews
import pl.velvirix.ui.feature.box.common.composables.DrawnPromotion
import pl.velvirix.ui.feature.box.common.composables.RecentlyDrawnPromotion
import pl.velvirix.ui.darkModeOverlay
import pl.velvirix.ui.util.createIdentity
import pl.velvirix.ui.util.shimmerPlaceholder
import pl.velvirix.ui.xdClickable
import app.box.price.BoxPriceData
import app.text.COLON
import app.text.SPACE
import app.text.ZERO
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * Draws a bold title above a rounded surface card that holds a bell icon header, the body text and
 * a full-width secondary button. The function has an expression body, so it returns whatever the
 * outer Column returns, which is Unit. The only input is the click callback, so every text comes
 * from string resources and the card has no state of its own.
 */
@Composable
internal fun BoxNotificationsSection(onButtonClick: () -> Unit) =
    Column {
        Text(
            text = stringResource(R.string.box_notifications_section_title),
            color = XDThemeValues.colors.textPrimary,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.body,
        )
        XDSpacer(16.dp)
        Column(
            modifier = Modifier
                .background(XDThemeValues.colors.surface, RoundedCornerShape(XDThemeValues.radius.large))
                .padding(16.dp),
        ) {
            // The bell icon sits in a circle painted with surfaceVariant, and the 4dp padding
            // gives the icon a ring of that colour. The header text is vertically centred against
            // that circle.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .background(XDThemeValues.colors.surfaceVariant, CircleShape)
                        .padding(4.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    XDIcon(
                        icon = XDResources.Icon.BellNotifications24Solid,
                        tint = XDThemeValues.colors.textPrimary,
                    )
                }
                XDSpacer(8.dp)
                Text(
                    text = stringResource(R.string.box_notifications_section_header),
                    color = XDThemeValues.colors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = XDThemeValues.typography.body,
                )
            }
            XDSpacer(12.dp)
            // The body goes through the public BoxNotificationsText, so this card and any other
            // caller of that function share one text colour and style.
            BoxNotificationsText(description = stringResource(R.string.box_notifications_section_content))

            XDSpacer(16.dp)

            // The lambda wraps onButtonClick rather than passing it directly; either way each
            // press calls the callback once.
            XDButton(
                text = stringResource(R.string.box_notifications_section_button),
                onClick = { onButtonClick() },
                modifier = Modifier.fillMaxWidth(),
                variant = XDButton.Variant.Secondary,
                palette = XDThemeValues.palettes.primary,
                size = XDButton.Size.L,
            )
        }
    }

/**
 * Renders the notifications card with a no-op callback for the previewer.
 */
@XDPreviews
@Composable
private fun BoxNotificationsSectionPreview() {
    BoxNotificationsSection(onButtonClick = {})
}

/**
 * Plain body paragraph in the primary text colour with the body typography; it adds no padding, so
 * spacing is left to the caller.
 */
@Composable
fun BoxNotificationsText(description: String) {
    Text(
        text = description,
        color = XDThemeValues.colors.textPrimary,
        style = XDThemeValues.typography.body,
    )
}

/**
 * Promotion card: image, name cut to two lines, rating, countdown, then a status row that shows
 * prices only for Buyable and a bold label for SoldOut or Bought. The variant controls the border
 * and the gradient background and is also passed on to BoxPromotionPrices. boxPromotionGain and
 * minPrice may be null and are passed unchanged to BoxPromotionPrices. A null onClick leaves the
 * card with no click handling.
 */
@Composable
internal fun BoxPromotion(
    boxPromotionVariant: BoxPromotionVariant,
    imageUrl: String?,
    name: String,
    boxPromotionGain: BoxPriceData?,
    minPrice: BoxPriceData?,
    price: DeferrableString,
    promotionEndDate: Instant,
    onClick: (() -> Unit)?,
    status: PromotionData.Status,
    rating: Double,
    ratingCount: Int,
) {
    // One shape object is used both for the border modifier and for the clip, so the border
    // outline and the clipped background share the same rounded corners.
    val shape = RoundedCornerShape(XDThemeValues.radius.card)
    // Holds the name shortened to what fits in the visible lines.
    var nameText by remember(name) { mutableStateOf(name) }

    // Modifier order matters here: the gradient background comes after clip, so it is painted
    // inside the rounded shape, and xdClickable comes before padding, so the 16dp inset is part of
    // the tap area. The trailing lambda is the measure policy, and it places children in the order
    // they are emitted in content.
    Layout(
        content = {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .placeholder(R.drawable.ic_placeholder)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(134.dp)
                    .darkModeOverlay(),
                contentScale = ContentScale.FillWidth,
                colorFilter = if (listOf(PromotionData.Status.SoldOut, PromotionData.Status.Bought).contains(status)) {
                    // SoldOut and Bought pass the filter built by createIdentity to the image;
                    // every other status draws the image with no colour filter.
                    createIdentity()
                } else {
                    null
                },
            )

            XDSpacer(16.dp)

            Text(
                text = nameText,
                color = XDThemeValues.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                onTextLayout = { nameText = it.ellipsizedText(nameText, 2) },
                style = XDThemeValues.typography.label,
            )

            RatingWithCount(rating = rating, ratingCount = ratingCount)

            XDSpacer(8.dp)

            BoxPromotionTimer(promotionEndDate = promotionEndDate)

            XDSpacer(4.dp + (if (status == PromotionData.Status.Buyable) 0.dp else 28.dp))

            when (status) {
                // Because of the spacer above, non-Buyable cards get 32dp of space before this
                // row, while Buyable cards get 4dp before the prices. SoldOut and Bought each show
                // a full-width, bold, left-aligned label. Any other status falls to the else
                // branch and draws nothing in this row, but it still gets the 32dp spacer.
                PromotionData.Status.SoldOut -> Text(
                    text = stringResource(R.string.box_promotion_sold_out),
                    modifier = Modifier.fillMaxWidth(),
                    color = XDThemeValues.colors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Left,
                    style = XDThemeValues.typography.label,
                )

                PromotionData.Status.Bought -> Text(
                    text = stringResource(R.string.box_promotion_bought),
                    modifier = Modifier.fillMaxWidth(),
                    color = XDThemeValues.colors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Left,
                    style = XDThemeValues.typography.label,
                )

                // Only Buyable cards pass the gain, the minimum price, the current price and the
                // variant to the shared price composable.
                PromotionData.Status.Buyable -> BoxPromotionPrices(
                    boxPromotionGain,
                    minPrice,
                    price,
                    boxPromotionVariant,
                )

                else -> Unit
            }
        },
        modifier = Modifier
            .boxPromotionBorder(boxPromotionVariant, shape)
            .clip(shape)
            .boxBlurredGradientBackground(boxPromotionVariant)
            .then(if (onClick != null) Modifier.xdClickable(onClick) else Modifier)
            .padding(16.dp),
    ) { measurables, constraints ->
        // Stacks the children vertically.
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        // Zeroing the min constraints lets narrow children such as spacers keep their own size.
        // The card is as wide as its widest child and is then clamped to the incoming bounds. With
        // no children, maxOfOrNull gives null and the width starts from 0 before clamping.
        val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
        // Height is the sum of all child heights, clamped to the incoming bounds. For example,
        // children of 300, 40 and 60 px under a max height of 350 give 350, so the last child is
        // placed partly past the card's reported height.
        val height = placeables.sumOf { it.height }.coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(width, height) {
            // y accumulates the running bottom edge. With heights 300, 40 and 60 px the children
            // are placed at 0, 300 and 340; placeRelative mirrors the x offset in right-to-left
            // layouts, which has no effect here because x is 0.
            var y = 0
            placeables.forEach { placeable ->
                placeable.placeRelative(0, y)
                y += placeable.height
            }
        }
    }
}

/**
 * Shows one Buyable card for each of the three variants, using the same name and prices. The end
 * dates are 11, 22 and 33 seconds after composition, so the countdowns run out within the preview
 * session.
 */
@XDPreviews
@Composable
private fun BoxPromotionPreview() {
    Column {
        BoxPromotion(
            boxPromotionVariant = BoxPromotionVariant.Standard,
            imageUrl = null,
            name = "HP OMEN Ryzen 7-5800H/16GB/512GB i inne duperele",
            boxPromotionGain = BoxPriceData("6 499,00 zł".toDeferrableString(), BoxPromotionGain("130,0", BoxPromotionGain.Type.Currency)),
            minPrice = BoxPriceData("6 399,00 zł".toDeferrableString(), BoxPromotionGain("100,0", BoxPromotionGain.Type.Currency)),
            price = "6 369,00 zł".toDeferrableString(),
            promotionEndDate = Instant.now().plus(11, ChronoUnit.SECONDS),
            onClick = {},
            status = PromotionData.Status.Buyable,
            rating = 3.5,
            ratingCount = 21,
        )

        XDSpacer(8.dp)
        BoxPromotion(
            boxPromotionVariant = BoxPromotionVariant.Unique,
            imageUrl = null,
            name = "HP OMEN Ryzen 7-5800H/16GB/512GB i inne duperele",
            boxPromotionGain = BoxPriceData("6 499,00 zł".toDeferrableString(), BoxPromotionGain("130,0", BoxPromotionGain.Type.Currency)),
            minPrice = BoxPriceData("6 399,00 zł".toDeferrableString(), BoxPromotionGain("100,0", BoxPromotionGain.Type.Currency)),
            price = "6 369,00 zł".toDeferrableString(),
            promotionEndDate = Instant.now().plus(22, ChronoUnit.SECONDS),
            onClick = {},
            status = PromotionData.Status.Buyable,
            rating = 3.5,
            ratingCount = 21,
        )
        XDSpacer(8.dp)

        BoxPromotion(
            boxPromotionVariant = BoxPromotionVariant.Legendary,
            imageUrl = null,
            name = "HP OMEN Ryzen 7-5800H/16GB/512GB i inne duperele",
            boxPromotionGain = BoxPriceData("6 499,00 zł".toDeferrableString(), BoxPromotionGain("130,0", BoxPromotionGain.Type.Currency)),
            minPrice = BoxPriceData("6 399,00 zł".toDeferrableString(), BoxPromotionGain("100,0", BoxPromotionGain.Type.Currency)),
            price = "6 369,00 zł".toDeferrableString(),
            promotionEndDate = Instant.now().plus(33, ChronoUnit.SECONDS),
            onClick = {},
            status = PromotionData.Status.Buyable,
            rating = 3.5,
            ratingCount = 21,
        )
    }
}

@XDPreviews
@Composable
private fun BoxPromotionRarityAndTimerBoxPreview() {
    Column {
        // 60 * 60 * 6 + 366 seconds is 21966 seconds, which is 6 hours, 6 minutes and 6 seconds
        // from now, so the hours, minutes and seconds parts of the timer all appear.
        val promotionEndDate = Instant.now().plus(60 * 60 * 6 + 366, ChronoUnit.SECONDS)

        // The previews cover Buyable without a label, SoldOut without and with the label, and
        // Bought with the label, so both label strings get rendered.
        BoxPromotionTimerBox(
            promotionEndDate = promotionEndDate,
            status = PromotionData.Status.Buyable,
            color = XDThemeValues.colors.textSecondary,
        )

        XDSpacer(8.dp)

        BoxPromotionTimerBox(
            promotionEndDate = Instant.now().plus(60 * 60 * 6 + 366, ChronoUnit.SECONDS),
            status = PromotionData.Status.Buyable,
            color = XDThemeValues.colors.textSecondary,
        )

        XDSpacer(8.dp)

        BoxPromotionTimerBox(
            promotionEndDate = Instant.now().plus(60 * 60 * 6 + 366, ChronoUnit.SECONDS),
            status = PromotionData.Status.Buyable,
            color = XDThemeValues.colors.textSecondary,
        )

        XDSpacer(8.dp)

        BoxPromotionTimerBox(
            promotionEndDate = Instant.now().plus(60 * 60 * 6 + 366, ChronoUnit.SECONDS),
            status = PromotionData.Status.Buyable,
            color = XDThemeValues.colors.textSecondary,
        )

        XDSpacer(8.dp)

        BoxPromotionTimerBox(
            promotionEndDate = Instant.now().plus(60 * 60 * 6 + 366, ChronoUnit.SECONDS),
            status = PromotionData.Status.SoldOut,
            color = XDThemeValues.colors.textSecondary,
        )

        XDSpacer(8.dp)

        BoxPromotionTimerBox(
            promotionEndDate = Instant.now().plus(60 * 60 * 6 + 366, ChronoUnit.SECONDS),
            status = PromotionData.Status.SoldOut,
            color = XDThemeValues.colors.textSecondary,
            showLabel = true,
        )

        XDSpacer(8.dp)

        BoxPromotionTimerBox(
            promotionEndDate = Instant.now().plus(60 * 60 * 6 + 366, ChronoUnit.SECONDS),
            status = PromotionData.Status.Bought,
            color = XDThemeValues.colors.textSecondary,
            showLabel = true,
        )
    }
}

/**
 * A single Unique card in the SoldOut status, showing the sold-out label and the image colour
 * filter in place of prices.
 */
@XDPreviews
@Composable
private fun BoxPromotionSoldOutPreview() {
    Column {
        BoxPromotion(
            boxPromotionVariant = BoxPromotionVariant.Unique,
            imageUrl = null,
            name = "HP OMEN Ryzen 7-5800H/16GB/512GB i inne duperele",
            boxPromotionGain = BoxPriceData("6 499,00 zł".toDeferrableString(), BoxPromotionGain("130,0", BoxPromotionGain.Type.Currency)),
            minPrice = BoxPriceData("6 399,00 zł".toDeferrableString(), BoxPromotionGain("100,0", BoxPromotionGain.Type.Currency)),
            price = "6 369,00 zł".toDeferrableString(),
            promotionEndDate = Instant.now().plus(11, ChronoUnit.SECONDS),
            onClick = {},
            status = PromotionData.Status.SoldOut,
            rating = 3.5,
            ratingCount = 21,
        )
    }
}

/**
 * Error-coloured caption that reads the timer label followed by a colon-separated, zero-padded
 * countdown. The string is rebuilt each time Countdown invokes the content lambda with a new
 * remainingSeconds value.
 */
@Composable
fun BoxPromotionTimer(promotionEndDate: Instant, modifier: Modifier = Modifier) {
    Countdown(promotionEndDate) { remainingSeconds ->
        val time = RemainingTime.fromSeconds(remainingSeconds)
        val text = buildString {
            append(stringResource(R.string.box_promotion_price_timer))
            append(String.SPACE)

            // Leading parts are dropped once they reach zero. For example, 2 h 5 m 7 s gives ZERO,
            // 2, COLON, ZERO, 5, COLON, ZERO, 7. With 0 h 3 m 9 s the hours part disappears, and
            // with 0 h 0 m the seconds stand alone.
            if (time.hoursLeft > 0) {
                if (time.hoursLeft < 10) append(String.ZERO)
                append(time.hoursLeft)
                append(String.COLON)
            }

            // When hours are still positive, minutes are kept even if they are zero, so 1 h 0 m 4
            // s keeps a padded zero-minutes part between the hours and the seconds.
            if (time.hoursLeft != 0 || time.minutesLeft != 0) {
                if (time.minutesLeft < 10) append(String.ZERO)
                append(time.minutesLeft)
                append(String.COLON)
            }

            // Seconds always appear and are padded with ZERO below 10, so the text never collapses
            // to the label alone.
            if (time.secondsLeft < 10) append(String.ZERO)
            append(time.secondsLeft)
        }
        Text(
            text = text,
            modifier = modifier,
            color = XDThemeValues.colors.error,
            style = XDThemeValues.typography.caption,
        )
    }
}

/**
 * Clock icon next to a bold countdown in the caller's colour. A label above it appears only when
 * showLabel is true. The countdown uses number-and-unit parts instead of the colon format of
 * BoxPromotionTimer, and none of its parts are zero-padded.
 */
@Composable
internal fun BoxPromotionTimerBox(
    promotionEndDate: Instant,
    status: PromotionData.Status,
    color: Color,
    modifier: Modifier = Modifier,
    showLabel: Boolean = false,
) {
    // The test tag lets UI tests find this timer row by the tag unbox_timer.
    Row(modifier = modifier.testTag("unbox_timer"), verticalAlignment = Alignment.CenterVertically) {
        Column {
            if (showLabel) {
                Text(
                    text = stringResource(
                        when (status) {
                            // Only Buyable gets the active label; SoldOut, Bought and any other
                            // status share the inactive label.
                            PromotionData.Status.Buyable -> R.string.box_timer_active_label
                            else -> R.string.box_timer_inactive_label
                        },
                    ),
                    color = color,
                    style = XDThemeValues.typography.label,
                )
            }
            Row {
                XDIcon(icon = XDResources.Icon.ClockTimeLasting20, tint = color)
                XDSpacer(6.dp)

                Countdown(promotionEndDate) { remainingSeconds ->
                    val time = RemainingTime.fromSeconds(remainingSeconds)
                    val text = buildString {
                        // Same dropping rules as the colon timer, but each part is a number, a
                        // space and the unit symbol string. For example, 6 h 0 m 6 s keeps the
                        // minutes part, because hours are non-zero, and gives the hours, minutes
                        // and seconds symbols in that order.
                        if (time.hoursLeft > 0) {
                            append(time.hoursLeft)
                            append(String.SPACE)
                            append(stringResource(R.string.hours_short_symbol))
                            append(String.SPACE)
                        }

                        if (time.hoursLeft != 0 || time.minutesLeft != 0) {
                            append(time.minutesLeft)
                            append(String.SPACE)
                            append(stringResource(R.string.minutes_short_symbol))
                            append(String.SPACE)
                        }

                        // The seconds part is always appended last and has no trailing space, so
                        // the string never ends in a space.
                        append(time.secondsLeft).append(String.SPACE).append(stringResource(R.string.seconds_short_symbol))
                    }
                    Text(
                        text = text,
                        color = color,
                        fontWeight = FontWeight.Bold,
                        style = XDThemeValues.typography.caption,
                    )
                }
            }
        }
    }
}

/**
 * Section title, optional category chips, then a rounded panel that holds either four shimmer rows
 * or the promotion rows separated by dividers, followed by a show-more button. showLoading decides
 * what the panel shows. isLoading only reaches the seen callback, so the caller can keep the two
 * flags apart.
 */
@Composable
internal fun BoxRecentlyDrawnPromotions(
    promotionCategories: List<DrawnPromotionCategory>,
    promotions: List<DrawnPromotion>,
    onPromotionCategoryClick: (DrawnPromotionCategory) -> Unit,
    onPromotionClick: (DrawnPromotion) -> Unit,
    onShowMorePromotionsClick: () -> Unit,
    isLoading: Boolean,
    onBoxRecentlyDrawnPromotionSeen: (BoxPromotionVariant, Boolean) -> Unit,
    showLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    // Falls back to Unique when no category is selected or the list is empty, so the seen callback
    // always gets a non-null variant.
    val selectedCategoryVariant = promotionCategories
        .firstOrNull { it.selected }
        ?.boxPromotionVariant
        ?: BoxPromotionVariant.Unique

    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.box_recently_drawn_promotions),
            color = if (isSystemInDarkTheme()) XDThemeValues.colors.textPrimary else XDThemeValues.colors.textPrimary,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.title,
        )
        // With an empty category list, both the chip row and its spacer are left out.
        if (promotionCategories.isNotEmpty()) {
            XDSpacer(16.dp)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Only Unique and Legendary categories have a chip label; any other variant in the
                // list throws an IllegalStateException during composition.
                promotionCategories.forEach { category ->
                    val text = stringResource(
                        when (category.boxPromotionVariant) {
                            BoxPromotionVariant.Unique -> R.string.box_recently_drawn_promotions_unique
                            BoxPromotionVariant.Legendary -> R.string.box_recently_drawn_promotions_legendary
                            else -> error("Unsupported BoxPromotionVariant: ${category.boxPromotionVariant}")
                        },
                    )

                    // Chips hold no selection state of their own: selected comes from the
                    // category, and a click only forwards that category to the caller, which must
                    // send back an updated list for the highlight to move.
                    XDChips(
                        text = text,
                        contentDescription = text,
                        selected = category.selected,
                        size = XDChips.Size.L,
                        onClick = {
                            onPromotionCategoryClick(category)
                        },
                    )
                }
            }
        }

        XDSpacer(12.dp)

        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(XDThemeValues.radius.large))
                .background(if (isSystemInDarkTheme()) XDThemeValues.colors.surfaceVariant else XDThemeValues.colors.surface),
        ) {
            // Chosen by showLoading alone, so the skeleton and the real rows never appear
            // together.
            if (showLoading) {
                // Placeholder rows shown while the promotions load.
                repeat(4) {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                    ) {
                        Box(
                            Modifier
                                .size(66.dp, 56.dp)
                                .shimmerPlaceholder(true),
                        )
                        XDSpacer(12.dp)
                        // The empty Text calls carry real typography styles, so each shimmer bar
                        // gets a text-sized height instead of collapsing.
                        Column(Modifier.weight(1f)) {
                            Text(
                                text = "",
                                modifier = Modifier.fillMaxWidth().shimmerPlaceholder(true),
                                style = XDThemeValues.typography.title,
                            )
                            XDSpacer(8.dp)
                            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    text = "",
                                    modifier = Modifier.weight(1f).shimmerPlaceholder(true),
                                    style = XDThemeValues.typography.caption,
                                )
                                // Three equal weights split the row into thirds: with a width of
                                // 300 px, the left bar, the empty gap and the right bar each take
                                // 100 px.
                                Box(Modifier.weight(1f))
                                Text(
                                    text = "",
                                    modifier = Modifier.weight(1f).shimmerPlaceholder(true),
                                    style = XDThemeValues.typography.label,
                                )
                            }
                        }
                    }
                }
            } else {
                // An empty promotions list draws no rows, but the spacer and the show-more button
                // below still appear.
                promotions.forEachIndexed { index, promotion ->
                    RecentlyDrawnPromotion(promotion, onPromotionClick)
                    // Dividers go only between rows: six promotions get five dividers, and one
                    // promotion gets none. The 96dp start inset keeps each divider off the image
                    // column.
                    if (index < promotions.lastIndex) {
                        XDDivider(Modifier.fillMaxWidth().padding(start = 96.dp, end = 16.dp))
                    }
                }
            }

            XDSpacer(16.dp)

            XDButton(
                text = stringResource(R.string.box_show_more),
                onClick = onShowMorePromotionsClick,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                variant = XDButton.Variant.Secondary,
                palette = XDThemeValues.palettes.primary,
                size = XDButton.Size.L,
            )

            XDSpacer(24.dp)
        }
    }

    // Keyed on the selected variant and isLoading, so the callback runs on first composition and
    // again only when either value changes, not on every recomposition.
    LaunchedEffect(selectedCategoryVariant, isLoading) {
        onBoxRecentlyDrawnPromotionSeen(selectedCategoryVariant, isLoading)
    }
}

/**
 * Sample data with a selected Unique chip and six drawn promotions of mixed variants, gain types
 * and additional rolled counts, with showLoading false, so the real rows render.
 */
@XDPreviews
@Composable
private fun BoxRecentlyDrawnPromotionsPreview() {
    BoxRecentlyDrawnPromotions(
        showLoading = false,
        promotionCategories = listOf(
            DrawnPromotionCategory(
                boxPromotionVariant = BoxPromotionVariant.Unique,
                selected = true,
            ),
            DrawnPromotionCategory(
                boxPromotionVariant = BoxPromotionVariant.Legendary,
                selected = false,
            ),
        ),
        promotions = listOf(
            DrawnPromotion(
                photoUrl = null,
                name = "Xiaomi Redmi Note 10 Pro 6/64GB",
                drawTime = "1 minutę temu".toDeferrableString(),
                owner = "Paweł",
                boxPromotionGain = BoxPromotionGain("132,0", BoxPromotionGain.Type.Currency),
                oldPrice = "255,00 zł".toDeferrableString(),
                oldPriceSuffix = "- najniższa cena".toDeferrableString(),
                boxPrice = 123.0,
                boxPromotionVariant = BoxPromotionVariant.Standard,
                additionalRolledCount = null,
                drawnPromotionId = "123"
            ),
            DrawnPromotion(
                photoUrl = null,
                name = "Xiaomi Redmi Note 10 Pro 6/64GB",
                drawTime = "2 minuty temu".toDeferrableString(),
                owner = "Karol",
                boxPromotionGain = BoxPromotionGain("256,0", BoxPromotionGain.Type.Currency),
                oldPrice = "768,00 zł".toDeferrableString(),
                oldPriceSuffix = "- najniższa cena".toDeferrableString(),
                boxPrice = 512.0,
                boxPromotionVariant = BoxPromotionVariant.Standard,
                additionalRolledCount = 1,
                drawnPromotionId = "123"
            ),
            DrawnPromotion(
                photoUrl = null,
                name = "Xiaomi Redmi Note 10 Pro 6/64GB",
                drawTime = "5 minut temu".toDeferrableString(),
                owner = "Jan",
                boxPromotionGain = BoxPromotionGain("1024,0", BoxPromotionGain.Type.Currency),
                oldPrice = "2 048,00 zł".toDeferrableString(),
                oldPriceSuffix = "- najniższa cena".toDeferrableString(),
                boxPrice = 1024.0,
                boxPromotionVariant = BoxPromotionVariant.Unique,
                additionalRolledCount = 3,
                drawnPromotionId = "123"
            ),
            DrawnPromotion(
                photoUrl = null,
                name = "Xiaomi Redmi Note 10 Pro 6/64GB",
                drawTime = "1 godzinę temu".toDeferrableString(),
                owner = "Ildefons",
                boxPromotionGain = BoxPromotionGain("1,0", BoxPromotionGain.Type.Currency),
                oldPrice = "9 999,99 zł".toDeferrableString(),
                oldPriceSuffix = "- najniższa cena".toDeferrableString(),
                boxPrice = 9998.99,
                boxPromotionVariant = BoxPromotionVariant.Unique,
                additionalRolledCount = 5,
                drawnPromotionId = "123"
            ),
            DrawnPromotion(
                photoUrl = null,
                name = "Xiaomi Redmi Note 10 Pro 6/64GB",
                drawTime = "666 dni temu".toDeferrableString(),
                owner = "Mefistofeles",
                boxPromotionGain = BoxPromotionGain("666,0", BoxPromotionGain.Type.Currency),
                oldPrice = "777,00 zł".toDeferrableString(),
                oldPriceSuffix = "- najniższa cena".toDeferrableString(),
                boxPrice = 111.0,
                boxPromotionVariant = BoxPromotionVariant.Legendary,
                additionalRolledCount = 24,
                drawnPromotionId = "123"
            ),
            DrawnPromotion(
                photoUrl = null,
                name = "Xiaomi Redmi Note 10 Pro 6/64GB",
                drawTime = "666 dni temu".toDeferrableString(),
                owner = "Mefistofeles",
                boxPromotionGain = BoxPromotionGain("49", BoxPromotionGain.Type.Percentage),
                oldPrice = "777,00 zł".toDeferrableString(),
                oldPriceSuffix = "- najniższa cena".toDeferrableString(),
                boxPrice = 111.0,
                boxPromotionVariant = BoxPromotionVariant.Legendary,
                additionalRolledCount = 2137,
                drawnPromotionId = "123"
            ),
        ),
        onPromotionCategoryClick = {},
        onPromotionClick = {},
        onShowMorePromotionsClick = {},
        isLoading = false,
        onBoxRecentlyDrawnPromotionSeen = { _, _ -> },
    )
}

/**
 * Centred secondary caption above a small secondary button with an info icon on its right. The
 * default no-op onClick lets the function render without arguments.
 */
@XDPreviews
@Composable
internal fun BoxRegulationPanel(onClick: () -> Unit = {}) {
    Column {
        Text(
            text = stringResource(R.string.box_regulations_info),
            modifier = Modifier.fillMaxWidth(),
            color = XDThemeValues.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = XDThemeValues.typography.caption,
        )

        XDSpacer(12.dp)

        // align(CenterHorizontally) centres the button inside the Column, while the text above
        // fills the width and centres its own lines.
        XDButton(
            text = stringResource(R.string.box_regulations_button_text),
            onClick = { onClick() },
            modifier = Modifier.align(Alignment.CenterHorizontally),
            variant = XDButton.Variant.Secondary,
            palette = XDThemeValues.palettes.primary,
            size = XDButton.Size.S,
            iconPosition = XDButton.IconPosition.Right,
            icon = XDResources.Icon.InfoCircle20,
        )
    }
}

/**
 * Star row sized Size16 followed by a tertiary caption. The caption comes from a format string
 * resource that takes ratingCount as its argument, so rating sets the stars and ratingCount only
 * affects the text.
 */
@Composable
fun RatingWithCount(
    rating: Double,
    ratingCount: Int,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        XDStars(rating, size = XDStars.Size.Size16)
        XDSpacer(4.dp)
        Text(
            text = stringResource(R.string.box_promotion_rating_count, ratingCount),
            color = XDThemeValues.colors.textTertiary,
            style = XDThemeValues.typography.caption,
        )
    }
}
