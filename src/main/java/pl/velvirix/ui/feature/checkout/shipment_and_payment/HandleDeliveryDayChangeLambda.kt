/*
 * Applies a change of delivery days to the checkout. invoke resolves the shipment group and reads
 * the current shipment params. It then compares that group's stored date range with the new list,
 * and acts only when they differ: it raises navigationEvents, stores the list in shipmentState and
 * asks the checkout manager to select it. Afterwards shipmentState is cleared and navigationEvents
 * is lowered. Failures go to showError, whose snackbar retries the whole call.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import java.time.Instant
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_service.model.ShipmentParamsV3
import pl.velvirix.lib_ui_common.snackbarFromThrowable

private class HandleDeliveryDayChangeLambda(
    private val type: ShipmentGroupType?,
    private val model: ShipmentAndPaymentViewModel,
    private val list: List<Instant>?
) {
    suspend operator fun invoke() {
        // The manager's group flow is always awaited, even when type is non-null, because the
        // fallback argument is evaluated before orDefault runs.
        val groupType = type.orDefault(
            model.checkoutManager.shipmentGroupFlow.first().orDefault(ShipmentGroupType.Unknown)
        )
        // Records whether navigationEvents was set to true, so it is reset to false only in that
        // case, after success or failure handling.
        var isLoading = false
        val result: ResponseResult<Unit> = when (val shipmentResult = model.checkoutManager.shipmentFlow.firstAsResult()) {
            is ResponseResult.Failure -> ResponseResult.Failure(shipmentResult.error)
            is ResponseResult.Success -> try {
                val params: ShipmentParamsV3? = shipmentResult.data
                // Lists are compared by equality, so a null list against a missing method or range
                // counts as unchanged. Any other group type, Unknown included, always counts as
                // changed.
                val hasChanges = when (groupType) {
                    ShipmentGroupType.Courier -> params?.shipmentMethod?.courier?.deliveryDateRange != list
                    ShipmentGroupType.Department -> params?.shipmentMethod?.department?.deliveryDateRange != list
                    ShipmentGroupType.InPost -> params?.shipmentMethod?.inPost?.deliveryDateRange != list
                    ShipmentGroupType.PolishPostDeliveryPoint -> params?.shipmentMethod?.polishPostDeliveryPoint?.deliveryDateRange != list
                    ShipmentGroupType.NeonetPickupPoint -> params?.shipmentMethod?.neonetPickupPoint?.deliveryDateRange != list
                    else -> true
                }
                isLoading = hasChanges
                // Nothing to do when the selected delivery days are unchanged
                if (!hasChanges) return
                // The flag is raised and the pending list published before the suspending
                // selection call, so observers see them while it runs.
                model.navigationEvents.update { true }
                model.shipmentState.update { list }
                model.checkoutManager.selectDeliveryDay(groupType, list)
            } catch (e: Exception) {
                // Any exception from the comparison or the selection becomes a Failure and is
                // handled below like a failed shipment read.
                ResponseResult.Failure(e)
            }
        }
        when (result) {
            is ResponseResult.Failure -> try {
                showError(result.exception)
            } catch (e: Exception) {
                showError(e)
            }
            is ResponseResult.Success -> try {
                // On success the pending list in shipmentState is cleared again.
                model.shipmentState.update { null }
            } catch (e: Exception) {
                showError(e)
            }
        }.exhaustive
        if (isLoading) {
            model.navigationEvents.update { false }
        }
    }

    private fun showError(error: Throwable) {
        // Cancellation is passed over, so a cancelled coroutine shows no error and leaves the
        // state untouched.
        if (error !is CancellationException) {
            model.shipmentState.update { null }
            model.errorReporter.handleError(error)
            // The snackbar's continuation builds a fresh instance with the same type, model and
            // list and runs it, so a retry repeats the comparison against the params current at
            // that time.
            model.dialogState.update {
                error.snackbarFromThrowable(
                    continuation = { HandleDeliveryDayChangeLambda(type, model, list).invoke() }
                )
            }
        }
    }
}
