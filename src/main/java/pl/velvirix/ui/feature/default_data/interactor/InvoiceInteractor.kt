/*
 * Builds DataEntry items from the user's invoice profiles for the selected invoice type.
 * recipientsFlow filters each emitted list according to the requesting fragment. It then turns
 * each remaining profile into an Invoice payload tagged with its resourceId. defaultDataType wraps
 * the same selected type.
 */
package pl.velvirix.ui.feature.default_data.interactor

import kotlinx.coroutines.flow.map
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.InvoiceProfilesRepository
import pl.velvirix.lib_ui_common.default_data.DefaultDataRequestingFragment
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import recipient.DataEntry
import app.text.space

class InvoiceInteractor(
    private val invoiceProfilesRepository: InvoiceProfilesRepository,
    selectedType: DefaultDataType.Invoice.Type,
    private val requestingFragment: DefaultDataRequestingFragment,
) : DefaultDataInteractor {

    /**
     * Outside checkout nothing is filtered. A null tax number becomes an empty string, and address
     * lines are joined with space() into one field.
     */
    override val recipientsFlow = invoiceProfilesRepository.userDefaultInvoiceProfiles.map {
        it
            .filter { invoiceProfile ->
                when (requestingFragment) {
                    // At checkout keep profiles matching the invoice type, plus the one already selected
                    is DefaultDataRequestingFragment.Checkout -> {
                        (if (selectedType == DefaultDataType.Invoice.Type.Company) {
                            // Company keeps profiles with a non-empty tax number. For example, a
                            // profile with a null taxNumber is dropped unless its resourceId
                            // equals the checkout's selectedDataId.
                            !invoiceProfile.taxNumber.isNullOrEmpty()
                        } else {
                            // Any other type keeps only profiles whose tax number is null or
                            // empty.
                            invoiceProfile.taxNumber.isNullOrEmpty()
                        }) || invoiceProfile.resourceId == requestingFragment.selectedDataId
                    }

                    else -> true
                }
            }
            .map { invoiceProfile ->
                DataEntry(
                    payload = DataEntry.Payload.Invoice(
                        recipientName = invoiceProfile.name,
                        taxNumber = invoiceProfile.taxNumber.orEmpty(),
                        streetAndBuildingNumber = invoiceProfile.lines.joinToString(separator = String.space()),
                        postCode = invoiceProfile.postCode,
                        city = invoiceProfile.city,
                    ),
                    tagValue = invoiceProfile.resourceId,
                )
            }
    }

    override val defaultDataType: DefaultDataType = DefaultDataType.Invoice(selectedType)

    /**
     * Passes the id to deleteInvoiceProfile and returns that ResponseResult.
     */
    override suspend fun loadRecipientsData(id: String): ResponseResult<Unit> {
        return invoiceProfilesRepository.deleteInvoiceProfile(id)
    }

}
