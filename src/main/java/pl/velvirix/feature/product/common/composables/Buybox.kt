/*
 * Turns a list of product availability, delivery and payment states into a stacked card of rows
 * shown on a product screen. `Buybox` lays out one `BuyboxSection` per entry, and each section
 * first asks `toBuyboxSectionData` to map its `ProductAvailability2` state to colours, texts, an
 * icon and a clickable flag. Only that mapping depends on which state it is, so the row layout
 * stays the same for every state. A tap on a clickable row sends the whole `BuyboxSectionItem` to
 * the caller's callback and does nothing else here. The two preview functions render every state
 * shown here with sample data, so each branch can be checked by eye.
 */
package pl.velvirix.feature.product.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.svg.SvgDecoder
import app.delivery.DateFormats
import java.time.Instant
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import pl.velvirix.feature.product.R
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.common.iconSource
import pl.velvirix.ui.composable.annotatedStringResource
import pl.velvirix.ui.spacer
import pl.velvirix.ui.xdClickable
import app.display.PriceFormatter
import app.text.space

/**
 * The opt-in is needed because `testTagsAsResourceId` is still experimental in Compose UI. Setting
 * it on the outer column exposes the title test tags below it as resource ids to UI test tools.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun Buybox(
    item: BuyboxItem,
    onBuyboxSectionClick: (BuyboxSectionItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // Clipping to a rounded shape cuts the corners of the first and last section backgrounds, so
    // the stacked rows read as one card. Each row paints its own background, and the column itself
    // has none.
    Column(
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .clip(RoundedCornerShape(XDThemeValues.radius.medium)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Sections are drawn in list order. An empty list gives an empty column with no rows and
        // no spacers.
        item.sections.forEachIndexed { i, section ->
            BuyboxSection(
                item = section,
                onClick = onBuyboxSectionClick,
                modifier = Modifier.fillMaxWidth()
            )
            // A 2 dp gap is added only between neighbouring rows, not after the last one, so three
            // sections get two gaps. Because the column has no background, whatever lies behind
            // the card shows through each gap as a thin divider.
            if (i != item.sections.lastIndex) {
                spacer(2.dp)
            }
        }
    }
}

/**
 * Preview of the availability, pre-sale and shipment states, one row per state, with a no-op click
 * handler.
 */
@MethodMarker
@Composable
private fun Buybox1Preview() {
    // Sample parts for the `ProductAvailability2.ProductAvailable` row. Each part carries its own
    // colour, which `toBuyboxSectionData` applies as a span in the subtitle.
    val shortTermAvailabilityNotice = listOf(
        ProductAvailability2.Generic.Text(
            text = "2 godz. 1 min. 37 sek.".toDeferrableString(),
            color = XDResources.Color.Success800
        )
    )
    // Computed from the current clock, so the pre-sale end date in this preview moves forward with
    // each day it is rendered.
    val futurePurchaseDate = Instant.now().plus(10, ChronoUnit.DAYS)

    // Ten sections with no test tags, so the testTag branch in `BuyboxSection` is not exercised
    // here.
    Buybox(
        item = BuyboxItem(
            sections = listOf(
                BuyboxSectionItem(
                    section = ProductAvailability2.ESD
                ),
                BuyboxSectionItem(
                    section = ProductAvailability2.ProductUnavailable
                ),
                BuyboxSectionItem(
                    section = ProductAvailability2.ProductTemporarilyUnavailable
                ),
                BuyboxSectionItem(
                    section = ProductAvailability2.ProductAvailableSomeday
                ),
                BuyboxSectionItem(
                    section = ProductAvailability2.ProductAvailableSoon
                ),
                BuyboxSectionItem(
                    section = ProductAvailability2.ProductAvailable(
                        timeLeftTexts = shortTermAvailabilityNotice,
                        buyInMessage = "Kup teraz, odbierz już jutro"
                    )
                ),
                BuyboxSectionItem(
                    section = ProductAvailability2.PreSale(
                        endDate = futurePurchaseDate
                    )
                ),
                BuyboxSectionItem(
                    section = ProductAvailability2.FreeShipment
                ),
                BuyboxSectionItem(
                    section = ProductAvailability2.FreeDepartmentShipment(
                        freeInPostShipmentText = "Darmowa dostawa do Paczkomatu"
                    )
                ),
                BuyboxSectionItem(
                    section = ProductAvailability2.ShipmentCost(
                        minShipmentCost = 12.99,
                        freeInPostShipmentText = "Darmowa dostawa do Paczkomatu"
                    )
                )
            )
        ),
        onBuyboxSectionClick = {},
        modifier = Modifier.padding(16.dp)
    )
}

