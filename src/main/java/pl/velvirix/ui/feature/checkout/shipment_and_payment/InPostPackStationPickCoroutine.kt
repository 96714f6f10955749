/*
 * Selects an InPost pack station by pickup point code through the checkout manager and, on
 * failure, reports the error and puts a snackbar into the view model's dialog state. The
 * snackbar's action calls onInPostPackStationPick with the same code, retrying the selection.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import kotlinx.coroutines.flow.update
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_ui_common.snackbarFromThrowable

internal suspend fun inPostPackStationPickCoroutine(model: ShipmentAndPaymentViewModel, pickupPointCode: String) {
    val result = model.checkoutManager.selectInPostPackStation(pickupPointCode)
    when (result) {
        is ResponseResult.Failure -> try {
            val exception = result.exception
            model.errorReporter.handleError(exception)
            // MutableStateFlow.update writes through a compare-and-set loop, so this lambda may
            // run more than once when other writers race with it.
            model.dialogState.update {
                exception.snackbarFromThrowable(action = {
                    model.onInPostPackStationPick(pickupPointCode)
                })
            }
        } catch (exception: Exception) {
            // Covers a throw from reporting or snackbar creation, and this exception replaces the
            // original one in what is reported and shown.
            model.errorReporter.handleError(exception)
            model.dialogState.update {
                exception.snackbarFromThrowable(action = {
                    model.onInPostPackStationPick(pickupPointCode)
                })
            }
        }

        is ResponseResult.Success -> try {
            // The value itself is not used; only a failure while reading it is reported
            result.value
        } catch (exception: Exception) {
            model.errorReporter.handleError(exception)
            model.dialogState.update {
                exception.snackbarFromThrowable(action = {
                    model.onInPostPackStationPick(pickupPointCode)
                })
            }
        }
    }
    Unit.exhaustive
}
