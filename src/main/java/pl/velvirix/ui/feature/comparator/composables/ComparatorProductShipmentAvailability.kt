/*
 * Renders a clickable availability card for a comparator product, choosing its colors, title and
 * description from the item's section. When the section is Available and carries an expiration
 * time, a coroutine recomputes the remaining time once per second into remembered state, and each
 * write recomposes the description with a live countdown. durationBetween splits the remaining
 * time into hours, minutes and seconds, and returns null once the time has passed. The click
 * handler receives the whole item.
 */
package pl.velvirix.ui.feature.comparator.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.delivery.DateFormats
import app.text.space
import kotlinx.coroutines.delay
import pl.velvirix.R
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.composable.annotatedStringResource
import java.time.Duration
import java.time.Instant

/**
 * Tick interval of the countdown loop, matching the one-second resolution of the displayed time.
 */
private const val REFRESH_DELAY_MS = 1000L

@Composable
fun ComparatorProductShipmentAvailability(
    modifier: Modifier,
    clock: Clock = Clock.DEFAULT,
    item: ComparatorProductShipmentAvailabilityItem,
    onComparatorProductShipmentAvailabilityClick: (ComparatorProductShipmentAvailabilityItem) -> Unit,
) {
    // Hidden is the only section drawn on the accent background with onFilled text; every other
    // section shares the secondary background with primary and secondary text colors.
    val (backgroundColor, titleTextColor, descriptionTextColor) = when (item.section) {
        ComparatorProductShipmentAvailabilityItem.AvailabilitySection.Hidden -> Triple(
            XDThemeValues.color.accent,
            XDThemeValues.color.onFilled,
            XDThemeValues.color.onFilled,
        )

        else -> Triple(
            XDThemeValues.color.backgroundSecondary,
            XDThemeValues.color.textPrimary,
            XDThemeValues.color.textSecondary,
        )
    }

    // Used as an expression, so the when must cover every section. Available and AvailableGeneric
    // take their title from the section's own data, and the rest map to fixed string resources.
    val title = when (item.section) {
        is ComparatorProductShipmentAvailabilityItem.AvailabilitySection.Available -> {
            item.section.buyInMessage
        }

        is ComparatorProductShipmentAvailabilityItem.AvailabilitySection.AvailableGeneric -> {
            item.section.title
        }

        ComparatorProductShipmentAvailabilityItem.AvailabilitySection.Unavailable -> {
            stringResource(R.string.order_completion_date)
        }

        ComparatorProductShipmentAvailabilityItem.AvailabilitySection.Hidden -> {
            stringResource(R.string.product_available_soon)
        }

        is ComparatorProductShipmentAvailabilityItem.AvailabilitySection.PreSale -> {
            stringResource(R.string.label_product_pre_sale_title)
        }

        ComparatorProductShipmentAvailabilityItem.AvailabilitySection.Loading -> {
            stringResource(R.string.product_temporarily_unavailable)
        }

        ComparatorProductShipmentAvailabilityItem.AvailabilitySection.Failed -> {
            stringResource(R.string.product_unavailable)
        }
    }

    // The expiration time is keyed on the current item's value, so it is read again whenever the
    // item or its section changes.
    val currentExpirationTime =
        (item.section as? ComparatorProductShipmentAvailabilityItem.AvailabilitySection.Available)?.expirationTime
    // Keyed on the expiration time, so a new time creates a new state holder, which gives the
    // effect below a new key and restarts its loop.
    val arrivalTime = remember(currentExpirationTime) {
        mutableStateOf(currentExpirationTime)
    }
    // Remembered without a key, so the last computed value stays across recompositions. It starts
    // as null, which makes the description show the fallback text until the first tick.
    var duration by remember {
        mutableStateOf<DurationParts?>(null)
    }

    // The effect is only in composition for an Available section with a non-null time. When either
    // condition stops holding, the effect leaves composition and its coroutine is cancelled.
    if (item.section is ComparatorProductShipmentAvailabilityItem.AvailabilitySection.Available && arrivalTime.value != null) {
        // Keyed on the expiration time, so the loop restarts only when that time changes. Reads of
        // clock use the value from the composition that started the loop.
        LaunchedEffect(key1 = arrivalTime.value, block = {
            // Refreshes the countdown once per second
            while (true) {
                // Once the expiration time passes, durationBetween yields null, so the description
                // falls back to the "more" text while the loop keeps ticking.
                duration = durationBetween(clock.now(), arrivalTime.value!!)

                delay(REFRESH_DELAY_MS)
            }
        })
    }

    // For Available, the countdown is appended after a label, with the time highlighted. For
    // example, 0 h 5 m 9 s skips the hours and uses the short format with 5 and 9.
    val description = when (item.section) {
        is ComparatorProductShipmentAvailabilityItem.AvailabilitySection.Available -> {
            if (duration != null) {
                buildAnnotatedString {
                    append(stringResource(R.string.label_availability_order))
                    append(String.space())
                    withStyle(
                        style = SpanStyle(
                            color = XDThemeValues.color.textHighlight,
                        ),
                        block = {
                            append(
                                if (duration!!.hours > 0) {
                                    // The arguments are passed as hours, minutes, seconds, in that
                                    // order, to the long format.
                                    stringResource(
                                        R.string.label_availability_order_time,
                                        duration!!.hours,
                                        duration!!.minutes,
                                        duration!!.seconds,
                                    )
                                } else {
                                    stringResource(
                                        R.string.label_availability_order_time_short,
                                        duration!!.minutes,
                                        duration!!.seconds,
                                    )
                                },
                            )
                        },
                    )
                }
            } else {
                // Shown before the first tick and after the expiration time has passed.
                annotatedStringResource(id = R.string.label_product_availability_more)
            }
        }

        is ComparatorProductShipmentAvailabilityItem.AvailabilitySection.AvailableGeneric -> {
            // The subtitle is wrapped as-is, with no styling.
            AnnotatedString(item.section.subtitle)
        }

        ComparatorProductShipmentAvailabilityItem.AvailabilitySection.Unavailable -> {
            annotatedStringResource(R.string.label_product_availability_more)
        }

        ComparatorProductShipmentAvailabilityItem.AvailabilitySection.Hidden -> {
            annotatedStringResource(id = R.string.label_product_delivery_ask)
        }

        is ComparatorProductShipmentAvailabilityItem.AvailabilitySection.PreSale -> {
            // Only the pre-sale end date is shown, formatted with the dotted date pattern.
            annotatedStringResource(
                R.string.pre_sale_send_date,
                DateFormats.dateDotted.format(item.section.endDate),
            )
        }

        // Loading and Failed differ in title but share this description.
        ComparatorProductShipmentAvailabilityItem.AvailabilitySection.Loading,
        ComparatorProductShipmentAvailabilityItem.AvailabilitySection.Failed,
            -> {
            annotatedStringResource(
                R.string.label_product_availability_ask,
            )
        }
    }

    // Modifier order matters here: the background is drawn beneath the ripple, and because padding
    // comes after clickable, the padded area also takes clicks.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier
            .background(color = backgroundColor)
            .clickableWithRipple(onClick = {
                onComparatorProductShipmentAvailabilityClick(item)
            })
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Text(
            text = title,
            color = titleTextColor,
            style = XDThemeValues.typography.body,
            modifier = Modifier.fillMaxWidth(),
        )

        Text(
            text = description,
            color = descriptionTextColor,
            style = XDThemeValues.typography.body,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Relies on the default clock, so an Available preview counts down against real time.
 */
@MethodMarker
@Composable
private fun ComparatorProductShipmentAvailabilityPreview(
    section: ComparatorProductShipmentAvailabilityItem.AvailabilitySection,
) {
    ComparatorProductShipmentAvailability(
        modifier = Modifier.fillMaxWidth(),
        item = ComparatorProductShipmentAvailabilityItem(
            section = section,
        ),
        onComparatorProductShipmentAvailabilityClick = {},
    )
}

/**
 * Remaining time split into parts. Minutes and seconds stay within 0..59, while hours are
 * unbounded.
 */
private data class DurationParts(
    val hours: Long,
    val minutes: Long,
    val seconds: Long,
)

/**
 * Returns null when to is before from, but keeps a zero duration because zero is not negative. For
 * example, 3725 s gives hours 1, minutes 62 − 60 = 2, and seconds 3725 − 3600 − 120 = 5.
 */
private fun durationBetween(
    from: Instant,
    to: Instant,
) = Duration.between(from, to).takeUnless(Duration::isNegative)?.let {
    val hours = it.toHours()
    val minutes = it.toMinutes() - (hours * 60)
    val seconds = it.seconds - (hours * 60 * 60) - (minutes * 60)

    DurationParts(
        hours = hours,
        minutes = minutes,
        seconds = seconds,
    )
}
