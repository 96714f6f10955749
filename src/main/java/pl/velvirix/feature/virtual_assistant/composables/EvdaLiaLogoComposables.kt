/*
 * Draws the assistant's brand mark as one full-width row: a square 24.dp icon, a 4.dp gap, then a
 * 42 by 14.dp wordmark, all centred vertically. A private preview renders it for theme checks.
 */
package pl.velvirix.feature.virtual_assistant.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.virtual_assistant.R
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.common.ThemePreview

@Composable
fun EvdaLiaLogo() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both images pass a null content description, so accessibility services treat them as
        // decorative and read nothing out.
        Image(
            painter = painterResource(R.drawable.ic_virtual_assistant_logo),
            contentDescription = null,
            modifier = Modifier.size(24.dp, 24.dp),
        )

        XDSpacer(4.dp)

        Image(
            painter = painterResource(R.drawable.ic_virtual_assistant_wordmark),
            contentDescription = null,
            modifier = Modifier.size(42.dp, 14.dp),
        )
    }
}

@ThemePreview
@Composable
private fun EvdaLiaLogoPreview() {
    EvdaLiaLogo()
}
