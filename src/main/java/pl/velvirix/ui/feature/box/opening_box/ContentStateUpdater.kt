/*
 * Maps the opening-box state to the content panel to show and publishes it to contentStateFlow,
 * unless the box is already opened.
 */
package pl.velvirix.ui.feature.box.opening_box

import kotlinx.coroutines.flow.update
import pl.velvirix.lib_ui_common.box.model.PromotionData
import pl.velvirix.ui.feature.box.opening_box.OpeningBoxViewModel.OpeningBoxState
import pl.velvirix.ui.feature.box.opening_box.common.model.OpeningBoxContentState

internal class ContentStateUpdater(private val model: OpeningBoxViewModel) {
    suspend operator fun invoke(index: Int, promo: PromotionData?, state: OpeningBoxState, isBoxOpened: Boolean) {
        // An opened box keeps whatever content is current.
        if (isBoxOpened) return

        when (state) {
            OpeningBoxState.Default -> {
                // Default shows promotion details when a promotion exists, otherwise box details.
                if (promo != null) OpeningBoxContentState.PromotionDetails else OpeningBoxContentState.BoxDetails
            }
            // These states yield null, so the let below is skipped and the current content stays.
            OpeningBoxState.RotatorWebViewLoading -> null
            OpeningBoxState.BoxAnimationStarted -> null
            OpeningBoxState.BoxAnimationFinished -> OpeningBoxContentState.RotatorWebView
        }?.let {
            model.contentStateFlow.update { _ -> it }
        }
    }
}