/**
 * Second preview, covering the email, installment, department, `Available` and `LastItems` states
 * that the first preview leaves out.
 */
@MethodMarker
@Composable
private fun Buybox2Preview() {
    // Includes `Available(false)` and `Available(true)` side by side, so both the normal title and
    // the pre-sale title resource can be compared.
    Buybox(
        item = BuyboxItem(
            sections = listOf(
                BuyboxSectionItem(
                    section = ProductAvailability2.FreeEmailShipment
                ),
                BuyboxSectionItem(
                    section = ProductAvailability2.Installment(
                        minimumInstallment = 21.37,
                        showBoxNotice = true
                    )
                ),
                BuyboxSectionItem(
                    section = ProductAvailability2.ProductInFavouriteDepartment(
                        departmentName = "Salon Przykładowy",
                        availableCount = 69
                    )
                ),
                BuyboxSectionItem(
                    section = ProductAvailability2.OrderToFavouriteDepartment(
                        departmentName = "Salon Przykładowy",
                        deliveryDate = LocalDate.now().plusDays(2)
                    )
                ),
                BuyboxSectionItem(
                    section = ProductAvailability2.Available(false)
                ),
                BuyboxSectionItem(
                    section = ProductAvailability2.Available(true)
                ),
                BuyboxSectionItem(
                    section = ProductAvailability2.LastItems
                ),
                BuyboxSectionItem(
                    section = ProductAvailability2.InstantEmailDelivery
                )
            )
        ),
        onBuyboxSectionClick = {},
        modifier = Modifier.padding(16.dp)
    )
}

/**
 * Draws one row: an optional tinted icon, a title and subtitle with an optional badge under them,
 * and a trailing arrow when the row is clickable. All the state-dependent values come from one
 * `toBuyboxSectionData` call.
 */
