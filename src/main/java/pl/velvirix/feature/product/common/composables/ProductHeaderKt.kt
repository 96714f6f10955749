/*
 * Renders the top of a product screen from one ProductHeaderItem: an optional hot-shot strip, a
 * swipeable photo gallery, a block with the name, rating, badges and prices, and an optional
 * energy label. ProductHeader is the only non-private function here. It hands the same item to
 * private section composables and forwards each click callback unchanged, and the only state
 * remembered in this file is the pager's. Which rows appear depends on which of the item's fields
 * are null. When box-promotion data is present, the crossed and lowest prices switch to a layout
 * with gain badges. Three previews build items positionally to show the plain, hot-shot and box
 * cases.
 */
package pl.velvirix.feature.product.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import ui.product.PhotoWithOverlay
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.common.composables.ProductHeaderItem.BoxPromotionData
import pl.velvirix.feature.product.common.composables.ProductHeaderItem.HotShotData
import pl.velvirix.feature.product.common.composables.ProductHeaderItem.SaveData
import pl.velvirix.lib_composables.HotShotTimer
import pl.velvirix.lib_composables.CircleIndicator
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import pl.velvirix.lib_ui_common.box.toBadgeRarity
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.BoxBadge
import pl.velvirix.ui.PromotionBadgeItem
import pl.velvirix.ui.PromotionBadges
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDInfoBadge
import pl.velvirix.ui.XDProductMark
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDStars
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.xdClickable
import pl.velvirix.ui.imageFrame
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.common.resourceSource
import app.text.space

/**
 * Stacks the sections top to bottom in a fixed order. The caller's modifier applies only to the
 * outer column. Each section gets its own width and horizontal padding: 16dp for the hot shot and
 * energy label, 8dp for the specification block, and none at section level for the gallery. No
 * callback is invoked here; each one is only passed down.
 */
@Composable
fun ProductHeader(
    item: ProductHeaderItem,
    modifier: Modifier = Modifier,
    onProductNameClick: (ProductHeaderItem) -> Unit,
    onProductPhotoClick: (PhotoWithOverlay) -> Unit,
    onProductRatingBarClick: () -> Unit,
    onProductPromotionInfoClick: () -> Unit,
    onPromotionBadgeClick: (PromotionBadgeItem) -> Unit,
    onEnergyLabelIconClicked: (EnergyLabelItem) -> Unit,
    onEnergyLabelTextClicked: (EnergyLabelItem) -> Unit,
) {
    Column(modifier = modifier.padding(bottom = 16.dp)) {
        // The hot-shot strip is drawn only when hotShotData is present. When it is absent, the
        // rating bar below is always clickable and the pay-with-plus line stays hidden.
        item.hotShotData?.let {
            HotShotTopSection(
                hotShot = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            )
        }
        GallerySection(
            item = item,
            modifier = Modifier.fillMaxWidth(),
            onPhotoClick = onProductPhotoClick,
        )
        SpecificationSection(
            item,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            onProductNameClick = onProductNameClick,
            onProductRatingBarClick = onProductRatingBarClick,
            onProductPromotionInfoClick = onProductPromotionInfoClick,
            onPromotionBadgeClick = onPromotionBadgeClick,
        )
        // The 12dp gap sits inside the let, so no space is left when the item has no energy label.
        // Icon taps and text taps go to two separate callbacks.
        item.energyLabelItem?.let { energyLabelItem ->
            XDSpacer(12.dp)
            EnergyLabel(
                item = energyLabelItem,
                onClick = onEnergyLabelIconClicked,
                onDetailsClick = onEnergyLabelTextClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            )
        }
    }
}

/**
 * Shows the hot-shot title, with an optional savings pill under it on the left and the timer on
 * the right. The savings data comes from hotShot.saveData, not from the item's own saveData, so
 * the two can carry different amounts. The hot-shot preview uses 200 here against 100 for the
 * item.
 */
