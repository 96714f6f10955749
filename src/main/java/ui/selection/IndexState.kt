package ui.selection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Selection state that keeps the selected index in a Compose snapshot state.
 *
 * @param index - initially selected index
 */
class IndexState(index: IndexValue, private val source: ((Int) -> Unit)?) : SelectionState {
    /**
     * Kept in Compose snapshot state, so composables that read index recompose after setIndex.
     */
    private val indexState: MutableState<IndexValue> = mutableStateOf(index)
    override val index: Int get() = indexState.value.index

    fun setIndex(value: IndexValue) {
        indexState.value = value
    }
}
