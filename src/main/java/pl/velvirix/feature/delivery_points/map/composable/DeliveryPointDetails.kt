/*
 * Renders the body of a delivery-point sheet. It shows a header row with an optional back icon,
 * the point's name with a saved marker, and its icon. Address, opening hours, delivery info and
 * payment rows follow, then an optional footer button. Two layout callbacks record where the
 * address text ends on screen, and a launched effect turns those positions into a peek offset
 * handed to the caller through onPeekPositionAvailable. Optional fields that are null, and hours
 * or payment text that is empty, drop their whole row.
 */
package pl.velvirix.feature.delivery_points.map.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.svg.SvgDecoder
import app.map.model.DeliveryPointDetailsData
import pl.velvirix.feature.delivery_points.R
import pl.velvirix.lib_common.floatOrZero
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_composables.DeliveryInfoItem
import pl.velvirix.lib_composables.FooterButton
import pl.velvirix.lib_composables.DeliveryInfo
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.model.CutoffTimeData
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.spacer
import pl.velvirix.ui.util.dpToComposePx
import app.text.separator

@Composable
fun DeliveryPointDetails(
    modifier: Modifier = Modifier,
    data: DeliveryPointDetailsData,
    acceptDeliveryPointFooterTitle: DeferrableString,
    showBackButton: Boolean,
    showAcceptButton: Boolean,
    onBackClick: () -> Unit,
    onPeekPositionAvailable: (Float) -> Unit,
    onAcceptButtonClick: () -> Unit
) {
        // Bottom edge, in root coordinates, of the location description. It stays null while data
        // has no description, because that Text is then never laid out.
        var peekPosition by remember { mutableStateOf<Float?>(null) }
        // Bottom edge of the post code and city line. That line is always shown, so this becomes
        // non-null after the first layout pass and serves as the fallback peek edge.
        var peekHeight by remember { mutableStateOf<Float?>(null) }

        // Converted from 16 dp on each composition, matching the column's bottom padding, and
        // added to the chosen edge in the effect below.
        val peekOffset = 16.dp.dpToComposePx()
        Column(modifier, horizontalAlignment = Alignment.Start) {
            Column(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // When the back icon is hidden, a 24 dp box takes its place so the title
                    // starts at the same x position either way.
                    if (showBackButton)
                        XDIcon(
                            icon = XDResources.Icon.ArrowBack24,
                            tint = XDThemeValues.color.iconPrimary,
                            contentDescription = stringResource(R.string.back_button_description),
                            modifier = Modifier
                                .clickableWithRipple(onBackClick, bounded = false)
                        )
                    else
                        Box(Modifier.size(24.dp))
                    spacer(12.dp)
                    // weight(1f) gives the title all width left after the fixed-size pieces. This
                    // keeps the icon pinned to the row's end, and long names wrap instead of
                    // pushing the icon out.
                    Text(
                        buildAnnotatedString {
                            append(data.name)
                            // For a saved point, the label follows the name after a separator and
                            // is drawn in the accent color, all within one text.
                            if (data.saved) {
                                append(String.separator())
                                withStyle(SpanStyle(color = XDThemeValues.color.textAccent)) {
                                    append(stringResource(R.string.saved_delivery_point_label))
                                }
                            }
                        },
                        modifier = Modifier.weight(1f),
                        color = XDThemeValues.color.textPrimary,
                        fontWeight = FontWeight.Bold,
                        style = XDThemeValues.typography.title
                    )
                    spacer(8.dp)
                    // The image request uses an SVG decoder, and the result is fitted inside a
                    // fixed 46 by 28 dp box, so the icon's aspect ratio never changes the header
                    // height.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(data.icon)
                            .decoderFactory(SvgDecoder.Factory())
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.size(46.dp, 28.dp),
                        contentScale = ContentScale.Fit
                    )
                }
                Row(Modifier.fillMaxWidth()) {
                    XDIcon(
                        icon = XDResources.Icon.Location24,
                        tint = XDThemeValues.color.iconPrimary
                    )
                    spacer(12.dp)
                    Column {
                        // Both address lines use the same format resource, first with street and
                        // building number, then with post code and city.
                        Text(
                            stringResource(R.string.address_line_format, data.street, data.buildingNumber),
                            color = XDThemeValues.color.textPrimary,
                            style = XDThemeValues.typography.body
                        )
                        spacer(4.dp)
                        Text(
                            stringResource(R.string.address_line_format, data.postCode, data.city),
                            color = XDThemeValues.color.textPrimary,
                            style = XDThemeValues.typography.body,
                            modifier = Modifier.onGloballyPositioned {
                                // Runs after each layout pass. Because this is state, the effect
                                // below reruns only when the bottom value actually changes.
                                peekHeight = it.boundsInRoot().bottom
                            }
                        )
                        // Only this branch ever sets peekPosition, so without a description the
                        // peek falls back to the city line.
                        data.locationDescription?.let {
                            spacer(4.dp)
                            Text(
                                it,
                                color = XDThemeValues.color.textSecondary,
                                style = XDThemeValues.typography.body,
                                modifier = Modifier.onGloballyPositioned { coordinates ->
                                    peekPosition = coordinates.boundsInRoot().bottom
                                }
                            )
                        }
                    }
                }
                data.openingHours?.let {
                    // A null list and an empty list both skip the row; otherwise all entries are
                    // joined with the separator into a single text.
                    if (it.isNotEmpty()) {
                        Row(Modifier.fillMaxWidth()) {
                            XDIcon(
                                icon = XDResources.Icon.Clock24,
                                tint = XDThemeValues.color.iconPrimary
                            )
                            spacer(12.dp)
                            Text(
                                it.joinToString(String.separator()),
                                color = XDThemeValues.color.textPrimary,
                                style = XDThemeValues.typography.body
                            )
                        }
                    }
                }
                data.deliveryInfo?.let {
                    // Horizontal padding is zero because the enclosing column already pads 16 dp
                    // on each side.
                    DeliveryInfo(item = it, modifier = Modifier.fillMaxWidth(), horizontalPadding = 0.dp)
                }
                data.paymentDescription?.let {
                    // Same rule as the opening hours: null or empty payment text leaves no row at
                    // all.
                    if (it.isNotEmpty()) {
                        Row(Modifier.fillMaxWidth()) {
                            XDIcon(
                                icon = XDResources.Icon.Payment24,
                                tint = XDThemeValues.color.iconPrimary
                            )
                            spacer(12.dp)
                            Text(
                                it,
                                color = XDThemeValues.color.textPrimary,
                                style = XDThemeValues.typography.body
                            )
                        }
                    }
                }
            }
            // The footer sits in the outer column, outside the padded one, so it spans the full
            // width without the 16 dp side padding.
            if (showAcceptButton)
                FooterButton(
                    label = acceptDeliveryPointFooterTitle.resolve(LocalContext.current),
                    onClick = onAcceptButtonClick
                )
        }
    // Reports the lowest measured bottom edge plus the padding so the sheet can peek up to it.
    LaunchedEffect(peekPosition, peekHeight) {
        // Keyed on both edges, the effect runs once on first composition, before any layout, and
        // again whenever either edge changes. The description edge is the receiver, and the
        // city-line edge, passed through floatOrZero, is the fallback argument. For example, with
        // no description and the city line ending at 400 px, the caller receives 400 plus
        // peekOffset. The callback can therefore fire several times as layout settles.
        onPeekPositionAvailable(peekPosition.orDefault(peekHeight.floatOrZero()) + peekOffset)
    }
}

