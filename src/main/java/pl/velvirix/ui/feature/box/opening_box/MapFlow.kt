/*
 * A flow of Booleans telling whether the source's content state is anything other than
 * RotatorWebView, produced by collecting the source through MapCollector.
 */
package pl.velvirix.ui.feature.box.opening_box

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.box.opening_box.common.model.OpeningBoxContentState

class MapFlow(
    private val source: Flow<OpeningBoxContentState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(MapCollector(collector))
    }
}
