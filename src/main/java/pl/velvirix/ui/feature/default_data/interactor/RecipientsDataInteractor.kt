/*
 * Feeds a default-data screen from a recipients repository. Each repository emission is turned
 * into display entries, so the screen follows repository changes without extra calls. The screen's
 * data type is fixed once, when the object is built.
 */
package pl.velvirix.ui.feature.default_data.interactor

import app.text.space
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.velvirix.lib_repository.RecipientsDataRepository
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import recipient.DataEntry

class RecipientsDataInteractor(
    private val recipientsDataRepository: RecipientsDataRepository,
    shipmentGroupType: ShipmentGroupType?
) : DefaultDataInteractor {

    /**
     * Null text fields become empty strings and null address lines become an empty list, so no
     * entry holds null text. Each resourceId becomes the entry's tag.
     */
    override val recipientsFlow: Flow<List<DataEntry>> =
        recipientsDataRepository.userDefaultRecipientsData.map { recipients ->
            recipients.map {
                DataEntry(
                    payload = DataEntry.Payload.RecipientsData(
                        recipientName = it.recipientName ?: "",
                        streetAndBuildingNumber = (it.lines ?: emptyList()).joinToString(String.space()),
                        postCode = it.postCode ?: "",
                        city = it.city ?: "",
                        phoneNumber = it.phoneNumber ?: "",
                        email = it.email ?: ""
                    ),
                    tagValue = it.resourceId
                )
            }
        }

    /**
     * A null shipmentGroupType is passed through unchanged.
     */
    override val defaultDataType: DefaultDataType = DefaultDataType.RecipientsData(shipmentGroupType)

    override suspend fun loadRecipientsData(id: String) = recipientsDataRepository.removeRecipient(id)
}
