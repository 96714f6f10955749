package app.shipping

import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.model.ShipmentMethodType

/**
 * @return true if given shipment type is an InPost method (standard or weekend).
 */
internal fun ShipmentMethodType.isInPostMethod() =
    this == ShipmentMethodType.InPost || this == ShipmentMethodType.InPostWeekend

/**
 * @return [true] if [this] is [ApiErrorsException] and contains the error with a code
 * equal to "ProductNotFound".
 */
internal fun Throwable.isProductNotFound(): Boolean {
    val exception = this
    // Any other Throwable type always yields false.
    return if (exception !is ApiErrorsException) {
        false
    } else {
        // One matching error is enough. Other errors in the list do not change the result.
        exception.errors.any { apiError ->
            apiError.code == "ProductNotFound"
        }
    }
}

/**
 * Joins the dash-separated segments after the first one, separated with underscore.
 */
fun String.joinSegmentsAfterFirst() = this
    .split("-")
    .drop(1)
    .joinToString("_")
