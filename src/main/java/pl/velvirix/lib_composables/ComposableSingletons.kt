/*
 * Holds three composable lambdas. The first and third draw nothing. The second lays out a
 * full-width, vertically centred row of an info icon, an 8 dp gap and the text "Toolbar".
 */
package pl.velvirix.lib_composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.Composables
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources

val `lambda-1`: @Composable () -> Unit = { 
}

val `lambda-2`: @Composable () -> Unit = { 
Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
XDIcon(icon = XDResources.Icon.InfoCircle24)
Composables.spacer(8.dp)
Text(text = "Toolbar")
}
}

val `lambda-3`: @Composable () -> Unit = { 
}