@Composable
private fun HotShotTopSection(
    hotShot: HotShotData,
    modifier: Modifier = Modifier,
) {
    // The save texts are deferred strings, so they need the Android context to be turned into
    // text.
    val context = LocalContext.current
    val saveData = hotShot.saveData

    // SpaceBetween pushes the title column to the start edge and the timer to the end edge. Top
    // alignment keeps the timer level with the title when the pill makes the column taller.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Column {
            Text(
                text = stringResource(R.string.hot_shot_title),
                color = XDThemeValues.colorPalette.brand.color800,
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.heading,
            )

            // Without hot-shot save data, only the title is shown and no 12dp gap is added.
            if (saveData != null) {
                XDSpacer(12.dp)
                Column(
                    modifier = Modifier
                        .background(
                            XDThemeValues.color.brand,
                            RoundedCornerShape(XDThemeValues.radius.small),
                        )
                        .padding(horizontal = 14.dp, vertical = 4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Both pill lines use the on-filled colour so they contrast with the
                    // brand-coloured background behind them.
                    val textColor = XDThemeValues.color.onFilled
                    Text(
                        text = saveData.saveMoneyTitle.resolve(context),
                        color = textColor,
                        style = XDThemeValues.typography.caption,
                    )

                    Text(
                        text = saveData.saveMoneyPrice.resolve(context),
                        color = textColor,
                        fontWeight = FontWeight.Bold,
                        style = XDThemeValues.typography.bodySmall,
                    )
                }
            }
        }

        // The timer gets the negation of soldOut and the remaining time unchanged. A sold-out hot
        // shot therefore passes false here, while SpecificationSection shows the pay-with-plus
        // text for it.
        HotShotTimer(!hotShot.soldOut, hotShot.remainingTime)
    }
}

/**
 * Lays out the name, rating, promotion badges and the price block. Most rows are guarded by null
 * checks on the item. For the regular price and for the lowest price, two conditions are exact
 * complements, so whenever that price is set, exactly one of its two layouts is drawn.
 */