@Composable
private fun BuyboxSection(
    item: BuyboxSectionItem,
    onClick: (BuyboxSectionItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // The mapping is composable because it reads theme colours and string resources, so it runs
    // again on each recomposition rather than being cached.
    val itemData = item.section.toBuyboxSectionData()
    // The order of the modifiers matters. Background comes before the click handler, and both come
    // before the padding, so the colour and the touch area cover the padded edges of the row.
    Row(
        modifier = modifier
            .background(itemData.backgroundColor)
            .then(
                if (itemData.isClickable) {
                    // The callback receives the `BuyboxSectionItem` the row was built from, not
                    // the derived UI data, so the caller can tell which section was tapped.
                    Modifier.xdClickable(onClick = { onClick(item) })
                } else {
                    // The empty `Modifier` is neutral in `then`, so the chain goes on straight to
                    // the padding.
                    Modifier
                }
            )
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 12.dp,
                bottom = 8.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Rows without an icon skip both the image and its 12 dp spacer, so the text starts right
        // at the 16 dp start padding.
        itemData.icon?.let { icon ->
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .decoderFactory(SvgDecoder.Factory())
                    .data(icon.value)
                    .build(),
                contentDescription = itemData.contentDescription,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(itemData.iconColor)
            )
            // Only shown together with the icon, so the gap never appears on its own.
            spacer(12.dp)
        }

        // Weight 1 gives the text column all the width left after the icon and arrow, which keeps
        // the arrow at the end and lets long text ellipsize instead of pushing the arrow out.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // The test tag goes on the title only, and only when the item has one. Otherwise the
            // plain modifier is used.
            Text(
                text = itemData.title,
                modifier = if (item.testTag != null) Modifier.testTag(item.testTag) else Modifier,
                color = itemData.titleColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = XDThemeValues.typography.bodyMedium
            )

            // The subtitle is always laid out, even for states whose subtitle is empty. Like the
            // title, it is capped at two lines with an ellipsis.
            Text(
                text = itemData.subtitle,
                color = itemData.subtitleColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = XDThemeValues.typography.bodySmall
            )

            // Smart cast lets `badgeText` be passed as non-null below. Among the branches shown,
            // only the department shipment, shipment cost and generic states can supply a badge.
            if (itemData.badgeText != null) {
                // The spacer sits inside the check, so rows without a badge keep no extra bottom
                // gap.
                spacer(6.dp)
                // The badge is a small success-coloured chip. The background with its rounded
                // shape comes before the padding, so the padding is inside the chip.
                Text(
                    text = itemData.badgeText,
                    modifier = Modifier
                        .background(
                            XDThemeValues.color.successBackground,
                            RoundedCornerShape(XDThemeValues.radius.small)
                        )
                        .padding(horizontal = 8.dp, vertical = 6.dp),
                    color = XDThemeValues.color.success,
                    style = XDThemeValues.typography.bodySmall
                )
            }
        }

        // The arrow depends on `isClickable`, the same flag that adds the click handler, so a row
        // never shows an arrow it cannot act on.
        if (itemData.isClickable) {
            // 8 dp separates the arrow from the text column, whose weight has already taken the
            // rest of the width.
            spacer(8.dp)
            XDIcon(
                icon = XDResources.Icon.ArrowRight20,
                tint = itemData.arrowColor
            )
        }
    }
}

/**
 * Maps each state to `BuyboxSectionUiData` by starting from shared theme defaults and overriding
 * only what that state needs. The title is either a string resource, formatted with state values
 * such as a price, date or department name where the state has them, or is built span by span.
 * Some branches change the title colour to success, warning or error. The
 * `OrderToFavouriteDepartment` branch formats its date with the pattern `eeee (d MMMM)` in the
 * default locale, which gives the full weekday and then the day and full month name in brackets,
 * for example Wednesday (5 March). Prices go through `PriceFormatter` and are resolved with the
 * context before being placed in the resource.
 */
