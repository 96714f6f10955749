/*
 * Adapts delivery points from DeliveryPointsInteractor2 into DataEntry lists for the configured
 * DefaultDataType. recipientsFlow remaps each emission of rawFlow and builds a label that depends
 * on the type. loadRecipientsData passes an id to fetchPolishPostPoint and returns its
 * ResponseResult.
 */
package pl.velvirix.ui.feature.default_data.interactor

import kotlinx.coroutines.flow.map
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import pl.velvirix.lib_ui_common.delivery_points.interactor.DeliveryPointsInteractor2
import recipient.DataEntry
import app.text.space

class DeliveryPointsInteractor(
    private val pointsInteractor: DeliveryPointsInteractor2,
    override val defaultDataType: DefaultDataType,
): DefaultDataInteractor {

    override val recipientsFlow = pointsInteractor.rawFlow.map { delegateList ->
        delegateList.map {
            // DeliveryPoint and InPostPackStation show the type label and code. Any type other
            // than these and NeonetPickupPoint gets a null label.
            val postOfficeNumber = when(defaultDataType) {
                DefaultDataType.DeliveryPoint -> "${it.typeLabel} ${it.code}"
                DefaultDataType.InPostPackStation -> "${it.typeLabel} ${it.code}"
                // A null typeLabel drops both the prefix and the separator, leaving only the city;
                // otherwise the label, space() and city are joined.
                DefaultDataType.NeonetPickupPoint -> (it.typeLabel?.plus(String.space())).orEmpty() + it.city
                else -> null
            }

            // The location description is kept only for InPostPackStation, and the point code
            // becomes the tag value.
            DataEntry(
                payload = DataEntry.Payload.DeliveryPoint(
                    postOfficeNumber,
                    it.locationDescription.takeIf { defaultDataType is DefaultDataType.InPostPackStation },
                    it.street,
                    it.buildingNumber,
                    it.postCode,
                    it.city
                ),
                tagValue = it.code,
            )
        }
    }

    override suspend fun loadRecipientsData(id: String): ResponseResult<Unit> {
        return pointsInteractor.fetchPolishPostPoint(id)
    }

}
