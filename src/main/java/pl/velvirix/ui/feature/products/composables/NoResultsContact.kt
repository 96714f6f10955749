/*
 * Shows a titled list of tappable contact rows, built as ContactCell rows inside a rounded,
 * clipped container. The chat and mail rows are always present. The WhatsApp row appears only when
 * item.showWhatsAppOption is true, and the call row only when item.phoneNumber is non-null. Each
 * row passes its tap to the matching callback from the caller, and no state is kept here.
 */
package pl.velvirix.ui.feature.products.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.clickableWithRipple

@Composable
private fun ContactCell(
    icon: XDResources.Icon,
    text: String,
    onClickWithRipple: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = XDThemeValues.color.surface)
            .clickableWithRipple(onClick = onClickWithRipple)
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        XDIcon(
            icon = icon,
            tint = XDThemeValues.color.icon
        )
        XDSpacer(12.dp)
        Text(
            text = text,
            color = XDThemeValues.color.text,
            style = XDThemeValues.typography.body
        )
    }
}

@Composable
fun NoResultsContact(
    item: NoResultsContactItem,
    onOpenChatClick: () -> Unit,
    onOpenWhatsAppClick: () -> Unit,
    onSendMailClick: () -> Unit,
    onCallClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = XDThemeValues.color.surfaceSecondary)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 32.dp)
    ) {
        Text(
            text = stringResource(id = R.string.label_products_empty_contact_title),
            color = XDThemeValues.color.textPrimary,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.title
        )
        XDSpacer(16.dp)
        // Clipping gives the first and last visible rows the rounded corners. The clip draws no
        // fill of its own, so the 2 dp spacers between rows let the outer surfaceSecondary
        // background show through as dividers.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(XDThemeValues.radius.regular))
        ) {
            ContactCell(
                icon = XDResources.Icon.ChatBubble24,
                text = stringResource(id = R.string.label_products_empty_contact_open_chat),
                onClickWithRipple = onOpenChatClick
            )
            if (item.showWhatsAppOption) {
                // Each optional row brings its own leading spacer, so gaps appear only between
                // rows that are shown. For example, with neither WhatsApp nor phone, exactly one 2
                // dp spacer separates chat from mail.
                XDSpacer(2.dp)
                ContactCell(
                    icon = XDResources.Icon.Whatsapp24,
                    text = stringResource(id = R.string.label_products_empty_contact_open_whatsapp),
                    onClickWithRipple = onOpenWhatsAppClick
                )
            }
            XDSpacer(2.dp)
            ContactCell(
                icon = XDResources.Icon.Email24,
                text = stringResource(id = R.string.label_products_empty_contact_send_mail),
                onClickWithRipple = onSendMailClick
            )
            // The number is neither displayed nor passed on. It only decides whether the call row
            // is shown, and onCallClick takes no argument.
            item.phoneNumber?.let {
                XDSpacer(2.dp)
                ContactCell(
                    icon = XDResources.Icon.Phone24,
                    text = stringResource(id = R.string.label_products_empty_contact_call),
                    onClickWithRipple = onCallClick
                )
            }
        }
    }
}
