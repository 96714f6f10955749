/*
 * Maps each content state to true, or to false when it equals RotatorWebView, and emits that
 * through an unchecked cast to T.
 */
package pl.velvirix.ui.feature.box.opening_box

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.box.opening_box.common.model.OpeningBoxContentState

class MapCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<OpeningBoxContentState> {
    override suspend fun emit(value: OpeningBoxContentState) {
        collector.emit((value != OpeningBoxContentState.RotatorWebView) as T)
    }
}
