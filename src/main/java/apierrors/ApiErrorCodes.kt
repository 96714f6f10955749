package apierrors

/**
 * Error codes the backend sends in ApiError.code, grouped by the area that checks for them.
 */
object ApiErrorCodes {
    enum class DeliveryPoints(val code: String) {
        NotAllowed("DeliveryPointNotAllowed")
    }
}