@Composable
private fun SpecificationSection(
    item: ProductHeaderItem,
    modifier: Modifier = Modifier,
    onProductNameClick: (ProductHeaderItem) -> Unit,
    onProductRatingBarClick: () -> Unit,
    onProductPromotionInfoClick: () -> Unit,
    onPromotionBadgeClick: (PromotionBadgeItem) -> Unit,
) {
    val context = LocalContext.current

    Column(modifier = modifier) {
        // The top box badge needs both a regular price and box data. Box data without a regular
        // price shows no top badge.
        if (item.regularPrice != null && item.boxPromotionData != null) {
            BoxBadge(
                BoxBadge.BadgeData(
                    context.getString(R.string.box_badge_title),
                    item.boxPromotionData.boxPromotionVariant.toBadgeRarity(),
                    BoxBadge.Variant.WithLogo,
                ),
                Modifier.padding(horizontal = 8.dp),
            )
            XDSpacer(4.dp)
        }

        // Tapping the name reports the whole item, not just the name, so the caller can act on any
        // of its fields.
        Text(
            text = item.productName,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .testTag("product_name")
                .xdClickable(
                    onClick = { onProductNameClick(item) },
                ),
            color = XDThemeValues.color.textPrimary,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.title,
        )

        XDSpacer(8.dp)

        // Dla hot shota bez recenzji pasek ocen nie jest klikalny.
        val ratingModifier = if (item.hotShotData != null && item.commentsCount == 0) {
            Modifier.padding(horizontal = 8.dp)
        } else {
            // Clickable comes before padding, so the 8dp padding is part of the ripple and touch
            // area.
            Modifier
                .clickableWithRipple(onClick = { onProductRatingBarClick() })
                .padding(horizontal = 8.dp)
        }

        Row(
            modifier = ratingModifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The stars are always drawn. Only the count text depends on commentsCount being
            // non-null.
            XDStars(rating = item.commentsRating, size = XDStars.Size.Size20)

            item.commentsCount?.let { count ->
                XDSpacer(4.dp)
                Text(
                    text = pluralStringResource(R.plurals.reviews_count, count, count),
                    color = XDThemeValues.color.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = XDThemeValues.typography.bodyS,
                )
            }
        }

        XDSpacer(8.dp)

        // The badges and their 12dp gap appear only for a non-empty list. An empty list leaves
        // just the 8dp spacer above.
        if (item.promotionBadges.isNotEmpty()) {
            PromotionBadges(badges = item.promotionBadges, onPromotionBadgeClick = onPromotionBadgeClick)
            XDSpacer(12.dp)
        }

        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = item.sellPrice.resolve(context),
                modifier = Modifier.testTag("product_price"),
                color = XDThemeValues.colorPalette.brand.color800,
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.headline,
            )

            XDSpacer(4.dp)

            // The save badge and the info icon form one tap target, but only when
            // showProductPromotionInfo is set. Otherwise the plain Modifier leaves the group
            // inert, even when the save badge is visible.
            val priceInfoModifier = if (item.showProductPromotionInfo) {
                Modifier.xdClickable(onClick = { onProductPromotionInfoClick() })
            } else {
                Modifier
            }

            Row(
                modifier = priceInfoModifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The item's save badge is hidden whenever box data exists, because box promotions
                // show their savings through the BoxBadge rows below. The title and amount are
                // joined with a space, so a title "Oszczędź" and an amount "100 zł" become
                // "Oszczędź 100 zł".
                if (item.saveData != null && item.boxPromotionData == null) {
                    val text = buildString {
                        append(item.saveData.saveMoneyTitle.resolve(context))
                        append(String.space())
                        append(item.saveData.saveMoneyPrice.resolve(context))
                    }
                    XDInfoBadge(
                        text,
                        size = XDInfoBadge.Size.S,
                        variant = XDInfoBadge.Variant.Secondary,
                        palette = XDInfoBadge.Palette.Success,
                    )
                }

                // The icon uses the same flag as the tap target, so it never appears on an inert
                // group.
                if (item.showProductPromotionInfo) {
                    XDSpacer(4.dp)
                    XDIcon(
                        icon = XDResources.Icon.InfoCircle16,
                        tint = XDThemeValues.color.textTertiary,
                    )
                }
            }
        }

        // Przy promocji boxowej przekreślone ceny mają obok badge z zyskiem.
        if (item.regularPrice != null && item.boxPromotionData?.boxRegularSavePriceText != null) {
            XDSpacer(4.dp)
            Row(
                modifier = Modifier.padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label comes first and only the price inside withStyle is struck through; the
                // label stays undecorated.
                val text = buildAnnotatedString {
                    append(stringResource(R.string.crossed_price_label))
                    append(String.space())
                    withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                        append(item.regularPrice.resolve(context))
                    }
                }
                Text(
                    text = text,
                    modifier = Modifier.testTag("product_crossed_price"),
                    color = XDThemeValues.color.textTertiary,
                    style = XDThemeValues.typography.bodySmall,
                )
                XDSpacer(4.dp)
                // The gain badge uses the same rarity as the top badge, mapped from the box
                // variant. It puts the saving text into the box_badge_gain string.
                BoxBadge(
                    BoxBadge.BadgeData(
                        stringResource(
                            R.string.box_badge_gain,
                            item.boxPromotionData.boxRegularSavePriceText.resolve(context),
                        ),
                        item.boxPromotionData.boxPromotionVariant.toBadgeRarity(),
                        BoxBadge.Variant.Gain,
                    ),
                )
            }
        }

        // This is the box form of the lowest price and mirrors the regular-price row above. For a
        // non-null minPrice, its condition and the plain omnibus line's condition are exact
        // complements.
        if (item.minPrice != null && item.boxPromotionData?.boxMinSavePriceText != null) {
            // The gap is 2dp when the box regular-price row sits directly above. It is 4dp when
            // this row follows the main price row.
            XDSpacer(if (item.boxPromotionData.boxRegularSavePriceText != null) 2.dp else 4.dp)
            Row(
                modifier = Modifier.padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val text = buildAnnotatedString {
                    append(stringResource(R.string.omnibus_price_label))
                    append(String.space())
                    withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                        append(item.minPrice.resolve(context))
                    }
                }
                Text(
                    text = text,
                    modifier = Modifier.testTag("product_omnibus_price"),
                    color = XDThemeValues.color.textTertiary,
                    style = XDThemeValues.typography.bodySmall,
                )
                XDSpacer(4.dp)
                BoxBadge(
                    BoxBadge.BadgeData(
                        stringResource(
                            R.string.box_badge_gain,
                            item.boxPromotionData.boxMinSavePriceText.resolve(context),
                        ),
                        item.boxPromotionData.boxPromotionVariant.toBadgeRarity(),
                        BoxBadge.Variant.Gain,
                    ),
                )
            }
        }

        // In the plain lowest-price line, the struck price comes first and the description
        // follows, the reverse of the box form. For example, with box data that has a regular
        // saving but no min saving, the box regular-price row is drawn first and then this plain
        // line. The test tag is shared with the box form, and since only one of the two renders,
        // the tag occurs once.
        if (item.minPrice != null && item.boxPromotionData?.boxMinSavePriceText == null) {
            XDSpacer(4.dp)
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                        append(item.minPrice.resolve(context))
                    }
                    append(String.space())
                    append(stringResource(R.string.omnibus_price_description))
                },
                modifier = Modifier
                    .testTag("product_omnibus_price")
                    .padding(horizontal = 8.dp),
                color = XDThemeValues.color.textSecondary,
                style = XDThemeValues.typography.bodyS,
            )
        }

        // Without box savings, the crossed regular price comes after the lowest price instead of
        // before it, with only a 2dp gap. The optional suffix is appended after the styled span
        // closes, so the price is struck through and the suffix after the space is not.
        if (item.regularPrice != null && item.boxPromotionData?.boxRegularSavePriceText == null) {
            XDSpacer(2.dp)
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                        append(item.regularPrice.resolve(context))
                    }
                    item.regularPriceSuffix?.let {
                        append(String.space())
                        append(it.resolve(context))
                    }
                },
                modifier = Modifier
                    .testTag("product_crossed_price")
                    .padding(horizontal = 8.dp),
                color = XDThemeValues.color.textSecondary,
                style = XDThemeValues.typography.bodyS,
            )
        }

        // soldOut doubles as the pay-with-plus flag. With no hot shot, the Elvis operator yields
        // false and the line is hidden.
        val isPayWithPlus = item.hotShotData?.soldOut ?: false
        if (isPayWithPlus) {
            XDSpacer(4.dp)
            Text(
                text = stringResource(R.string.hot_shot_pay_with_plus),
                modifier = Modifier.padding(horizontal = 8.dp),
                color = XDThemeValues.colorPalette.brand.color800,
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.headline,
            )
        }
    }
}

