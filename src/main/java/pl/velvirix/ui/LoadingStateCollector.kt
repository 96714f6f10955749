/*
 * Forwards each emitted loading flag to the activity's applyLoading.
 */
package pl.velvirix.ui

import kotlinx.coroutines.flow.FlowCollector

class LoadingStateCollector(
    private val activity: MainActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = activity.applyLoading(value)
}