@MethodMarker
@Composable
private fun DeliveryPointDetailsPreview() {
    // Placeholder values fill every field, saved is true and both buttons are shown. The preview
    // thus renders the saved label, every optional row and the footer. The icon is a drawable
    // resource id passed to the same SVG-decoding request.
    DeliveryPointDetails(
        data = DeliveryPointDetailsData(
            buildingNumber = "buildingNumber",
            city = "city",
            name = "Paczkomat® JP2137",
            id = "id",
            locationDescription = "locationDescription",
            paymentDescription = "paymentDescription",
            postCode = "postCode",
            saved = true,
            street = "street",
            deliveryInfo = DeliveryInfoItem(
                "deliveryInfoTitle",
                "deliveryInfoSubtitle",
                CutoffTimeData.CutoffDisplay(
                    "cutoffTitle".toDeferrableString(),
                    "cutoffTimeLeft".toDeferrableString()
                )
            ),
            icon = R.drawable.delivery_point_preview_icon,
            openingHours = listOf("opening", "hours")
        ),
        acceptDeliveryPointFooterTitle = "footerTitle".toDeferrableString(),
        showAcceptButton = true,
        showBackButton = true,
        onBackClick = {},
        onPeekPositionAvailable = {},
        onAcceptButtonClick = {}
    )
}
