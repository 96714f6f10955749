package pl.velvirix.ui.feature.checkout.thank_you

class UnknownStatusLambda(
    private val model: ThankYouViewModel,
    private val status: String
) {
    suspend operator fun invoke() {
        // Reset the retry counter before handling the unknown status again
        model.setRetryCount(0)
        // The status is fixed at construction, so each call re-handles that same status.
        model.handleUnknownPaymentStatus(status)
    }
}
