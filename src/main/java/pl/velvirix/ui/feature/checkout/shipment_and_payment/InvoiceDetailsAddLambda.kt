/*
 * Decides what happens when invoice details are added during checkout. It reads the first invoice
 * profile list and the first shipment group together. On success, with no saved profiles, it
 * navigates to the default-data editor; otherwise it updates the checkout selection. Any fetch
 * failure, and any exception while handling success, goes to the error reporter.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import pl.velvirix.NavigationRoutes
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_ui_common.default_data.DefaultDataRequestingFragment
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.AddressDetailsItem
import pl.velvirix.ui.feature.default_data.dialogs.DefaultDataRoute

@Suppress("SimpleRedundantLet")
internal suspend fun InvoiceDetailsAddLambda(
    item: AddressDetailsItem,
    model: ShipmentAndPaymentViewModel
) {
    // A private receiver selects the private-consumer invoice type and passes true as isInvoice;
    // every other receiver kind is treated as a company.
    val isPrivate =
        item.receiverValue is AddressDetailsItem.AddressReceiver.Invoice.Private

    // Each source is read once via firstAsResult, and the two results are combined into one,
    // destructured below into profiles and shipment group.
    when (val results = ResponseResults.zip(
        model.invoiceProfilesRepository.invoiceProfiles().firstAsResult(),
        model.checkoutManager.shipmentGroupFlow.firstAsResult()
    )) {
        is ResponseResult.Failure -> try {
            model.errorReporter.handleExceptionSuspend(results.exception)
        } catch (e: Exception) {
            model.errorReporter.handleExceptionSuspend(e)
        }

        is ResponseResult.Success -> try {
            val (invoiceProfiles, shipmentGroup) = results.value
            // With no saved invoice profiles, the user edits default invoice data with checkout as
            // the requesting screen; a missing shipment group falls back to Unknown.
            if (invoiceProfiles.isEmpty()) {
                NavigationRoutes
                    .defaultData(
                        DefaultDataRoute.EditData(
                            DefaultDataType.Invoice(
                                if (isPrivate) {
                                    DefaultDataType.Invoice.Type.PrivateConsumer
                                } else {
                                    DefaultDataType.Invoice.Type.Company
                                }
                            ),
                            DefaultDataRequestingFragment.Checkout(
                                isInvoice = isPrivate,
                                shipperGroup = shipmentGroup.orDefault(ShipmentGroupType.Unknown),
                                null,
                                emptyList()
                            ),
                            null,
                            false
                        )
                    )
                    .toNavArgs()
                    .let(model::navigateTo)
            } else {
                // Otherwise only the selection is updated, with no profile id.
                model.updateSelection(isInvoice = isPrivate, dataId = null)
            }
        } catch (e: Exception) {
            model.errorReporter.handleExceptionSuspend(e)
        }
    }.exhaustive
}