/**
 * Overlays a page indicator and an optional product mark on a fixed-height pager of photos.
 * Children align within the box's padded content area, whose height is the pager's 286dp, so the
 * indicator sits on the lower edge of the photos. The 16dp bottom padding lies below it.
 */
@Composable
private fun GallerySection(
    item: ProductHeaderItem,
    modifier: Modifier = Modifier,
    onPhotoClick: (PhotoWithOverlay) -> Unit,
) {
    val context = LocalContext.current
    Box(modifier = modifier.padding(bottom = 16.dp)) {
        val photos = item.photosWithOverlays
        // pageCount is a lambda that reads photos.size, so the page count follows the list passed
        // in on each recomposition. An empty list gives zero pages, and then no page content is
        // composed.
        val pagerState = rememberPagerState(pageCount = {
            photos.size
        })

        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .height(286.dp),
        ) {
            // Each page keeps its own photo, so a click reports the photo that was tapped, not
            // whichever page is current.
            val photo = photos[it]
            Photo(
                photo = photo,
                onClick = { onPhotoClick(photo) },
                modifier = Modifier
                    .testTag("product_photo")
                    .fillMaxSize(),
            )
        }

        CircleIndicator(
            pagerState,
            Modifier.align(Alignment.BottomCenter),
        )
        // The mark is declared after the pager, so it is drawn above it, 24dp from the top-start
        // corner.
        item.productMark?.let {
            XDProductMark(
                modifier = Modifier.padding(start = 24.dp, top = 24.dp),
                text = it.resolve(context),
            )
        }
    }
}

