package pl.velvirix.ui

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

internal object TextFieldTransitionScope {
    // Czas trwania animacji etykiety i placeholdera.
    private const val ANIMATION_DURATION_MS: Int = 100

    /**
     * Label and placeholder share one transition keyed on inputPhase and the same 100 ms tween, so
     * they move together.
     */
    @Composable
    fun Transition(
        inputPhase: TextFieldInputState,
        hasInput: Boolean,
        content: @Composable (labelProgress: Float, placeholderProgress: Float) -> Unit,
    ) {
        // Tworzymy przejście (transition), które reaguje na [inputPhase]
        val transition = updateTransition(targetState = inputPhase, label = "TextFieldInputState")

        // Węzeł 1: Etykieta (Label)
        // Docelowy próg animacji etykiety:
        // - 1.0f dla [TextFieldInputState.Focused] (etykieta na górze)
        // - 0.0f dla [TextFieldInputState.UnfocusedEmpty] (etykieta w polu)
        // - 1.0f dla [TextFieldInputState.UnfocusedNotEmpty] (etykieta na górze)
        val labelProgress by
            transition.animateFloat(
                transitionSpec = {
                    tween(durationMillis = ANIMATION_DURATION_MS)
                },
                label = "LabelProgress",
            ) { state ->
                when (state) {
                    // The label sits at 1 (on top) whenever the field is focused or holds text.
                    // Only UnfocusedEmpty drops it to 0.
                    TextFieldInputState.Focused -> 1.0f
                    TextFieldInputState.UnfocusedEmpty -> 0.0f
                    TextFieldInputState.UnfocusedNotEmpty -> 1.0f
                }
            }

        // Węzeł 2: Placeholder
        // Docelowy próg animacji placeholdera: 1.0f dla [TextFieldInputState.UnfocusedEmpty],
        // dla [TextFieldInputState.Focused] i [TextFieldInputState.UnfocusedNotEmpty] 0.0f gdy jest
        // input, w przeciwnym razie 1.0f
        val placeholderProgress by
            transition.animateFloat(
                transitionSpec = {
                    tween(durationMillis = ANIMATION_DURATION_MS)
                },
                label = "PlaceholderProgress",
            ) { state ->
                when (state) {
                    // Here hasInput, not the phase, decides. The placeholder hides only when there
                    // is input, even in UnfocusedNotEmpty.
                    TextFieldInputState.Focused -> if (hasInput) 0.0f else 1.0f
                    TextFieldInputState.UnfocusedEmpty -> 1.0f
                    TextFieldInputState.UnfocusedNotEmpty -> if (hasInput) 0.0f else 1.0f
                }
            }

        // Renderujemy zawartość z obliczonymi wartościami postępu
        content(
            /* labelProgress */
            labelProgress,
            /* placeholderProgress */
            placeholderProgress,
        )
    }
}
