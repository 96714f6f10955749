/*
 * Shows the top of the missing-consents screen as a horizontally centred column: an info icon,
 * then a bold headline, then a secondary body text. The caller's modifier comes first and this
 * column's 8 dp top and 24 dp bottom padding are added after it, so any size or padding the caller
 * sets applies outside this spacing.
 */
package pl.velvirix.feature.profile.consents.missing.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.profile.R
import pl.velvirix.ui.XDThemeValues

@Composable
internal fun MissingConsentsHeader(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(
                top = 8.dp,
                bottom = 24.dp,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription makes accessibility services skip the icon. FillHeight scales
        // it to the available height while keeping its aspect ratio.
        Image(
            painter = painterResource(R.drawable.info),
            contentDescription = null,
            modifier = Modifier.padding(16.dp),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillHeight,
        )

        Text(
            text = stringResource(R.string.id_activator_benefits_card_title),
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
            color = XDThemeValues.colors.textPrimary,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.headline,
        )

        // This text has no vertical padding, so the headline's 8 dp bottom padding is the only gap
        // between the two texts.
        Text(
            text = stringResource(R.string.withdrawal_consents_confirm_title),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = XDThemeValues.colors.textSecondary,
            style = XDThemeValues.typography.body,
        )
    }
}
