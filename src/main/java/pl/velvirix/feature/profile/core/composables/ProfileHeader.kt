/*
 * Draws the tappable profile card: a 48dp user image, the user's name in bold with a fixed account
 * caption under it, and a trailing arrow icon, all in one row. The caller supplies the name
 * through ProfileHeaderItem. Clicks on any part of the row go to onProfileHeaderClick. The preview
 * fills in a sample name and a click handler that does nothing.
 */
package pl.velvirix.feature.profile.core.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import pl.velvirix.feature.profile.R
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.spacer
import pl.velvirix.ui.common.MethodMarker

@Composable
internal fun ProfileHeader(
    item: ProfileHeaderItem,
    onProfileHeaderClick: () -> Unit,
) {
    val shape = RoundedCornerShape(XDThemeValues.radius.regular)
    // The modifier order matters. The background is painted in the rounded shape, and the clip
    // comes before clickableWithRipple so anything drawn after it stays inside the rounded
    // corners. Padding comes last, so the padded margin is part of the click target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(XDThemeValues.color.surface, shape)
            .clip(shape)
            .clickableWithRipple(onProfileHeaderClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription means accessibility services skip the image; the name text
        // next to it carries the meaning.
        Image(
            painter = painterResource(id = R.drawable.user_circle_100),
            contentDescription = null,
            modifier = Modifier.size(48.dp),
        )

        12.dp.spacer()

        // With weight(1f) the text column takes all width the image, spacers and arrow leave over,
        // so long names never push the arrow out of the row.
        Column(
            modifier = Modifier
                .testTag("user_data")
                .weight(1f),
        ) {
            Text(
                text = item.userName,
                color = XDThemeValues.color.textPrimary,
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.subtitle,
            )
            Text(
                text = stringResource(id = R.string.profile_my_account_description),
                color = XDThemeValues.color.textSecondary,
                style = XDThemeValues.typography.caption,
            )
        }

        8.dp.spacer()

        XDIcon(
            icon = XDResources.Icon.ArrowRight20,
        )
    }
}

@MethodMarker
@Composable
private fun ProfileHeaderPreview() {
    ProfileHeader(
        item = ProfileHeaderItem(
            userName = "Piotr Testowy",
        ),
        onProfileHeaderClick = {},
    )
}
