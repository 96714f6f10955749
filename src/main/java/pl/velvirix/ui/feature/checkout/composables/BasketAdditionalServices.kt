/*
 * Renders the basket's additional-services card: a rounded column that walks the item's service
 * list and draws each entry either as an added service or as an offer. An added service shows an
 * image, purpose, name, a read-only count, a price and a menu or bin button. An offer shows its
 * texts and an add or choose button. Every user action goes to the one
 * AdditionalServicesActions.Callbacks listener, wrapped so the callback receives the service it
 * came from. Added services use a custom Layout whose measure block finds its four children by the
 * layout-id constants, so the ids and the child blocks must stay in step.
 */
package pl.velvirix.ui.feature.checkout.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.common.XDPreview
import coil3.compose.AsyncImage
import pl.velvirix.ui.util.PopupMenuCoordinates
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Layout ids that tie the four children of AdditionalService to its measure block. Each id is
 * looked up with !!, so a child whose id is removed or renamed makes measuring throw.
 */
private const val IMAGE_ID = "ImageId"
private const val NAME_ID = "NameId"
private const val MENU_ID = "MenuId"
private const val COUNT_AND_PRICE_ID = "CountAndPriceId"

/**
 * Each entry's callbacks are closures over that entry, so the listener always learns which service
 * was acted on and the row composables never see the listener.
 */
@Composable
fun BasketAdditionalServices(
    item: BasketAdditionalServicesItem,
    listener: AdditionalServicesActions.Callbacks,
    modifier: Modifier = Modifier,
) {
    // Background and clip share one shape, so the children, dividers included, are cut to the
    // rounded corners.
    val shape = RoundedCornerShape(XDThemeValues.radius.radius_8)
    Column(modifier = modifier.background(XDThemeValues.colors.background, shape).clip(shape)) {
        // A Service row reports menu coordinates that stay null until its button has been laid
        // out. Such clicks are dropped by the let, because the listener takes a non-null
        // PopupMenuCoordinates.
        item.serviceItems.forEachIndexed { i, additionalServiceItem ->
            when (additionalServiceItem) {
                is BasketAdditionalServicesItem.ServiceItem.AvailableService -> AvailableAdditionalService(
                    item = additionalServiceItem,
                    onServiceClick = { listener.onServiceClick(service = additionalServiceItem) },
                    onServiceDetailsClick = { listener.onServiceDetailsClick(service = additionalServiceItem) }
                )

                is BasketAdditionalServicesItem.ServiceItem.Service -> AdditionalService(
                    item = additionalServiceItem,
                    onServiceOptionSelected = {
                        it?.let { coordinates ->
                            listener.onServiceOptionSelected(
                                service = additionalServiceItem,
                                coordinates = coordinates,
                            )
                        }
                    },
                    onServiceRemove = { listener.onServiceRemove(service = additionalServiceItem) },
                )
            }

            // A divider goes below entry i only when entry i+1 is an offer, and getOrNull returns
            // null past the end. So no divider follows the last entry or sits above an added
            // service. For [Service, Available, Available], dividers appear after indices 0 and 1.
            if (item.serviceItems.getOrNull(i + 1) is BasketAdditionalServicesItem.ServiceItem.AvailableService) {
                XDDivider(modifier = Modifier.padding(horizontal = 16.dp))
            }
        }
    }
}

/**
 * Uses a custom Layout rather than nested rows, so the name can be sized to exactly the gap
 * between the image and the menu while the count-and-price row spans the full width right of the
 * image.
 */
