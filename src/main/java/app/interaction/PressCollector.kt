/*
 * Tracks pressing from an interaction stream: the state stays true while any Press in the shared
 * list still lacks its Release or Cancel.
 */
package app.interaction

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class PressCollector(
    private val list: MutableList<Interaction>,
    private val isPressed: MutableState<Boolean>,
) : FlowCollector<Interaction> {
    override suspend fun emit(interaction: Interaction) {
        // Press keeps default equality, so removal drops that exact instance, not another Press
        // with the same packedValue.
        when (interaction) {
            is PressInteraction.Press -> list.add(interaction)
            is PressInteraction.Release -> list.remove(interaction.press)
            is PressInteraction.Cancel -> list.remove(interaction.press)
        }
        isPressed.value = list.isNotEmpty()
    }
}
