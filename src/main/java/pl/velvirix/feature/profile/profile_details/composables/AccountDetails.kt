/*
 * Renders a full-width block of account contact data from an AccountDetailsItem: a bold full name,
 * an optional phone line and the email, stacked from the top with 16 dp inner padding on the theme
 * background. Colours and text style are read from XDThemeValues on each composition.
 */
package pl.velvirix.feature.profile.profile_details.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.spacer

@Composable
fun AccountDetails(item: AccountDetailsItem) {
    val color = XDThemeValues.color
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // The full name is built as first name, one space, last name, so an empty first or last
        // name leaves a stray leading or trailing space.
        Text(
            text = item.firstName + " " + item.lastName,
            style = XDThemeValues.typography.body,
            color = color.textPrimary,
            fontWeight = FontWeight.Bold
        )
        // The 4 dp spacer call sits inside this check, so a null phoneNumber removes both the line
        // and its gap.
        if (item.phoneNumber != null) {
            4.dp.spacer()
            Text(
                text = item.phoneNumber,
                style = XDThemeValues.typography.body,
                color = color.textPrimary,
            )
        }
        // This gap and the email line are always shown, whether or not a phone line was drawn.
        12.dp.spacer()
        Text(
            text = item.email,
            style = XDThemeValues.typography.body,
            color = color.textPrimary
        )
    }
}

/**
 * The preview sets phoneNumber so that the optional phone row is rendered.
 */
@MethodMarkerSecondary
@Composable
private fun AccountDetailsPreview() {
    AccountDetails(
        item = AccountDetailsItem(
            firstName = "Tomasz",
            lastName = "Przykladowy",
            phoneNumber = "000 000 000",
            email = "user@mail.example"
        )
    )
}