/**
 * Clickable comes before the 16dp padding, so taps on the padded margin around the image also call
 * onClick.
 */
@Composable
private fun Photo(
    photo: PhotoWithOverlay,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .clickableWithRipple(onClick = { onClick() })
            .padding(16.dp),
    ) {
        // The same placeholder painter is used while loading and on failure, so a failed load
        // looks the same as an image still loading.
        val placeholder = painterResource(R.drawable.placeholder)
        AsyncImage(
            model = photo.photoUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .imageFrame(showBorder = false),
            placeholder = placeholder,
            error = placeholder,
        )
        // When an overlay icon exists, it is drawn centred over the image as a large glass icon
        // button whose own click action is empty.
        photo.overlayIcon?.let {
            XDIconButton(
                {},
                Modifier.align(Alignment.Center),
                XDIconButton.Variant.Glass,
                XDThemeValues.palettes.primary,
                XDIconButton.Size.L,
                it,
                true,
            )
        }
    }
}

/**
 * Plain product: no hot shot and no box data, but it has save data, an energy label and three
 * promotion badges, the last two identical. This exercises the save badge and the non-box price
 * lines.
 */
@MethodMarker
@Composable
private fun ProductHeaderPreview() {
    val item = ProductHeaderItem(
        "Apple MacBook Pro i9 2,4GHz/64/ 2TB/R5600M Space Gray",
        "11 299,00 zł".toDeferrableString(),
        "11 399,00 zł".toDeferrableString(),
        "- cena bez kodu".toDeferrableString(),
        "11 329,00 zł".toDeferrableString(),
        emptyList(),
        3.5,
        3,
        "Promocja".toDeferrableString(),
        null,
        null,
        SaveData(
            saveMoneyTitle = "Oszczędź".toDeferrableString(),
            saveMoneyPrice = "100 zł".toDeferrableString(),
        ),
        false,
        EnergyLabelItem(R.drawable.product_image.resourceSource(), null),
        listOf(
            PromotionBadgeItem(
                badgeId = 0,
                label = "Raty 0%",
                productId = "",
                iconName = XDResources.Icon.Tag24,
                isHeroBadge = true,
                shouldAnimate = true,
            ),
            PromotionBadgeItem(
                badgeId = 0,
                label = "Zarób na starym",
                productId = "",
                isHeroBadge = false,
                shouldAnimate = false,
            ),
            PromotionBadgeItem(
                badgeId = 0,
                label = "Zarób na starym",
                productId = "",
                isHeroBadge = false,
                shouldAnimate = false,
            ),
        ),
    )
    ProductHeader(
        item = item,
        onProductNameClick = {},
        onProductPhotoClick = {},
        onProductRatingBarClick = {},
        onProductPromotionInfoClick = {},
        onPromotionBadgeClick = {},
        onEnergyLabelIconClicked = {},
        onEnergyLabelTextClicked = {},
    )
}

/**
 * The parameter feeds soldOut, so true shows the pay-with-plus text and false shows a running hot
 * shot. Box data is null, so both the hot-shot pill and the item's save badge appear, with
 * different amounts.
 */
