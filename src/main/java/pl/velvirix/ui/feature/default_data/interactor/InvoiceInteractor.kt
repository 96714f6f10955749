package pl.velvirix.ui.feature.default_data.interactor

import kotlinx.coroutines.flow.map
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.InvoiceProfilesRepository
import pl.velvirix.lib_ui_common.default_data.DefaultDataRequestingFragment
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import recipient.DataEntry
import text.space

/**
 * Lists invoice profiles as entries; which ones appear depends on the requesting screen and the
 * invoice type.
 */
class InvoiceInteractor(
    private val invoiceProfilesRepository: InvoiceProfilesRepository,
    type: DefaultDataType.Invoice.Type,
    private val requestingFragment: DefaultDataRequestingFragment,
) : DefaultDataInteractor {

    override val recipientsFlow = invoiceProfilesRepository.invoiceProfiles.map {
        // Outside checkout every profile is listed; lines are joined with single spaces and a
        // missing tax number shows as empty.
        it
            .filter { invoiceProfile ->
                when (requestingFragment) {
                    // At checkout keep profiles matching the invoice type, plus the one already selected
                    is DefaultDataRequestingFragment.Checkout -> {
                        (if (type == DefaultDataType.Invoice.Type.Company) {
                            // A company profile is one with a non-empty tax number; null and empty
                            // both mean none, so such profiles count as private.
                            !invoiceProfile.taxNumberValue.isNullOrEmpty()
                        } else {
                            invoiceProfile.taxNumberValue.isNullOrEmpty()
                        }) || invoiceProfile.resourceIdValue == requestingFragment.dataId
                    }

                    else -> true
                }
            }
            .map { invoiceProfile ->
                DataEntry(
                    payload = DataEntry.Payload.Invoice(
                        invoiceName = invoiceProfile.nameValue,
                        taxId = invoiceProfile.taxNumberValue.orEmpty(),
                        invoiceLines = invoiceProfile.linesValue.joinToString(separator = String.space()),
                        postalCode = invoiceProfile.postCodeValue,
                        city = invoiceProfile.cityValue,
                    ),
                    dataId = invoiceProfile.resourceIdValue,
                )
            }
    }

    override val defaultDataType: DefaultDataType = DefaultDataType.Invoice(type)

    override suspend fun loadRecipientsData(id: String): ResponseResult<Unit> {
        return invoiceProfilesRepository.deleteInvoiceProfile(id)
    }

}
