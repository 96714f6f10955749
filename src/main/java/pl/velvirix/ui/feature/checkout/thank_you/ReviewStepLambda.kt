package pl.velvirix.ui.feature.checkout.thank_you

import pl.velvirix.lib_ui_common.UiEvent

class ReviewStepLambda(private val model: ThankYouViewModel) {
    /**
     * A false flag does nothing, and only true sends the review event.
     */
    suspend operator fun invoke(enabled: Boolean) {
        // Request the In-App Review dialog once the review conditions are met
        if (enabled) {
            model.uiEventBus.sendEvent(UiEvent.RequestInAppReview())
        }
    }
}