@MethodMarker
@Composable
private fun ProductHeaderForHotShotPreview(
    isPayWithPlus: Boolean,
) {
    val item = ProductHeaderItem(
        "Apple MacBook Pro i9 2,4GHz/64/ 2TB/R5600M Space Gray",
        "11 299,00 zł".toDeferrableString(),
        "11 399,00 zł".toDeferrableString(),
        "- cena bez kodu".toDeferrableString(),
        "11 329,00 zł".toDeferrableString(),
        emptyList(),
        3.5,
        3,
        "Promocja".toDeferrableString(),
        HotShotData(
            soldOut = isPayWithPlus,
            saveData = SaveData(
                saveMoneyTitle = "Oszczędź".toDeferrableString(),
                saveMoneyPrice = "200 zł".toDeferrableString(),
            ),
            remainingTime = 2137L,
        ),
        null,
        SaveData(
            saveMoneyTitle = "Oszczędź".toDeferrableString(),
            saveMoneyPrice = "100 zł".toDeferrableString(),
        ),
        false,
        null,
        listOf(
            PromotionBadgeItem(
                badgeId = 0,
                label = "Raty 0%",
                productId = "",
                iconName = XDResources.Icon.Tag24,
                isHeroBadge = true,
                shouldAnimate = true,
            ),
            PromotionBadgeItem(
                badgeId = 0,
                label = "Zarób na starym",
                productId = "",
                isHeroBadge = false,
                shouldAnimate = false,
            ),
            PromotionBadgeItem(
                badgeId = 0,
                label = "Zarób na starym",
                productId = "",
                isHeroBadge = false,
                shouldAnimate = false,
            ),
        ),
    )
    ProductHeader(
        item = item,
        onProductNameClick = {},
        onProductPhotoClick = {},
        onProductRatingBarClick = {},
        onProductPromotionInfoClick = {},
        onPromotionBadgeClick = {},
        onEnergyLabelIconClicked = {},
        onEnergyLabelTextClicked = {},
    )
}

/**
 * Box case with the Legendary variant and no save data, so the top box badge appears and the save
 * badge stays hidden. The two box saving texts feed the gain badges next to whichever of the
 * crossed prices are set.
 */
@MethodMarker
@Composable
private fun ProductHeaderForBoxProductPreview() {
    val item = ProductHeaderItem(
        "Apple MacBook Pro i9 2,4GHz/64/ 2TB/R5600M Space Gray",
        "11 299,00 zł".toDeferrableString(),
        "11 399,00 zł".toDeferrableString(),
        "- cena regularna".toDeferrableString(),
        "11 329,00 zł".toDeferrableString(),
        emptyList(),
        3.5,
        3,
        "Promocja".toDeferrableString(),
        null,
        BoxPromotionData(
            BoxPromotionVariant.Legendary,
            "40%".toDeferrableString(),
            "666zł".toDeferrableString(),
        ),
        null,
        false,
        null,
        listOf(
            PromotionBadgeItem(
                badgeId = 0,
                label = "Raty 0%",
                productId = "",
                iconName = XDResources.Icon.Tag24,
                isHeroBadge = true,
                shouldAnimate = true,
            ),
            PromotionBadgeItem(
                badgeId = 0,
                label = "Zarób na starym",
                productId = "",
                isHeroBadge = false,
                shouldAnimate = false,
            ),
            PromotionBadgeItem(
                badgeId = 0,
                label = "Zarób na starym",
                productId = "",
                isHeroBadge = false,
                shouldAnimate = false,
            ),
        ),
    )
    ProductHeader(
        item = item,
        onProductNameClick = {},
        onProductPhotoClick = {},
        onProductRatingBarClick = {},
        onProductPromotionInfoClick = {},
        onPromotionBadgeClick = {},
        onEnergyLabelIconClicked = {},
        onEnergyLabelTextClicked = {},
    )
}
