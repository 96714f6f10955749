/*
 * Renders the charger information drawer: a header with a close action, then a row that pairs a
 * tinted charger icon overlaid with the wattage range against a second icon showing whether a
 * charger is in the box, then a description and a bullet list. Both wattages are formatted once
 * with trimZeros, and the two resulting strings feed both the overlay text and the first bullet,
 * so the two always match. isPowerDelivery controls both the overlay's second line and an optional
 * second bullet, while isChargerIncluded only picks the right-hand icon. Apart from the remembered
 * scroll state, the composable keeps no state, and closing is left to the caller through
 * onCloseClick.
 */
package pl.velvirix.feature.product.charger_info

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.trimZeros
import pl.velvirix.feature.product.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_composables.DrawerHeader
import pl.velvirix.ui.Composables
import pl.velvirix.ui.LiElement
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary

@Composable
fun ChargerInfoDialog(
    minWattage: Double,
    maxWattage: Double,
    isChargerIncluded: Boolean,
    isPowerDelivery: Boolean,
    onCloseClick: () -> Unit,
) {
    // Both values are formatted once per composition and reused in two places; the preview's 10.5
    // and 25.5, for example, go through trimZeros once and are then substituted into both the
    // overlay and the first bullet's format strings.
    val minimalPower = minWattage.trimZeros()
    val maximalPower = maxWattage.trimZeros()

    // The header sits inside the same scrolling Column as the body, so when the content is taller
    // than the drawer, the header scrolls away with it rather than staying pinned.
    DrawerContent(
        content =  {

            Column(
                modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
            ) {
                DrawerHeader(
                    title = stringResource(R.string.charger_info_title),
                    onExitClick = onCloseClick
                )
                Composables.spacer(8.dp)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // Box draws its children in declaration order, so the text Column declared
                    // after the Image is drawn over it; that Column is aligned to the bottom
                    // centre and lifted 16dp from the Box's bottom edge.
                    Box(contentAlignment = Alignment.CenterStart){
                        Image(
                            painter = painterResource(id = R.drawable.ic_charger),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(XDThemeValues.colors.icon)
                        )
                        // Wattage range shown on top of the charger icon
                        Column(
                            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ){
                            // The format string receives the minimum first and the maximum second,
                            // and the heading style's lineHeight is replaced with 16sp for this
                            // line only.
                            Text(text = stringResource(id = R.string.charger_info_wattage_range, minimalPower, maximalPower),
                                color = XDThemeValues.colors.textPrimary,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center,
                                style = XDThemeValues.typography.heading.copy(lineHeight = 16.sp)
                            )
                            Composables.spacer(5.dp)
                            // When isPowerDelivery is false, this Text is still composed, with an
                            // empty string rather than being skipped, so the overlay always has
                            // the same children; the matching bullet below is removed entirely
                            // instead.
                            Text(text = stringResource(id = R.string.charger_info_power_delivery)
                                .takeIf { isPowerDelivery } ?: "",
                                color = XDThemeValues.colors.textPrimary,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center,
                                style = XDThemeValues.typography.heading
                            )
                        }
                    }
                    Composables.spacer(8.dp)
                    // Only the drawable differs between the two branches, and both use the same
                    // theme tint, so whether a charger is included is shown by the icon shape
                    // alone.
                    if (isChargerIncluded){
                        Image(
                            painter = painterResource(id = R.drawable.ic_charger),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(XDThemeValues.colors.icon)
                        )
                    }else{
                        Image(
                            painter = painterResource(id = R.drawable.ic_no_charger),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(XDThemeValues.colors.icon)
                        )
                    }
                }
                Composables.spacer(12.dp)
                // The 24dp horizontal padding applies only to this text block, so the header and
                // icon row keep the drawer's full width.
                Column(
                    modifier = Modifier.padding(horizontal = 24.dp)
                ){
                    Text(text = stringResource(id = R.string.charger_info_description),
                        color = XDThemeValues.colors.textSecondary,
                        style = XDThemeValues.typography.body
                    )
                    Composables.spacer(8.dp)
                    // The first bullet is always shown; its listItem style takes the body line
                    // height, so the bullet style and the body-styled Text inside it share one
                    // line height.
                    LiElement(
                        modifier = Modifier.padding(start = 10.dp),
                        textStyle = XDThemeValues.typography.listItem.copy(
                            lineHeight = XDThemeValues.typography.body.lineHeight
                        ),
                        liContent = {
                            Text(text = stringResource(id = R.string.charger_info_wattage_list_item, minimalPower, maximalPower),
                                color = XDThemeValues.colors.textPrimary,
                                style = XDThemeValues.typography.body
                            )
                        },
                    )
                    // The second bullet is present only for power delivery, so the list has one or
                    // two items.
                    if (isPowerDelivery) {
                        LiElement(
                            modifier = Modifier.padding(start = 10.dp),
                            textStyle = XDThemeValues.typography.listItem.copy(
                                lineHeight = XDThemeValues.typography.body.lineHeight
                            ),
                            liContent = {
                                Text(text = stringResource(id = R.string.charger_info_power_delivery),
                                    color = XDThemeValues.colors.textPrimary,
                                    style = XDThemeValues.typography.body
                                )
                            },
                        )
                    }
                }
                Composables.spacer(24.dp)
            }

        }
    )

}

/**
 * Preview with fractional wattages and both flags true, which exercises the power delivery line,
 * the second bullet and the included-charger icon together.
 */
@MethodMarkerSecondary
@Composable
private fun ChargerInfoDialogPreview() {
    ChargerInfoDialog(
        minWattage = 10.5,
        maxWattage = 25.5,
        isChargerIncluded = true,
        isPowerDelivery = true,
        onCloseClick = {},
    )
}
