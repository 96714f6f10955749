/*
 * Draws the virtual assistant onboarding screen as a full-screen column on the theme background,
 * centred both ways, that stacks an icon, a logo and a body text with 16 dp gaps. It takes no
 * parameters, so what it shows depends only on theme values and resources. A private function at
 * the end calls it unchanged.
 */
package pl.velvirix.feature.virtual_assistant.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.virtual_assistant.resources.EvdaLiaDrawables
import pl.velvirix.feature.virtual_assistant.resources.EvdaLiaStrings
import pl.velvirix.ui.spacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

@Composable
fun EvdaLiaOnboarding() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = XDThemeValues.color.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both images pass a null contentDescription, so accessibility services treat them as
        // decorative and only the text is read out.
        Image(
            painter = painterResource(id = EvdaLiaDrawables.virtual_assistant_onboarding_icon),
            contentDescription = null,
            modifier = Modifier.size(94.dp, 94.dp),
        )

        spacer(size = 16.dp)

        Image(
            painter = painterResource(id = EvdaLiaDrawables.virtual_assistant_onboarding_logo),
            contentDescription = null,
            modifier = Modifier.size(85.dp, 29.dp),
        )

        spacer(size = 16.dp)

        // The 32 dp horizontal padding keeps the text off the screen edges, and TextAlign.Center
        // centres each wrapped line, which the column's horizontal alignment alone does not do.
        Text(
            text = stringResource(id = EvdaLiaStrings.virtual_assistant_onboarding_text),
            modifier = Modifier.padding(horizontal = 32.dp),
            color = XDThemeValues.color.text,
            textAlign = TextAlign.Center,
            style = XDThemeValues.typography.body,
        )
    }
}

@MethodMarker
@Composable
private fun EvdaLiaOnboardingPreview() {
    EvdaLiaOnboarding()
}
