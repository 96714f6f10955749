/*
 * Collects nullable integers from a flow and writes each one, including null, into a Compose
 * mutable state.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

internal class SelectedIndexCollector(
    private val countState: MutableState<Int?>
): FlowCollector<Int?> {

    override suspend fun emit(value: Int?) {
        countState.value = value
    }
}
