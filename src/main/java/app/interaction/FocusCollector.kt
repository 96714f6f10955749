/*
 * Tracks focus from an interaction stream: each Focus stays in the shared list until its Unfocus
 * removes it, and the state is true while any remain.
 */
package app.interaction

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class FocusCollector(
    private val list: MutableList<Interaction>,
    private val isFocused: MutableState<Boolean>,
) : FlowCollector<Interaction> {
    override suspend fun emit(interaction: Interaction) {
        when (interaction) {
            is FocusInteraction.Focus -> list.add(interaction)
            is FocusInteraction.Unfocus -> list.remove(interaction.focus)
        }
        isFocused.value = list.isNotEmpty()
    }
}
