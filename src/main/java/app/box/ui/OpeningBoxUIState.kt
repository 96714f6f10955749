/*
 * Holds the full screen state for opening a box as one immutable value, so each change is made by
 * copying it with new fields, starting from DEFAULT.
 */
package app.box.ui

import androidx.compose.runtime.Stable
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.box.model.BoxVariant
import pl.velvirix.lib_ui_common.box.model.PromotionData
import pl.velvirix.ui.feature.box.opening_box.OpeningBoxViewModel
import pl.velvirix.ui.feature.box.opening_box.common.model.OpeningBoxContentState

@Stable
data class OpeningBoxUIState(
    val boxDescription: BoxDescriptionData?,
    val boxVariant: BoxVariant,
    val activePromotionData: PromotionData?,

    val loading: Boolean,
    val buttonState: ButtonState?,
    val message: UIMessage?,
    val command: OpeningBoxViewModel.Command?,

    val contentState: OpeningBoxContentState,

    val animateBox: Boolean,

    val backActionEnabled: Boolean,
    val isBoxSoundOn: Boolean,

    val showRotatorLoader: Boolean,
) {
    companion object {

        /**
         * Starting state before anything is loaded: no description, promotion, button, message or
         * command, plain Box variant, initial content state, back navigation allowed, and sound,
         * animation and loaders off.
         */
        val DEFAULT = OpeningBoxUIState(
            boxDescription = null,
            boxVariant = BoxVariant.Box,
            activePromotionData = null,

            loading = false,
            buttonState = null,
            message = null,
            command = null,

            contentState = OpeningBoxContentState.InitialState,

            animateBox = false,

            backActionEnabled = true,
            isBoxSoundOn = false,

            showRotatorLoader = false,
        )
    }
}
