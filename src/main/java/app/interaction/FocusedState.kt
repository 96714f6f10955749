/*
 * Exposes whether an InteractionSource is focused as Compose state, collecting its interactions
 * with FocusCollector in an effect that restarts, with a fresh empty list, whenever the source
 * changes.
 */
package app.interaction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun InteractionSource.collectIsFocusedAsState(): State<Boolean> {
    val isFocused = remember { mutableStateOf(false) }
    LaunchedEffect(this) {
        val focusInteractions = mutableListOf<Interaction>()
        this@collectIsFocusedAsState.interactions.collect(FocusCollector(focusInteractions, isFocused))
    }
    return isFocused
}
