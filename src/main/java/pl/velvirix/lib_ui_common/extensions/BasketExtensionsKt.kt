/*
 * Builds display labels for a basket's payment and shipment choices from dictionary lookups, and
 * filters basket results for temporarily unavailable pickup points. For each label, the dictionary
 * name found by the selected method's id goes through orDefault with the basket's own method name,
 * and a remaining null becomes empty text. The error handler sends only point errors that match
 * the chosen shipment method to a caller-supplied handler, and lets every other result through.
 */
package pl.velvirix.lib_ui_common.extensions

import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.toFailure
import pl.velvirix.lib_repository.DictionariesRepository
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.model.Basket
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.ShipmentMethodType
import pl.velvirix.lib_service.model.ShipperCode
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.R
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.toDeferrableString

fun Basket.getPaymentMethodLabel(dictionariesRepository: DictionariesRepository) =
    selectedPaymentMethod?.id
        ?.let { dictionariesRepository.paymentMethods[it] }
        ?.name
        .orDefault(selectedPaymentMethod?.name)
        .orEmpty()
        .toDeferrableString()

/**
 * A null receiver is still used as the lookup key; a missing entry gives an empty label.
 */
fun PaymentMethodType?.getPaymentMethodTypeLabel(
    dictionariesRepository: DictionariesRepository,
): DeferrableString = dictionariesRepository.paymentMethods[this]?.name.orEmpty().toDeferrableString()

fun Basket.getShipmentMethodLabel(
    dictionariesRepository: DictionariesRepository,
    pickedShipper: ShipperCode?,
): DeferrableString =
    if (pickedShipper != null && selectedShipmentMethod?.id == ShipmentMethodType.Courier) {
        resource(
            R.string.courier_shipment_method,
            stringArg(dictionariesRepository.shippers[pickedShipper]?.name.orEmpty())
        )
    } else {
        selectedShipmentMethod?.id
            ?.let { dictionariesRepository.shipmentMethods[it] }
            ?.name
            .orDefault(selectedShipmentMethod?.name)
            .orEmpty()
            .toDeferrableString()
    }

/**
 * The error code must fit the chosen method: PackStationTemporaryUnavailable for InPost or
 * InPostWeekend, PickUpStationTemporaryUnavailable for PolishPostDeliveryPoint. For example, a
 * PackStationTemporaryUnavailable error with PolishPostDeliveryPoint falls to else and comes back
 * as a failure instead of reaching onError.
 */
suspend fun ResponseResult<Basket>.handleTemporarilyUnavailablePointError(
    shipmentMethodType: ShipmentMethodType,
    onError: suspend (Throwable) -> ResponseResult<Basket>,
): ResponseResult<Basket> = try {
    when (this) {
        is ResponseResult.Failure -> {
            val exception = this.exception
            when {
                exception is ApiErrorsException &&
                    exception.errors.any { it.code == "PackStationTemporaryUnavailable" } &&
                    shipmentMethodType in listOf(ShipmentMethodType.InPost, ShipmentMethodType.InPostWeekend) -> {
                    onError(exception)
                }

                exception is ApiErrorsException &&
                    exception.errors.any { it.code == "PickUpStationTemporaryUnavailable" } &&
                    shipmentMethodType == ShipmentMethodType.PolishPostDeliveryPoint -> {

                    onError(exception)
                }

                else -> {
                    exception.toFailure()
                }
            }
        }

        is ResponseResult.Success -> {
            // Success is rebuilt around the same value.
            ResponseResult.Success(this.value)
        }
    }
} catch (e: Exception) {
    // An Exception thrown by onError, or by anything else in the block, is returned as a Failure
    // rather than thrown.
    ResponseResult.Failure(e)
}

/**
 * Null items count as having no ESD product.
 */
fun Basket.hasFlaggedItem(): Boolean =
    items?.any { it.productHeader.isEsd } ?: false
