/*
 * Captures an id and a SelectedFrom so that invoke later passes both to the model's
 * applySelection.
 */
package pl.velvirix.feature.delivery_points.map

internal class SelectDeliveryPointSuspendLambda(
    private val model: DeliveryPointsMapViewModel,
    private val id: String,
    private val from: DeliveryPointsMapViewModel.SelectedFrom
) {
    suspend fun invoke() {
        model.applySelection(id, from)
    }
}
