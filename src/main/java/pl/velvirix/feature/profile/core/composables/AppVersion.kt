/*
 * Shows the app version as one centred caption line in the secondary text colour, spanning the
 * full width with 16dp horizontal padding. The text comes from AppVersionItem as a
 * DeferrableString and is resolved against the current Android Context when it is composed. The
 * item can therefore hold text that still needs a Context to become a String. The preview passes a
 * literal version string through toDeferrableString.
 */
package pl.velvirix.feature.profile.core.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

@Composable
internal fun AppVersion(
    item: AppVersionItem,
    modifier: Modifier = Modifier,
) {
    Text(
        text = item.version.resolve(LocalContext.current),
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        color = XDThemeValues.color.textSecondary,
        textAlign = TextAlign.Center,
        style = XDThemeValues.typography.caption,
    )
}

@MethodMarker
@Composable
private fun AppVersionPreview() {
    AppVersion(
        item = AppVersionItem(
            version = "2.1.37".toDeferrableString(),
        ),
    )
}
