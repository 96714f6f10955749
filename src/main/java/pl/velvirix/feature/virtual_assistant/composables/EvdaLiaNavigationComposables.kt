/*
 * Builds the bottom navigation bar of the assistant flow from the current EvdaLiaState. The bar
 * holds a divider, a row with an optional back button and a main action button, and a centred hint
 * on Idle. Nothing is drawn for Initial or Recommendations. Clicks change no state here: both
 * callbacks receive the state that was on screen, and the caller decides the next step.
 */
package pl.velvirix.feature.virtual_assistant.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.evdalia.state.EvdaLiaState
import pl.velvirix.feature.virtual_assistant.R
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.ThemePreview

@Composable
fun EvdaLiaNavigationSection(
    state: EvdaLiaState,
    isMainActionEnabled: Boolean,
    onMainActionClick: (EvdaLiaState) -> Unit,
    onBackClick: (EvdaLiaState) -> Unit,
) {
    // Label resource for the main button: Idle reads start and any Question reads next. Every
    // other state yields null, which the button below turns into an empty label.
    val mainButtonText = when (state) {
        EvdaLiaState.Idle -> R.string.virtual_assistant_start
        is EvdaLiaState.Question -> R.string.virtual_assistant_next
        else -> null
    }

    val isInitial = state is EvdaLiaState.Initial
    val isIdle = state is EvdaLiaState.Idle
    val isQuestion = state is EvdaLiaState.Question
    val isRecommendations = state is EvdaLiaState.Recommendations

    // No navigation on the initial and recommendations screens
    if (!isInitial && !isRecommendations) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            XDDivider()

            XDSpacer(16.dp)

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The back button appears only from the second question on, so the first question
                // offers no way back from this bar.
                if (isQuestion && !state.isFirstQuestion) {
                    XDButton(
                        text = stringResource(R.string.virtual_assistant_back),
                        onClick = { onBackClick(state) },
                        modifier = Modifier
                            .wrapContentWidth()
                            .weight(0.3f),
                        variant = XDButton.Variant.Invisible,
                        palette = XDThemeValues.colorPalette.brand,
                        size = XDButton.Size.L,
                        icon = XDResources.Icon.ArrowBack24,
                        iconPosition = XDButton.IconPosition.Left,
                    )
                }

                XDButton(
                    text = mainButtonText?.let { stringResource(it) } ?: "",
                    onClick = { onMainActionClick(state) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(
                            if (isQuestion) {
                                // With the back button present the weights are 0.7 here and 0.3 on
                                // back. The space left after the 8.dp gap splits 7 to 3: on 308.dp
                                // of row width, 300.dp remain, so this button gets 210.dp and back
                                // gets 90.dp. On the first question this button alone takes weight
                                // 1, the full width.
                                if (state.isFirstQuestion) Modifier.weight(1f) else Modifier.weight(0.7f)
                            } else {
                                Modifier
                            },
                        ),
                    variant = XDButton.Variant.Primary,
                    size = XDButton.Size.L,
                    icon = XDResources.Icon.ArrowRight24,
                    iconPosition = if (isQuestion) {
                        XDButton.IconPosition.Right
                    } else {
                        XDButton.IconPosition.None
                    },
                    palette = XDThemeValues.colorPalette.brand,
                    // Also disabled while a question has neither a selected answer nor a valid custom answer
                    isLoading = false,
                    isDisabled = !isMainActionEnabled || (isQuestion && state.selectedAnswerIds.isEmpty() &&
                        (state.priceInputData.text.text.isEmpty() || state.priceInputData.error != null)),
                )
            }

            // Idle gets a tighter 12.dp gap because the hint text and its own 16.dp spacer follow.
            XDSpacer(if (isIdle) 12.dp else 16.dp)

            if (isIdle) {
                Text(
                    text = stringResource(R.string.virtual_assistant_idle_hint),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    color = XDThemeValues.color.accent,
                    style = XDThemeValues.typography.caption,
                )

                XDSpacer(16.dp)
            }
        }
    }
}

@ThemePreview
@Composable
private fun EvdaLiaNavigationSectionPreview(
    flowState: EvdaLiaState,
) {
    // The preview takes flowState as a parameter. isMainActionEnabled is false, so the main button
    // renders disabled.
    EvdaLiaNavigationSection(
        state = flowState,
        isMainActionEnabled = false,
        onMainActionClick = {},
        onBackClick = {},
    )
}