@Composable
private fun ProductAvailability2.toBuyboxSectionData(): BuyboxSectionUiData {
    // Read once at the top so the same context can resolve deferrable strings and formatted prices
    // inside the builder lambdas below.
    val context = LocalContext.current
    // Every branch shown uses this one row background.
    val backgroundColor = XDThemeValues.color.backgroundSecondary
    // Default title colour. The success, warning and error branches replace it with their own
    // theme colour.
    val titleColor = XDThemeValues.color.textPrimary
    val subtitleColor = XDThemeValues.color.textSecondary
    // Icons share the secondary text colour by default. Only `LastItems` tints its icon with the
    // error colour.
    val iconColor = XDThemeValues.color.textSecondary
    val arrowColor = XDThemeValues.color.iconSecondary

    // The `when` is used as a value and has no else branch, so it must cover every case of
    // `ProductAvailability2`. A new case will not compile until a branch is added here. Object
    // states are matched by equality and data-carrying states with `is`.
    return when (this) {
        is ProductAvailability2.Available -> BuyboxSectionUiData(
            backgroundColor = backgroundColor,
            title = annotatedStringResource(
                if (isPreSale) R.string.buybox_available_presale_title else R.string.buybox_available_title
            ),
            titleColor = XDThemeValues.color.success,
            subtitle = annotatedStringResource(R.string.buybox_default_subtitle),
            subtitleColor = subtitleColor,
            contentDescription = stringResource(R.string.buybox_available_description),
            iconColor = iconColor,
            icon = XDResources.Icon.CheckCircle24.iconSource(),
            arrowColor = arrowColor
        )

        // Unavailable, temporarily unavailable, available someday, available soon and pre-sale all
        // share the time-availability content description and a clock icon.
        ProductAvailability2.ProductUnavailable -> BuyboxSectionUiData(
            backgroundColor = backgroundColor,
            title = annotatedStringResource(R.string.buybox_unavailable_title),
            titleColor = titleColor,
            subtitle = annotatedStringResource(R.string.buybox_unavailable_subtitle),
            subtitleColor = subtitleColor,
            contentDescription = stringResource(R.string.buybox_availability_time_description),
            iconColor = iconColor,
            icon = XDResources.Icon.Clock24.iconSource(),
            arrowColor = arrowColor
        )

        // Same as the unavailable branch except for its two string resources.
        ProductAvailability2.ProductTemporarilyUnavailable -> BuyboxSectionUiData(
            backgroundColor = backgroundColor,
            title = annotatedStringResource(R.string.buybox_temporarily_unavailable_title),
            titleColor = titleColor,
            subtitle = annotatedStringResource(R.string.buybox_temporarily_unavailable_subtitle),
            subtitleColor = subtitleColor,
            contentDescription = stringResource(R.string.buybox_availability_time_description),
            iconColor = iconColor,
            icon = XDResources.Icon.Clock24.iconSource(),
            arrowColor = arrowColor
        )

        // Uses the shared default subtitle instead of a state-specific one.
        ProductAvailability2.ProductAvailableSomeday -> BuyboxSectionUiData(
            backgroundColor = backgroundColor,
            title = annotatedStringResource(R.string.buybox_available_someday_title),
            titleColor = titleColor,
            subtitle = annotatedStringResource(R.string.buybox_default_subtitle),
            subtitleColor = subtitleColor,
            contentDescription = stringResource(R.string.buybox_availability_time_description),
            iconColor = iconColor,
            icon = XDResources.Icon.Clock24.iconSource(),
            arrowColor = arrowColor
        )

        // The only branch that uses the warning colour for the title, and the only one with the
        // lasting-clock icon.
        ProductAvailability2.ProductAvailableSoon -> BuyboxSectionUiData(
            backgroundColor = backgroundColor,
            title = annotatedStringResource(R.string.buybox_available_soon_title),
            titleColor = XDThemeValues.color.warning,
            subtitle = annotatedStringResource(R.string.buybox_available_soon_subtitle),
            subtitleColor = subtitleColor,
            contentDescription = stringResource(R.string.buybox_availability_time_description),
            iconColor = iconColor,
            icon = XDResources.Icon.ClockTimeLasting24.iconSource(),
            arrowColor = arrowColor
        )

        is ProductAvailability2.ProductAvailable -> BuyboxSectionUiData(
            backgroundColor = backgroundColor,
            title = AnnotatedString(buyInMessage),
            titleColor = titleColor,
            subtitle = buildAnnotatedString {
                // Each part becomes its own span in the subtitle. A part without a colour gets
                // `Color.Unspecified`, so it falls back to the `Text` colour, `subtitleColor`. For
                // example, two parts where only the first has a colour give one tinted run
                // followed by one secondary-coloured run.
                timeLeftTexts.forEach { part ->
                    val color = part.color?.let { colorResource(it.resId) }
                    // The style wraps only this part's text, so colours never spill into the next
                    // part.
                    withStyle(SpanStyle(color = color ?: Color.Unspecified)) {
                        // Deferrable texts need a Context to become plain strings, which is why
                        // the context is captured at the top.
                        append(part.text.resolve(context))
                    }
                }
            },
            subtitleColor = subtitleColor,
            contentDescription = stringResource(R.string.buybox_availability_time_description),
            iconColor = iconColor,
            icon = XDResources.Icon.Clock24.iconSource(),
            arrowColor = arrowColor
        )

        is ProductAvailability2.ProductInFavouriteDepartment -> {
            // The subtitle is the prefix, a space, and then the count in the success colour.
            val availability = buildAnnotatedString {
                append(stringResource(R.string.buybox_in_department_prefix))
                // The space is added separately because the prefix and count come from two
                // resources that are joined here.
                append(String.space())
                withStyle(SpanStyle(color = XDThemeValues.color.success)) {
                    // `availableCount` is passed as a format argument, so the resource decides
                    // where the number goes. The preview's 69 is inserted there and highlighted.
                    append(stringResource(R.string.buybox_in_department_count, availableCount))
                }
            }
            // The title puts the department name into a resource. The `OrderToFavouriteDepartment`
            // branch uses the same title resource.
            BuyboxSectionUiData(
                backgroundColor = backgroundColor,
                title = annotatedStringResource(
                    R.string.buybox_department_title,
                    departmentName
                ),
                titleColor = titleColor,
                subtitle = availability,
                subtitleColor = subtitleColor,
                contentDescription = stringResource(R.string.buybox_department_description),
                iconColor = iconColor,
                icon = XDResources.Icon.Salon24.iconSource(),
                arrowColor = arrowColor
            )
        }

        is ProductAvailability2.Installment -> BuyboxSectionUiData(
            backgroundColor = backgroundColor,
            title = annotatedStringResource(
                R.string.buybox_installment_title,
                PriceFormatter.formatPrice(minimumInstallment, true).resolve(context)
            ),
            titleColor = titleColor,
            subtitle = annotatedStringResource(
                if (showBoxNotice) {
                    // When `showBoxNotice` is true, the installment subtitle uses the box variant
                    // of the notice.
                    R.string.buybox_installment_box_notice
                } else {
                    // Otherwise the plain installment notice is used. `FreeInstallment` makes the
                    // same choice further down.
                    R.string.buybox_installment_notice
                }
            ),
            subtitleColor = subtitleColor,
            contentDescription = stringResource(R.string.buybox_installment_description),
            iconColor = iconColor,
            icon = XDResources.Icon.Installments24.iconSource(),
            arrowColor = arrowColor
        )

        is ProductAvailability2.FreeInstallment -> BuyboxSectionUiData(
            backgroundColor = backgroundColor,
            title = annotatedStringResource(R.string.buybox_free_installment_title),
            titleColor = XDThemeValues.color.success,
            subtitle = annotatedStringResource(
                if (showBoxNotice) {
                    // Same choice as for `Installment`, so paid and free installments share both
                    // notice texts.
                    R.string.buybox_installment_box_notice
                } else {
                    // The plain notice, used when `showBoxNotice` is false.
                    R.string.buybox_installment_notice
                }
            ),
            subtitleColor = subtitleColor,
            contentDescription = stringResource(R.string.buybox_installment_description),
            iconColor = iconColor,
            icon = XDResources.Icon.Installments24.iconSource(),
            arrowColor = arrowColor
        )

        is ProductAvailability2.PreSale -> BuyboxSectionUiData(
            backgroundColor = backgroundColor,
            title = annotatedStringResource(R.string.buybox_presale_title),
            titleColor = titleColor,
            subtitle = annotatedStringResource(
                R.string.buybox_presale_end_date,
                DateFormats.fullDate.format(endDate)
            ),
            subtitleColor = subtitleColor,
            contentDescription = stringResource(R.string.buybox_availability_time_description),
            iconColor = iconColor,
            icon = XDResources.Icon.Clock24.iconSource(),
            arrowColor = arrowColor
        )

        is ProductAvailability2.OrderToFavouriteDepartment -> BuyboxSectionUiData(
            backgroundColor = backgroundColor,
            title = annotatedStringResource(
                R.string.buybox_department_title,
                departmentName
            ),
            titleColor = titleColor,
            subtitle = annotatedStringResource(
                R.string.buybox_department_delivery_date,
                DateTimeFormatter.ofPattern("eeee (d MMMM)").format(deliveryDate)
            ),
            subtitleColor = subtitleColor,
            contentDescription = stringResource(R.string.buybox_department_description),
            iconColor = iconColor,
            icon = XDResources.Icon.Salon24.iconSource(),
            arrowColor = arrowColor
        )

        // Free email shipment uses the default subtitle and shares the shipment content
        // description with the truck-icon shipment states.
        ProductAvailability2.FreeEmailShipment -> BuyboxSectionUiData(
            backgroundColor = backgroundColor,
            title = annotatedStringResource(R.string.buybox_free_email_shipment_title),
            titleColor = XDThemeValues.color.success,
            subtitle = annotatedStringResource(R.string.buybox_default_subtitle),
            subtitleColor = subtitleColor,
            contentDescription = stringResource(R.string.buybox_shipment_description),
            iconColor = iconColor,
            icon = XDResources.Icon.EmailSent24.iconSource(),
            arrowColor = arrowColor
        )

        // Free shipment has its own subtitle and a success-coloured title, unlike the department
        // and cost shipment rows.
        ProductAvailability2.FreeShipment -> BuyboxSectionUiData(
            backgroundColor = backgroundColor,
            title = annotatedStringResource(R.string.buybox_free_shipment_title),
            titleColor = XDThemeValues.color.success,
            subtitle = annotatedStringResource(R.string.buybox_free_shipment_subtitle),
            subtitleColor = subtitleColor,
            contentDescription = stringResource(R.string.buybox_shipment_description),
            iconColor = iconColor,
            icon = XDResources.Icon.Truck24.iconSource(),
            arrowColor = arrowColor
        )

        is ProductAvailability2.FreeDepartmentShipment -> BuyboxSectionUiData(
            backgroundColor = backgroundColor,
            title = annotatedStringResource(R.string.buybox_free_department_shipment_title),
            titleColor = titleColor,
            subtitle = annotatedStringResource(R.string.buybox_shipment_subtitle),
            subtitleColor = subtitleColor,
            contentDescription = stringResource(R.string.buybox_shipment_description),
            iconColor = iconColor,
            icon = XDResources.Icon.Truck24.iconSource(),
            arrowColor = arrowColor,
            badgeText = freeInPostShipmentText
        )

        is ProductAvailability2.ShipmentCost -> BuyboxSectionUiData(
            backgroundColor = backgroundColor,
            title = annotatedStringResource(
                R.string.buybox_shipment_cost_title,
                PriceFormatter.formatPrice(minShipmentCost, true).resolve(context)
            ),
            titleColor = titleColor,
            subtitle = annotatedStringResource(R.string.buybox_shipment_subtitle),
            subtitleColor = subtitleColor,
            contentDescription = stringResource(R.string.buybox_shipment_description),
            iconColor = iconColor,
            icon = XDResources.Icon.Truck24.iconSource(),
            arrowColor = arrowColor,
            badgeText = freeInPostShipmentText
        )

        // The content description reuses the title string instead of a separate description
        // resource.
        ProductAvailability2.InstantEmailDelivery -> BuyboxSectionUiData(
            backgroundColor = backgroundColor,
            title = annotatedStringResource(R.string.buybox_instant_email_delivery_title),
            titleColor = XDThemeValues.color.success,
            subtitle = annotatedStringResource(R.string.buybox_instant_email_delivery_subtitle),
            subtitleColor = subtitleColor,
            contentDescription = stringResource(R.string.buybox_instant_email_delivery_title),
            iconColor = iconColor,
            icon = XDResources.Icon.EmailSent24.iconSource(),
            arrowColor = arrowColor
        )

        // The title is built from three resources so that only the middle part is highlighted.
        ProductAvailability2.SameDayDelivery -> BuyboxSectionUiData(
            backgroundColor = backgroundColor,
            title = buildAnnotatedString {
                // The opening piece keeps the row's default title colour.
                append(stringResource(R.string.buybox_same_day_delivery_title_start))
                // The spaces are added here, so the three resources are expected to carry no
                // spaces at their edges.
                append(String.space())
                // Only this span is set to the success colour, and the rest of the title inherits
                // `titleColor`.
                withStyle(SpanStyle(color = XDThemeValues.color.success)) {
                    append(stringResource(R.string.buybox_same_day_delivery_title_highlight))
                }
                // The second space is placed before the closing piece, outside the highlighted
                // span.
                append(String.space())
                // The closing piece is back in the default title colour.
                append(stringResource(R.string.buybox_same_day_delivery_title_end))
            },
            titleColor = titleColor,
            subtitle = annotatedStringResource(R.string.buybox_same_day_delivery_subtitle),
            subtitleColor = subtitleColor,
            contentDescription = stringResource(R.string.buybox_same_day_delivery_description),
            iconColor = iconColor,
            icon = XDResources.Icon.TruckFast24.iconSource(),
            arrowColor = arrowColor
        )

        // Electronic delivery uses its own title, subtitle and content description together with a
        // key icon.
        ProductAvailability2.ESD -> BuyboxSectionUiData(
            backgroundColor = backgroundColor,
            title = annotatedStringResource(R.string.buybox_esd_title),
            titleColor = titleColor,
            subtitle = annotatedStringResource(R.string.buybox_esd_subtitle),
            subtitleColor = subtitleColor,
            contentDescription = stringResource(R.string.buybox_esd_description),
            iconColor = iconColor,
            icon = XDResources.Icon.Key24.iconSource(),
            arrowColor = arrowColor
        )

        // The only branch that explicitly turns off clicking, so this row has no click handler and
        // no arrow in `BuyboxSection`.
        ProductAvailability2.LastItems -> {
            // Resolved once so the same text serves as the bold title and as the plain content
            // description.
            val title = stringResource(R.string.buybox_last_items_title)
            // Both the title and the icon use the error colour here.
            BuyboxSectionUiData(
                backgroundColor = backgroundColor,
                title = buildAnnotatedString {
                    // Bold is applied as a span over the whole title, on top of the error-coloured
                    // `titleColor`.
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(title)
                    }
                },
                titleColor = XDThemeValues.color.error,
                subtitle = annotatedStringResource(R.string.buybox_last_items_subtitle),
                subtitleColor = subtitleColor,
                contentDescription = title,
                iconColor = XDThemeValues.color.error,
                icon = XDResources.Icon.Bars24.iconSource(),
                arrowColor = arrowColor,
                isClickable = false,
                showArrow = false
            )
        }

        is ProductAvailability2.Generic -> {
            // The content description is assembled from the resolved title parts.
            var contentDescription = ""
            // Inside this builder, `title` still refers to the state's own list of parts, because
            // the local `title` is not yet in scope while it is being initialised.
            val title = buildAnnotatedString {
                // Each part adds its resolved text both to the styled title and to the plain
                // content description, so the description is the title text without any colours.
                title.forEach { part ->
                    val color = part.color?.let { colorResource(it.resId) }
                    withStyle(SpanStyle(color = color ?: Color.Unspecified)) {
                        // Parts are joined with no separator. Parts "A" and "B" give the
                        // description "AB".
                        contentDescription = "$contentDescription${part.text.resolve(context)}"
                        append(part.text.resolve(context))
                    }
                }
            }
            // Built the same way as the title, but it does not add to the content description.
            val subtitle = buildAnnotatedString {
                // As with the title, `subtitle` here refers to the state's list of parts, not the
                // local value.
                subtitle.forEach { part ->
                    val color = part.color?.let { colorResource(it.resId) }
                    // A part without a colour falls back to `Color.Unspecified`, so it takes
                    // `subtitleColor` from the `Text`.
                    withStyle(SpanStyle(color = color ?: Color.Unspecified)) {
                        append(part.text.resolve(context))
                    }
                }
            }
            // The generic state supplies its own icon and optional badge, and the colours still
            // come from the shared defaults. Any part colours live in the spans.
            BuyboxSectionUiData(
                backgroundColor = backgroundColor,
                title = title,
                titleColor = titleColor,
                subtitle = subtitle,
                subtitleColor = subtitleColor,
                contentDescription = contentDescription,
                iconColor = iconColor,
                icon = icon,
                arrowColor = arrowColor,
                badgeText = additionalBadgeInfoText
            )
        }
    }
}
