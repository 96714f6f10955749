/*
 * Wraps the account-profile API calls for invoice and shipment profiles so that each successful
 * add, update or remove is followed by an account refresh through AccountRepository. Add and
 * update inputs are first mapped into request payloads, each carrying a fresh random UUID string.
 * Removals pass through a not-found recovery before the refresh step. A failed API call is
 * returned at once with no refresh, while a failed or throwing refresh replaces the API call's
 * success.
 */
package pl.velvirix.lib_repository

import app.api2.FieldName
import java.util.UUID
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.nullIfBlank
import pl.velvirix.lib_common.util.successUnit
import pl.velvirix.lib_common.util.toFailure
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.model.CustomerShipmentProfileResponse
import pl.velvirix.lib_service.model.InvoiceParams
import pl.velvirix.lib_service.model.UpdateInvoiceProfile
import pl.velvirix.lib_service.model.UpdateInvoiceProfileData
import pl.velvirix.lib_service.model.UpdateShipmentProfile
import pl.velvirix.lib_service.service.account_profile.AccountProfileApiService

class AccountProfileRepository(
    private val accountProfileApiService: AccountProfileApiService,
    private val accountRepository: AccountRepository
) {

    // A "NotFound" error for the resource id counts as a successful removal.
    private suspend fun ResponseResult<Unit>.recoverFromNotFound():
            ResponseResult<Unit> =
        when (this) {
            is ResponseResult.Failure -> try {
                val exception = exception
                // Only an ApiErrorsException listing a NotFound code whose context is the resource
                // id field becomes success; every other failure is kept as a failure.
                if (exception is ApiErrorsException &&
                    exception.errors.any {
                        it.code == "NotFound" &&
                            it.context == FieldName.ResourceIdField.value
                    }
                ) successUnit()
                else exception.toFailure()
            } catch (e: Exception) {
                // Any exception raised while checking the failure is returned as a failure instead
                // of escaping.
                ResponseResult.Failure(e)
            }
            is ResponseResult.Success -> ResponseResult.Success(value)
        }

    /**
     * Runs the block and calls refreshAccount only when the block succeeds; the refresh result
     * becomes the return value, so the block's own success value is dropped.
     */
    private suspend fun <T> performActionAndRefreshAccount(
        block: suspend () -> ResponseResult<T>
    ): ResponseResult<Unit> =
        when (val result = block()) {
            is ResponseResult.Failure -> ResponseResult.Failure(result.exception)
            is ResponseResult.Success -> try {
                accountRepository.refreshAccount()
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }
        }

    /**
     * Missing name, city and post code become empty strings, a missing eDocumentAccepted becomes
     * false, and address lines are joined with single spaces, e.g. ["Main St 1", "Apt 2"] gives
     * "Main St 1 Apt 2" while null lines give "". taxNumber is passed through unchanged.
     */
    private fun InvoiceParams.toUpdateInvoiceProfile(): UpdateInvoiceProfile =
        UpdateInvoiceProfile(
            UUID.randomUUID().toString(),
            UpdateInvoiceProfileData(
                name ?: "",
                (lines ?: emptyList()).joinToString(" "),
                city ?: "",
                postCode ?: "",
                taxNumber,
                eDocumentAccepted ?: false
            )
        )

    /**
     * profileName gets a new random UUID on every call, so updating a recipient also replaces its
     * profile name.
     */
    private fun CustomerShipmentProfileResponse.toUpdateShipmentProfile(): UpdateShipmentProfile =
        UpdateShipmentProfile(
            recipientName = recipientName,
            profileName = UUID.randomUUID().toString(),
            email = email,
            phoneNumber = phoneNumber.nullIfBlank,
            lines = lines,
            postCode = postCode,
            city = city
        )

    suspend fun addInvoice(
        invoice: InvoiceParams
    ): ResponseResult<String> =
        when (val addResult = accountProfileApiService.addInvoice(invoice.toUpdateInvoiceProfile())) {
            is ResponseResult.Failure -> ResponseResult.Failure(addResult.exception)
            is ResponseResult.Success -> try {
                // The new id is returned only if the following refresh succeeds, so a refresh
                // failure reports an error even though the invoice was created.
                val invoiceId = addResult.value
                when (val refreshResult = accountRepository.refreshAccount()) {
                    is ResponseResult.Failure -> ResponseResult.Failure(refreshResult.exception)
                    is ResponseResult.Success -> ResponseResult.Success(invoiceId)
                }
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }
        }

    suspend fun addRecipientsData(
        data: CustomerShipmentProfileResponse
    ): ResponseResult<String> =
        when (val addResult = accountProfileApiService.addShipment(data.toUpdateShipmentProfile())) {
            is ResponseResult.Failure -> ResponseResult.Failure(addResult.exception)
            is ResponseResult.Success -> try {
                // As with invoices, a refresh failure hides the shipment id that the add call
                // already created.
                val shipmentId = addResult.value
                when (val refreshResult = accountRepository.refreshAccount()) {
                    is ResponseResult.Failure -> ResponseResult.Failure(refreshResult.exception)
                    is ResponseResult.Success -> ResponseResult.Success(shipmentId)
                }
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }
        }

    suspend fun removeInvoice(
        invoiceId: String
    ): ResponseResult<Unit> = performActionAndRefreshAccount {
        // With the not-found recovery, removing an invoice that is already gone still refreshes
        // the account and reports success when that refresh succeeds.
        accountProfileApiService.removeInvoice(invoiceId).recoverFromNotFound()
    }

    suspend fun removeRecipientsData(
        recipientsDataId: String
    ): ResponseResult<Unit> =
        performActionAndRefreshAccount {
            accountProfileApiService.removeShipment(recipientsDataId).recoverFromNotFound()
        }

    suspend fun updateInvoice(
        invoiceId: String,
        invoice: InvoiceParams
    ): ResponseResult<Unit> = performActionAndRefreshAccount {
        accountProfileApiService.updateInvoice(
            invoiceId, invoice.toUpdateInvoiceProfile()
        )
    }

    suspend fun updateRecipientsData(
        recipientsDataResponse: CustomerShipmentProfileResponse
    ): ResponseResult<Unit> =
        performActionAndRefreshAccount {
            // The target id is taken from resourceId, while the body is rebuilt from the same
            // response object.
            accountProfileApiService.updateShipment(
                recipientsDataResponse.resourceId,
                recipientsDataResponse.toUpdateShipmentProfile()
            )
        }
}
