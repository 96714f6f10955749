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
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_composables.HotShotTimer
import pl.velvirix.lib_composables.PageIndicator
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import pl.velvirix.lib_ui_common.box.toAnalyticsRarity
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.BoxBadge
import pl.velvirix.ui.PromotionBadgeItem
import pl.velvirix.ui.PromotionBadges
import pl.velvirix.ui.Space
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDInfoBadge
import pl.velvirix.ui.XDProductMark
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDStars
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableDebounced
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.common.asIcon
import pl.velvirix.ui.productPhoto
import app.text.space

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
        // The hot shot block is shown only when hotShotData is present. Otherwise the header
        // starts with the gallery.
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
        // The 12 dp gap is inside the let, so no gap is left when there is no energy label.
        item.energyLabelItem?.let { energyLabelItem ->
            Space(12.dp)
            EnergyLabel(
                item = energyLabelItem,
                onIconClick = onEnergyLabelIconClicked,
                onTextClick = onEnergyLabelTextClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            )
        }
    }
}

@Composable
private fun HotShotTopSection(
    hotShot: HotShotData,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val saveData = hotShot.saveData

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Column {
            Text(
                text = stringResource(R.string.hot_shot_title),
                color = XDThemeValues.colorPalette.color800,
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.headlineXs,
            )

            // This badge reads the hot shot's own saveData, not item.saveData, so the two can
            // carry different amounts and both can show.
            if (saveData != null) {
                Space(12.dp)
                Column(
                    modifier = Modifier
                        .background(
                            XDThemeValues.colorPalette.backgroundBrand,
                            RoundedCornerShape(XDThemeValues.dimensions.cornerRadiusS),
                        )
                        .padding(horizontal = 14.dp, vertical = 4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Both lines share one colour so the badge reads as a single unit.
                    val textColor = XDThemeValues.colorPalette.textOnBrand
                    Text(
                        text = saveData.saveMoneyTitle.getText(context),
                        color = textColor,
                        style = XDThemeValues.typography.captionXs,
                    )

                    Text(
                        text = saveData.saveMoneyPrice.getText(context),
                        color = textColor,
                        fontWeight = FontWeight.Bold,
                        style = XDThemeValues.typography.captionS,
                    )
                }
            }
        }

        // SpaceBetween pushes the timer to the far end, opposite the title column.
        HotShotTimer(hotShot.isPayWithPlus, hotShot.remainingTime)
    }
}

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
        // The logo badge needs both a crossed price and a box promotion. A box promotion with no
        // crossed price shows no top badge.
        if (item.crossedPrice != null && item.boxPromotion != null) {
            BoxBadge(
                BoxBadge.Data(
                    context.getString(R.string.box_badge_title),
                    item.boxPromotion.variant.toAnalyticsRarity(),
                    BoxBadge.Variant.WithLogo,
                ),
                Modifier.padding(horizontal = 8.dp),
            )
            // This spacer belongs to the badge, so the name moves up when the badge is absent.
            Space(4.dp)
        }

        Text(
            text = item.productName,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .testTag("product_name")
                .clickableDebounced(
                    onClick = { onProductNameClick(item) },
                ),
            color = XDThemeValues.colorPalette.textPrimary,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.headlineS,
        )

        Space(8.dp)

        // Dla hot shota bez recenzji pasek ocen nie jest klikalny.
        val ratingModifier = if (item.hotShotData != null && item.numberOfReviews == 0) {
            Modifier.padding(horizontal = 8.dp)
        } else {
            // A null review count also reaches this branch, because null == 0 is false, so the bar
            // stays clickable for a hot shot whose count is unknown.
            Modifier
                .clickableWithRipple(onClick = { onProductRatingBarClick() })
                .padding(horizontal = 8.dp)
        }

        Row(
            modifier = ratingModifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            XDStars(rating = item.rating, size = XDStars.Size.Size20)

            // A count of zero still renders plural text. Only a null count hides it.
            item.numberOfReviews?.let { count ->
                Space(4.dp)
                Text(
                    text = pluralStringResource(R.plurals.reviews_count, count, count),
                    color = XDThemeValues.colorPalette.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = XDThemeValues.typography.bodyS,
                )
            }
        }

        Space(8.dp)

        // This is skipped for an empty list, along with its 12 dp gap.
        if (item.promotionBadgeItems.isNotEmpty()) {
            PromotionBadges(items = item.promotionBadgeItems, onClick = onPromotionBadgeClick)
            Space(12.dp)
        }

        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The tag is the handle for finding the price node by string. Renaming it means
            // updating every lookup by that string.
            Text(
                text = item.price.getText(context),
                modifier = Modifier.testTag("product_price"),
                color = XDThemeValues.colorPalette.color800,
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.headlineM,
            )

            Space(4.dp)

            val priceInfoModifier = if (item.showProductPromotionInfo) {
                Modifier.clickableDebounced(onClick = { onProductPromotionInfoClick() })
            } else {
                Modifier
            }

            // The clickable wraps both the save badge and the info icon, so tapping either opens
            // the promotion info. Without showProductPromotionInfo there is no click and no icon.
            Row(
                modifier = priceInfoModifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With a box promotion the save badge is replaced by the gain badges below, even
                // when saveData is set.
                if (item.saveData != null && item.boxPromotion == null) {
                    val text = buildString {
                        // Title and amount are joined by one space, for example "Oszczędź" and
                        // "100 zł" give "Oszczędź 100 zł".
                        append(item.saveData.saveMoneyTitle.getText(context))
                        append(String.space())
                        append(item.saveData.saveMoneyPrice.getText(context))
                    }
                    XDInfoBadge(
                        text,
                        size = XDInfoBadge.Size.S,
                        variant = XDInfoBadge.Variant.Secondary,
                        palette = XDInfoBadge.Palette.Success,
                    )
                }

                if (item.showProductPromotionInfo) {
                    Space(4.dp)
                    XDIcon(
                        icon = XDResources.Icon.InfoCircle16,
                        tint = XDThemeValues.colorPalette.textTertiary,
                    )
                }
            }
        }

        // Przy promocji boxowej przekreślone ceny mają obok badge z zyskiem.
        if (item.crossedPrice != null && item.boxPromotion?.crossedPriceDiscount != null) {
            Space(4.dp)
            Row(
                modifier = Modifier.padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only the price is struck through. The label and separating space stay plain.
                val text = buildAnnotatedString {
                    append(stringResource(R.string.crossed_price_label))
                    append(String.space())
                    withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                        // The non-null check in the condition is what allows direct use here
                        // without a safe call.
                        append(item.crossedPrice.getText(context))
                    }
                }
                Text(
                    text = text,
                    modifier = Modifier.testTag("product_crossed_price"),
                    color = XDThemeValues.colorPalette.textTertiary,
                    style = XDThemeValues.typography.captionS,
                )
                Space(4.dp)
                BoxBadge(
                    BoxBadge.Data(
                        stringResource(
                            R.string.box_badge_gain,
                            item.boxPromotion.crossedPriceDiscount.getText(context),
                        ),
                        item.boxPromotion.variant.toAnalyticsRarity(),
                        BoxBadge.Variant.Gain,
                    ),
                )
            }
        }

        if (item.omnibusPrice != null && item.boxPromotion?.omnibusPriceDiscount != null) {
            // The gap is 2 dp when the box promotion also has a crossed-price discount, to sit
            // closer to that row, and 4 dp otherwise.
            Space(if (item.boxPromotion.crossedPriceDiscount != null) 2.dp else 4.dp)
            Row(
                modifier = Modifier.padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val text = buildAnnotatedString {
                    append(stringResource(R.string.omnibus_price_label))
                    append(String.space())
                    withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                        append(item.omnibusPrice.getText(context))
                    }
                }
                Text(
                    text = text,
                    modifier = Modifier.testTag("product_omnibus_price"),
                    color = XDThemeValues.colorPalette.textTertiary,
                    style = XDThemeValues.typography.captionS,
                )
                Space(4.dp)
                BoxBadge(
                    BoxBadge.Data(
                        stringResource(
                            R.string.box_badge_gain,
                            item.boxPromotion.omnibusPriceDiscount.getText(context),
                        ),
                        item.boxPromotion.variant.toAnalyticsRarity(),
                        BoxBadge.Variant.Gain,
                    ),
                )
            }
        }

        // This is the negation of the box omnibus condition above, so an omnibus price appears in
        // exactly one form, either with a gain badge or with a description.
        if (item.omnibusPrice != null && item.boxPromotion?.omnibusPriceDiscount == null) {
            Space(4.dp)
            Text(
                text = buildAnnotatedString {
                    // In this form the struck price comes first and the description follows it,
                    // which is the reverse of the box row.
                    withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                        append(item.omnibusPrice.getText(context))
                    }
                    append(String.space())
                    append(stringResource(R.string.omnibus_price_description))
                },
                modifier = Modifier
                    .testTag("product_omnibus_price")
                    .padding(horizontal = 8.dp),
                color = XDThemeValues.colorPalette.textSecondary,
                style = XDThemeValues.typography.bodyS,
            )
        }

        if (item.crossedPrice != null && item.boxPromotion?.crossedPriceDiscount == null) {
            Space(2.dp)
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                        append(item.crossedPrice.getText(context))
                    }
                    // The label is added only in the non-box form. The box form uses the fixed
                    // crossed-price label instead.
                    item.crossedPriceLabel?.let {
                        append(String.space())
                        append(it.getText(context))
                    }
                },
                modifier = Modifier
                    .testTag("product_crossed_price")
                    .padding(horizontal = 8.dp),
                color = XDThemeValues.colorPalette.textSecondary,
                style = XDThemeValues.typography.bodyS,
            )
        }

        val isPayWithPlus = item.hotShotData?.isPayWithPlus.orDefault()
        if (isPayWithPlus) {
            Space(4.dp)
            Text(
                text = stringResource(R.string.hot_shot_pay_with_plus),
                modifier = Modifier.padding(horizontal = 8.dp),
                color = XDThemeValues.colorPalette.color800,
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.headlineM,
            )
        }
    }
}