@Composable
private fun AdditionalService(
    item: BasketAdditionalServicesItem.ServiceItem.Service,
    onServiceOptionSelected: (PopupMenuCoordinates?) -> Unit,
    onServiceRemove: () -> Unit,
) {
    Layout(
        content = {
            val context = LocalContext.current

            Column(modifier = Modifier.layoutId(IMAGE_ID)) {
                XDSpacer(16.dp)
                Row {
                    // The 12dp spacer sits inside the image row, so the measured image width
                    // already includes the gap before the text.
                    AsyncImage(model = item.iconResource.value, contentDescription = null, modifier = Modifier.size(width = 76.dp, height = 64.dp))
                    XDSpacer(12.dp)
                }
                XDSpacer(16.dp)
            }

            Column(modifier = Modifier.layoutId(NAME_ID)) {
                XDSpacer(16.dp)

                // Purpose is capped at two lines and ellipsized because the measure block fixes
                // the name column's width.
                Text(
                    text = item.purpose.resolve(context),
                    color = XDThemeValues.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = XDThemeValues.typography.body,
                )

                XDSpacer(4.dp)

                TextWithDescriptionIcon(
                    item.name,
                    item.descriptionAvailable,
                    color = XDThemeValues.colors.textSecondary,
                    style = XDThemeValues.typography.body,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    onClick = onServiceRemove,
                )
            }

            Box(modifier = Modifier.padding(top = 4.dp, end = 4.dp).layoutId(MENU_ID)) {
                // Complex services get an overflow icon and Simple ones a bin, but both call
                // onServiceOptionSelected with the same coordinates.
                val icon = when (item.type) {
                    BasketAdditionalServicesItem.ServiceItem.ServiceType.Complex -> XDResources.Icon.MoreVertical20
                    BasketAdditionalServicesItem.ServiceItem.ServiceType.Simple -> XDResources.Icon.Bin20
                }
                // Holds the button's last root position. It is remembered per row so it survives
                // recomposition, and it is null until the first layout pass.
                var selectedPriceCoordinates by remember { mutableStateOf<PopupMenuCoordinates?>(null) }

                XDIconButton(
                    onClick = { onServiceOptionSelected(selectedPriceCoordinates) },
                    modifier = Modifier.onGloballyPositioned {
                        // Root position is in pixels, truncated to Int, and is stored with the
                        // button's pixel size so a popup can be anchored to it. It is refreshed
                        // whenever the button is repositioned.
                        selectedPriceCoordinates = PopupMenuCoordinates(
                            it.positionInRoot().x.toInt(),
                            it.positionInRoot().y.toInt(),
                            it.size.width,
                            it.size.height,
                        )
                    },
                    variant = XDIconButton.Variant.Invisible,
                    palette = XDThemeValues.colorPalette.neutral,
                    iconName = icon,
                )
            }

            Column(modifier = Modifier.layoutId(COUNT_AND_PRICE_ID)) {
                XDSpacer(16.dp)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The count is display-only: readOnly plus a no-op onValueChange means edits
                    // never reach the item. The field is rebuilt from item.count on each
                    // recomposition.
                    XDTextInput(
                        modifier = Modifier.width(64.dp),
                        data = XDTextInput.Data(
                            text = TextFieldValue(item.count.toString()),
                            onValueChange = {},
                            size = XDTextInput.Size.XS,
                            textAlignment = XDTextInput.TextAlignment.Center,
                            inputType = XDTextInput.InputType.Number,
                            maxValue = 999.0f,
                            readOnly = true,
                        ),
                    )
                    XDSpacer(4.dp)
                    // Weight 1 gives the price all the width left after the 64dp count field and
                    // the spacers, and End alignment pins it to the right.
                    Text(
                        text = item.price.resolve(context),
                        modifier = Modifier.weight(1.0f),
                        color = XDThemeValues.colors.textSecondary,
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = XDThemeValues.typography.body,
                    )
                    XDSpacer(16.dp)
                }
                XDSpacer(16.dp)
            }
        },
        modifier = Modifier.padding(start = 16.dp),
    ) { measurables, constraints ->
        // Image on the left, menu at the top right, name above count and price in between.
        val imageMeasurable = measurables.firstOrNull { it.layoutId == IMAGE_ID }!!
            .measure(constraints.copy(minWidth = 0))
        // Width right of the image, after the start padding has already reduced maxWidth. For
        // example, maxWidth 400px and an image column of 100px give 300px.
        val availableWidth = constraints.maxWidth - imageMeasurable.width
        val menuMeasurable = measurables.firstOrNull { it.layoutId == MENU_ID }!!
            .measure(constraints.copy(minWidth = 0))
        // The name is narrowed by the menu's width so the two do not share the top row's space.
        // With a 40px menu this leaves 260px, forced as both min and max.
        val nameWidth = availableWidth - menuMeasurable.width
        val nameMeasurable = measurables.firstOrNull { it.layoutId == NAME_ID }!!
            .measure(constraints.copy(minWidth = nameWidth, maxWidth = nameWidth))
        // Count and price run under the name across the full 300px of the example, since the menu
        // sits at the top right.
        val countAndPriceMeasurable = measurables.firstOrNull { it.layoutId == COUNT_AND_PRICE_ID }!!
            .measure(constraints.copy(minWidth = availableWidth, maxWidth = availableWidth))

        // Height is the taller of the image column and the stacked name plus count rows. For
        // example, an image of 200px against 120px + 96px gives 216px.
        val height = maxOf(imageMeasurable.height, nameMeasurable.height + countAndPriceMeasurable.height)

        // Width is always the full maxWidth, so the menu stays pinned to the right edge whatever
        // the content width.
        layout(constraints.maxWidth, height) {
            imageMeasurable.place(x = 0, y = 0)
            nameMeasurable.place(x = imageMeasurable.width, y = 0)
            countAndPriceMeasurable.place(x = imageMeasurable.width, y = nameMeasurable.height)
            // Subtracting the menu width right-aligns it: with 400px and a 40px menu it is placed
            // at x = 360.
            menuMeasurable.place(x = constraints.maxWidth - menuMeasurable.width, y = 0)
        }
    }
}

