/*
 * Shows an empty-state message centred in all the space it is given. The text comes from the
 * item's deferred string, resolved with the current context when composed.
 */
package pl.velvirix.lib_composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import pl.velvirix.ui.XDThemeValues

@Composable
fun Empty(item: EmptyItem) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The text fills the width and is centre-aligned, so a message that wraps stays centred on
        // every line.
        Text(
            text = item.message.resolve(LocalContext.current),
            modifier = Modifier.fillMaxWidth(),
            style = XDThemeValues.typography.body.copy(
                color = XDThemeValues.color.secondary,
                textAlign = TextAlign.Center
            )
        )
    }
}
