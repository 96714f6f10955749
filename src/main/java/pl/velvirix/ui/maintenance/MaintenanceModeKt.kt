/*
 * Builds the full-screen maintenance screen: a faded logo image, header text, a maintenance
 * illustration, tappable contact rows and opening hours, all laid out by ContactRowMeasurePolicy.
 * That policy treats its first child specially, so the logo Image must stay first in content. The
 * remaining calls, spacers included, become the stacked, centered column in emission order. Phone
 * and email taps hand the displayed resource strings to the caller's callbacks instead of acting
 * on them here.
 */
package pl.velvirix.ui.maintenance

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import pl.velvirix.R
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

/**
 * Each callback runs once per tap on its row and receives the same text shown on screen, read from
 * contact_phone or contact_email.
 */
@Composable
fun MaintenanceMode(
    onPhoneClick: (phoneNumber: String) -> Unit,
    onEmailClick: (email: String) -> Unit,
) {
    // The policy centers the first emitted child, the logo, on the third child after it; with each
    // spacer counted as one child, that is the maintenance_mode image. At least three children
    // must follow the logo. The logo's 1024.dp height is applied inside wrapContentSize(unbounded
    // = true), so the drawn picture may exceed the slot it reports and is centered within that
    // slot.
    Layout(
        modifier = Modifier
            .fillMaxSize()
            .background(XDThemeValues.color.backgroundPrimary),
        content = {
            Image(
                painter = painterResource(R.drawable.opening_background_logo),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(unbounded = true)
                    .height(1024.dp),
                alpha = 0.24f
            )
            HeaderSection()
            spacer(68.dp)
            Image(
                painter = painterResource(R.drawable.maintenance_mode),
                contentDescription = null,
                modifier = Modifier
                    .size(266.dp)
            )
            spacer(48.dp)
            ContactSection(
                onPhoneClick = onPhoneClick,
                onEmailClick = onEmailClick
            )
            spacer(12.dp)
            OpeningHoursSection()
        },
        measurePolicy = ContactRowMeasurePolicy,
    )
}

/**
 * Preview entry with no-op callbacks, so taps in the preview do nothing.
 */
@MethodMarker
@Composable
private fun MaintenanceModePreview() {
    MaintenanceMode(
        onPhoneClick = {},
        onEmailClick = {}
    )
}

@Composable
private fun HeaderSection() {
    // The title sits above a centered description with a 4.dp gap; the column is as wide as its
    // widest text, and the measure policy centers that width on screen.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(R.string.maintenance_mode_header_title),
            color = XDThemeValues.color.textPrimary,
            fontWeight = FontWeight.Medium,
            style = XDThemeValues.typography.headline
        )
        spacer(4.dp)
        Text(
            stringResource(R.string.maintenance_mode_header_description),
            color = XDThemeValues.color.textPrimary,
            textAlign = TextAlign.Center,
            style = XDThemeValues.typography.body,
        )
    }
}

@Composable
private fun ContactSection(
    onPhoneClick: (phoneNumber: String) -> Unit,
    onEmailClick: (email: String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(R.string.maintenance_mode_contact_section_title),
            color = XDThemeValues.color.textPrimary,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.body,
        )
        spacer(12.dp)
        // Start alignment puts both icons on one left edge, while the outer column still centers
        // this whole block under the section title.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The string is read once and used for both the label and the click argument, so the
            // callback receives exactly the text displayed.
            val contactPhone = stringResource(R.string.contact_phone)
            // clickable wraps the whole row, so the icon, the gap and the text form a single tap
            // target.
            Row(
                modifier = Modifier.clickable { onPhoneClick(contactPhone) },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                XDIcon(
                    icon = XDResources.Icon.HeadphonesSolid24,
                    tint = XDThemeValues.color.textSecondary,
                )
                spacer(8.dp)
                Text(
                    contactPhone,
                    color = XDThemeValues.color.textPrimary,
                    style = XDThemeValues.typography.bodySmall,
                )
            }
            spacer(8.dp)
            val contactEmail = stringResource(R.string.contact_email)
            Row(
                modifier = Modifier.clickable { onEmailClick(contactEmail) },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                XDIcon(
                    icon = XDResources.Icon.Email24,
                    tint = XDThemeValues.color.textSecondary,
                )
                spacer(8.dp)
                Text(
                    contactEmail,
                    color = XDThemeValues.color.textPrimary,
                    style = XDThemeValues.typography.bodySmall,
                )
            }
        }
    }
}

@Composable
private fun OpeningHoursSection() {
    // Day labels and hours sit in two independent columns 8.dp apart, so entries pair up only by
    // index. Days and hours stay aligned only while both string arrays have the same length and
    // matching line heights.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    for (it in stringArrayResource(R.array.opening_hours_days)) {
                        Text(
                            it,
                            color = XDThemeValues.color.textSecondary,
                            style = XDThemeValues.typography.bodySmall
                        )
                    }
                }
            )
            spacer(8.dp)
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    for (it in stringArrayResource(R.array.opening_hours)) {
                        Text(
                            it,
                            color = XDThemeValues.color.textSecondary,
                            style = XDThemeValues.typography.bodySmall,
                        )
                    }
                }
            )
        }
    )
}