/**
 * Draws a service that can still be added, with texts on the left and an action button on the
 * right.
 */
@Composable
private fun AvailableAdditionalService(
    item: BasketAdditionalServicesItem.ServiceItem.AvailableService,
    onServiceClick: () -> Unit,
    onServiceDetailsClick: () -> Unit,
) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 lets the texts take whatever width the button leaves, while the button keeps at
        // least 93dp.
        Column(modifier = Modifier.weight(1.0f)) {
            val context = LocalContext.current
            Text(
                text = item.purpose.resolve(context),
                color = XDThemeValues.colors.textPrimary,
                style = XDThemeValues.typography.body,
            )

            XDSpacer(4.dp)

            TextWithDescriptionIcon(
                item.serviceNames,
                item.descriptionAvailable,
                color = XDThemeValues.colors.textSecondary,
                style = XDThemeValues.typography.body,
                onClick = onServiceDetailsClick,
            )

            XDSpacer(4.dp)

            Text(
                text = item.price.resolve(context),
                color = XDThemeValues.colors.textPrimary,
                style = XDThemeValues.typography.body,
            )
        }

        XDSpacer(16.dp)

        // Complex offers get a neutral "choose" label with IconPosition.None. Simple offers get a
        // brand-coloured "add" label with the icon on the left. The same basket icon is passed
        // either way, and only the position differs.
        val (text, buttonColors, iconPosition) = when (item.type) {
            BasketAdditionalServicesItem.ServiceItem.ServiceType.Complex ->
                Triple(
                    stringResource(R.string.basket_item_available_addition_choose),
                    XDThemeValues.colorPalette.neutral,
                    XDButton.IconPosition.None
                )
            BasketAdditionalServicesItem.ServiceItem.ServiceType.Simple ->
                Triple(
                    stringResource(R.string.basket_item_available_addition_add),
                    XDThemeValues.colorPalette.brand,
                    XDButton.IconPosition.Left
                )
        }

        // Both label variants call onServiceClick; nothing here tells the listener which label was
        // shown.
        XDButton(
            text = text,
            onClick = { onServiceClick() },
            modifier = Modifier.widthIn(min = 93.dp),
            variant = XDButton.Variant.Secondary,
            palette = buttonColors,
            size = XDButton.Size.S,
            iconPosition = iconPosition,
            icon = XDResources.Icon.BasketAdd20,
        )
    }
}

@XDPreview
@Composable
private fun BasketAdditionalServicesPreview() {
    // Previews one added service followed by one offer, so a single divider is drawn between them.
    // Every listener method is a no-op.
    Box(modifier = Modifier.padding(16.dp)) {
        BasketAdditionalServices(
            item = BasketAdditionalServicesItem(
                serviceItems = listOf(
                    BasketAdditionalServicesItem.ServiceItem.Service(
                        iconResource = ImageSource.EmptySource,
                        purpose = "purpose".toDeferrableString(),
                        name = "name",
                        descriptionAvailable = true,
                        count = 2,
                        price = "1337 zł".toDeferrableString(),
                        type = BasketAdditionalServicesItem.ServiceItem.ServiceType.Complex,
                    ),
                    BasketAdditionalServicesItem.ServiceItem.AvailableService(
                        purpose = "purpose".toDeferrableString(),
                        serviceNames = "serviceName, serviceName, serviceName, serviceName, serviceName",
                        descriptionAvailable = true,
                        price = "21,37 zł".toDeferrableString(),
                        type = BasketAdditionalServicesItem.ServiceItem.ServiceType.Complex,
                    ),
                )
            ),
            listener = object : AdditionalServicesActions.Callbacks {
                override fun onServiceDetailsClick(service: BasketAdditionalServicesItem.ServiceItem.AvailableService) {}

                override fun onServiceOptionSelected(
                    service: BasketAdditionalServicesItem.ServiceItem.Service,
                    coordinates: PopupMenuCoordinates
                ) {
                }

                override fun onServiceRemove(service: BasketAdditionalServicesItem.ServiceItem.Service) {}

                override fun onServiceClick(service: BasketAdditionalServicesItem.ServiceItem.AvailableService) {}
            }
        )
    }
}

