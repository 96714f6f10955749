/*
 * Tracks hovering from an interaction stream: each Enter stays in the shared list until its Exit
 * removes it, and the state is true while any remain.
 */
package app.interaction

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class HoverCollector(
    private val list: MutableList<Interaction>,
    private val isHovered: MutableState<Boolean>,
) : FlowCollector<Interaction> {
    override suspend fun emit(interaction: Interaction) {
        when (interaction) {
            is HoverInteraction.Enter -> list.add(interaction)
            is HoverInteraction.Exit -> list.remove(interaction.enter)
        }
        isHovered.value = list.isNotEmpty()
    }
}
