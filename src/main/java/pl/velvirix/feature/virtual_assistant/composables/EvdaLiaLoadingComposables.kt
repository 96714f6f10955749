/*
 * Shows a full-screen loading state: a Column fills the available space on the theme background
 * and centres one accent-coloured progress spinner both ways. The private preview below renders it
 * for theme checks.
 */
package pl.velvirix.feature.virtual_assistant.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.ThemePreview

@Composable
fun EvdaLiaLoading() {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .background(XDThemeValues.color.background),
    ) {
        // The 48.dp box minus 8.dp padding on each side leaves the spinner drawn in a 32.dp
        // square, with a thin 2.dp stroke.
        CircularProgressIndicator(
            modifier = Modifier
                .size(48.dp)
                .padding(8.dp),
            color = XDThemeValues.color.accent,
            strokeWidth = 2.dp,
        )
    }
}

@ThemePreview
@Composable
private fun EvdaLiaLoadingPreview() {
    EvdaLiaLoading()
}