@Composable
private fun GallerySection(
    item: ProductHeaderItem,
    modifier: Modifier = Modifier,
    onPhotoClick: (PhotoWithOverlay) -> Unit,
) {
    val context = LocalContext.current
    Box(modifier = modifier.padding(bottom = 16.dp)) {
        val photos = item.photosWithOverlays
        // The page count is read through a lambda, so a changed photo list updates the pager. An
        // empty list gives zero pages and the pager renders nothing.
        val pagerState = rememberPagerState(pageCount = {
            photos.size
        })

        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .height(286.dp),
        ) {
            // The pager only requests indexes below the page count, so this lookup stays within
            // photos.
            val photo = photos[it]
            Photo(
                photo = photo,
                onClick = { onPhotoClick(photo) },
                modifier = Modifier
                    .testTag("product_photo")
                    .fillMaxSize(),
            )
        }

        // Drawn after the pager inside the Box, the indicator and product mark sit on top of the
        // photos.
        PageIndicator(
            pagerState,
            Modifier.align(Alignment.BottomCenter),
        )
        item.productMark?.let {
            XDProductMark(
                modifier = Modifier.padding(start = 24.dp, top = 24.dp),
                text = it.getText(context),
            )
        }
    }
}

@Composable
private fun Photo(
    photo: PhotoWithOverlay,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The clickable comes before the padding, so the whole page, including its 16 dp inset, opens
    // the photo.
    Box(
        modifier = modifier
            .clickableWithRipple(onClick = { onClick() })
            .padding(16.dp),
    ) {
        // One painter serves as both the loading and the error image, so a failed load looks like
        // one still loading.
        val placeholder = painterResource(R.drawable.placeholder)
        AsyncImage(
            model = photo.photoUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .productPhoto(),
            placeholder = placeholder,
            error = placeholder,
        )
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

@MethodMarker
@Composable
private fun ProductHeaderPreview() {
    // The constructor arguments are positional, so their order must follow the ProductHeaderItem
    // parameter order exactly.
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
        EnergyLabelItem(R.drawable.product_image.asIcon(), null),
        listOf(
            PromotionBadgeItem(
                id = 0,
                name = "Raty 0%",
                url = "",
                iconResourcesIcon = XDResources.Icon.Tag24,
                isWarningStyle = true,
                isPriority = true,
            ),
            PromotionBadgeItem(
                id = 0,
                name = "Zarób na starym",
                url = "",
                isWarningStyle = false,
                isPriority = false,
            ),
            PromotionBadgeItem(
                id = 0,
                name = "Zarób na starym",
                url = "",
                isWarningStyle = false,
                isPriority = false,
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

@MethodMarker
@Composable
private fun ProductHeaderForHotShotPreview(
    isPayWithPlus: Boolean,
) {
    // Both a hot shot SaveData and an item SaveData are given here, so the header badge and the
    // price-row badge appear with different amounts.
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
            isPayWithPlus = isPayWithPlus,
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
                id = 0,
                name = "Raty 0%",
                url = "",
                iconResourcesIcon = XDResources.Icon.Tag24,
                isWarningStyle = true,
                isPriority = true,
            ),
            PromotionBadgeItem(
                id = 0,
                name = "Zarób na starym",
                url = "",
                isWarningStyle = false,
                isPriority = false,
            ),
            PromotionBadgeItem(
                id = 0,
                name = "Zarób na starym",
                url = "",
                isWarningStyle = false,
                isPriority = false,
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
                id = 0,
                name = "Raty 0%",
                url = "",
                iconResourcesIcon = XDResources.Icon.Tag24,
                isWarningStyle = true,
                isPriority = true,
            ),
            PromotionBadgeItem(
                id = 0,
                name = "Zarób na starym",
                url = "",
                isWarningStyle = false,
                isPriority = false,
            ),
            PromotionBadgeItem(
                id = 0,
                name = "Zarób na starym",
                url = "",
                isWarningStyle = false,
                isPriority = false,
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
