package pl.velvirix.ui.feature.checkout.thank_you

class UnknownStatusRetryLambda(
    private val model: ThankYouViewModel,
    private val status: String
) {
    suspend operator fun invoke() {
        // Reset the retry counter before handling the unknown status again
        model.setRetryCount(0)
        // This does the same as UnknownStatusLambda: reset the counter to zero, then handle the
        // captured status.
        model.handleUnknownPaymentStatus(status)
    }
}
