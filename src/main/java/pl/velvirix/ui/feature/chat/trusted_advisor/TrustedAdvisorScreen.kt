/*
 * Renders a full-screen prompt asking whether the user wants a trusted advisor and, once answered,
 * offers a way back. It is stateless: everything shown comes from TrustedAdvisorUIState, and every
 * click goes to a lambda the caller supplies. The questionnaireAnswered flag picks between a
 * yes/no button pair and an answered message with a back button. The onResume lambda is handed to
 * ComposableLifecycle, and the preview builds the unanswered state.
 */
package pl.velvirix.ui.feature.chat.trusted_advisor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.ui.InfoBadge
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDInfoBadge
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.ThemePreview

/**
 * Only uiState.questionnaireAnswered is read here, and onBackClick is wired both to the toolbar
 * back icon and to the button shown after answering, so both routes reach the same handler.
 */
@Composable
internal fun TrustedAdvisorScreen(
    uiState: TrustedAdvisorUIState,
    onBackClick: () -> Unit,
    onAdvisorYesClick: () -> Unit,
    onAdvisorNoClick: () -> Unit,
    onResume: () -> Unit,
) {
    // Scaffold provides paddingValues for the toolbar, and the Box applies them after background,
    // so the background colour fills the whole Box while its content starts below the bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = stringResource(R.string.trusted_advisor_title),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onBackClick),
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(XDThemeValues.color.background)
                .padding(paddingValues),
            contentAlignment = Alignment.Center,
        ) {
            // This image is drawn first inside the Box, so it sits behind the Column. The 0.5
            // alpha halves its opacity so the text and buttons on top stay readable, and the null
            // contentDescription keeps it out of accessibility announcements.
            Image(
                painter = painterResource(R.drawable.chat_picker_background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize().alpha(0.5f),
            )

            // The Column is centred by the Box and by its own arrangement, and the 32 dp padding
            // applies on every side, so buttons that fill the width still keep 32 dp from the
            // screen edges.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                Image(
                    painter = painterResource(R.drawable.trusted_advisor),
                    contentDescription = null,
                    modifier = Modifier.size(100.dp),
                )

                VerticalSpacer(24.dp)

                InfoBadge(
                    text = stringResource(R.string.trusted_advisor_badge_title),
                    size = XDInfoBadge.Size.M,
                    variant = XDInfoBadge.Variant.Filled,
                    palette = XDInfoBadge.Palette.Info,
                )

                VerticalSpacer(8.dp)

                Text(
                    text = stringResource(R.string.trusted_advisor_questionnaire_description),
                    color = XDThemeValues.color.text,
                    style = XDThemeValues.typography.body,
                )

                VerticalSpacer(24.dp)

                // Until the flag is true, both answer buttons are shown. Once it turns true, the
                // same spot shows the answered title and a back action instead, so the answer
                // buttons are no longer reachable on this screen.
                if (!uiState.questionnaireAnswered) {
                    Text(
                        text = stringResource(R.string.trusted_advisor_questionnaire_title),
                        color = XDThemeValues.color.text,
                        fontWeight = FontWeight.Bold,
                        style = XDThemeValues.typography.body,
                    )

                    VerticalSpacer(16.dp)

                    XDButton(
                        onClick = onAdvisorYesClick,
                        text = stringResource(R.string.trusted_advisor_answer_yes),
                        palette = XDThemeValues.colorPalette.brand,
                        variant = XDButton.Variant.Secondary,
                        modifier = Modifier.Companion.fillMaxWidth(),
                    )

                    VerticalSpacer(12.dp)

                    XDButton(
                        onClick = onAdvisorNoClick,
                        text = stringResource(R.string.trusted_advisor_answer_no),
                        palette = XDThemeValues.colorPalette.brand,
                        variant = XDButton.Variant.Secondary,
                        modifier = Modifier.Companion.fillMaxWidth(),
                    )
                } else {
                    Text(
                        text = stringResource(R.string.trusted_advisor_questionnaire_answered_title),
                        color = XDThemeValues.color.text,
                        fontWeight = FontWeight.Bold,
                        style = XDThemeValues.typography.body,
                    )

                    VerticalSpacer(16.dp)

                    // This button reuses onBackClick rather than a separate callback, with a left
                    // arrow icon placed before the text.
                    XDButton(
                        onClick = onBackClick,
                        text = stringResource(R.string.trusted_advisor_questionnaire_answered_action),
                        palette = XDThemeValues.colorPalette.brand,
                        variant = XDButton.Variant.Secondary,
                        modifier = Modifier.Companion.fillMaxWidth(),
                        iconPosition = XDButton.IconPosition.Left,
                        icon = XDResources.Icon.ArrowLeft24
                    )
                }
            }
        }
    }

    // This call sits outside the Scaffold content, so registering onResume does not depend on
    // which questionnaire branch is currently shown.
    ComposableLifecycle(onResume = onResume)
}

@Composable
@ThemePreview
private fun TrustedAdvisorScreenPreview() {
    // The preview uses an unanswered, non-loading state so it shows the yes/no buttons, and every
    // callback is a no-op.
    TrustedAdvisorScreen(
        uiState = TrustedAdvisorUIState(
            questionnaireAnswered = false,
            loading = false,
        ),
        onBackClick = {},
        onAdvisorYesClick = {},
        onAdvisorNoClick = {},
        onResume = {},
    )
}
