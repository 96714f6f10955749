package pl.velvirix.ui.feature.default_data.interactor

import kotlinx.coroutines.flow.map
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import pl.velvirix.lib_ui_common.delivery_points.interactor.DeliveryPointsInteractor2
import recipient.DataEntry
import text.space

class DeliveryPointsInteractor(
    private val pointsInteractor: DeliveryPointsInteractor2,
    override val defaultDataType: DefaultDataType,
): DefaultDataInteractor {

    override val recipientsFlow = pointsInteractor.rawFlow.map { delegateList ->
        delegateList.map {
            // Types other than the three pickup kinds get no post office number.
            val postOfficeNumber = when(defaultDataType) {
                DefaultDataType.DeliveryPoint -> "${it.typeLabelValue} ${it.codeValue}"
                DefaultDataType.InPostPackStation -> "${it.typeLabelValue} ${it.codeValue}"
                // A missing type label is dropped together with its space, leaving only the city.
                DefaultDataType.NeonetPickupPoint -> (it.typeLabelValue?.plus(String.space())).orEmpty() + it.cityValue
                else -> null
            }

            // The point code doubles as the entry id; only pack stations carry the location
            // description.
            DataEntry(
                payload = DataEntry.Payload.DeliveryPoint2(
                    postOfficeNumber,
                    it.locationDescriptionValue.takeIf { defaultDataType is DefaultDataType.InPostPackStation },
                    it.streetValue,
                    it.buildingNumberValue,
                    it.postCodeValue,
                    it.cityValue
                ),
                dataId = it.codeValue,
            )
        }
    }

    override suspend fun loadRecipientsData(id: String): ResponseResult<Unit> {
        return pointsInteractor.fetchPolishPostPoint(id)
    }

}
