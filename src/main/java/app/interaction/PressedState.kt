/*
 * Exposes whether an InteractionSource is pressed as Compose state; PressCollector fills a list
 * owned by an effect that restarts with a fresh list whenever the source changes.
 */
package app.interaction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun InteractionSource.collectIsPressedAsState(): State<Boolean> {
    val isPressed = remember { mutableStateOf(false) }
    LaunchedEffect(this) {
        val pressInteractions = mutableListOf<Interaction>()
        this@collectIsPressedAsState.interactions.collect(PressCollector(pressInteractions, isPressed))
    }
    return isPressed
}
