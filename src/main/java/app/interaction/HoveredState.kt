/*
 * Exposes whether an InteractionSource is hovered as Compose state, collecting its interactions
 * with HoverCollector in an effect that restarts, with a fresh empty list, whenever the source
 * changes.
 */
package app.interaction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun InteractionSource.collectIsHoveredAsState(): State<Boolean> {
    val isHovered = remember { mutableStateOf(false) }
    LaunchedEffect(this) {
        val hoverInteractions = mutableListOf<Interaction>()
        this@collectIsHoveredAsState.interactions.collect(HoverCollector(hoverInteractions, isHovered))
    }
    return isHovered
}
