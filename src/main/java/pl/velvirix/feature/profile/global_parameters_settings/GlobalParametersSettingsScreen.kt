/*
 * Draws the settings screen for custom global parameters from a UIState and reports every user
 * action through callbacks without keeping any state of its own. The caller must hand in a new
 * UIState for a change to appear on screen. The master toggle sends the flipped customEnabled
 * flag. Each entry in parametersData is drawn as its name and key followed by a control chosen by
 * its type. A switch sends a Boolean through onValueChanged and a text input sends a String, while
 * the text type is display only.
 */
package pl.velvirix.feature.profile.global_parameters_settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import data.params.CustomGlobalParameter

import pl.velvirix.feature.profile.R
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.ui.InfoBadge
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.XDToggleButton
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer
import pl.velvirix.ui.util.toAnnotatedString

import app.text.empty

/**
 * The only state the screen reads is uiState, so after a callback the caller has to recompose with
 * an updated UIState or the controls will keep showing the old values.
 */
@Composable
fun GlobalParametersSettingsScreen(
    uiState: UIState,
    onToolbarNavigationButtonClick: () -> Unit,
    onEnabledValueChanged: (Boolean) -> Unit,
    onValueChanged: (String, Any) -> Unit
) {
    // The scaffold supplies paddingValues for the toolbar, and the content column applies them so
    // that the list is not drawn under the top bar.
    Scaffold(
        topBar = {
            TitledToolbarDefault(
                title = stringResource(R.string.global_parameters_settings_title),
                navigationIcon = ToolbarNavigationIcon.Back(
                    onClick = onToolbarNavigationButtonClick
                ),
            )
        },
        containerColor = XDThemeValues.color.surface
    ) { paddingValues ->
        val isEnabled = uiState.customEnabled
        // Scrolling is set on the outer column, so the master toggle row scrolls together with the
        // parameter list.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = XDThemeValues.color.background)
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The lambda ignores the value that the toggle passes in and sends the negation of
                // the current flag, so a customEnabled of true emits false.
                XDToggleButton(
                    label = stringResource(R.string.global_parameters_settings_custom_enabled),
                    checked = uiState.customEnabled,
                    onChange = { onEnabledValueChanged.invoke(!uiState.customEnabled) },
                    align = XDToggleButton.Align.Left
                )
            }

            // Parameter list is dimmed according to the custom-parameters switch
            Column(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 4.dp
                    )
                    .alpha(
                        alpha = if (isEnabled) 1F else 0.3F
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The leading divider and spacer make the first entry match the separators drawn
                // after every entry, so each parameter sits between two dividers.
                XDDivider()
                16.dp.spacer()
                // Each entry is laid out as name, 8 dp, key, 8 dp, control, 16 dp, divider, 16 dp.
                // An empty list leaves only the top divider and the trailing 32 dp.
                uiState.parametersData.forEach { parameter ->

                    Text(
                        text = parameter.name,
                        color = XDThemeValues.color.text
                    )

                    8.dp.spacer()

                    Text(
                        text = parameter.key,
                        color = XDThemeValues.color.text
                    )

                    8.dp.spacer()

                    // The control is chosen by parameter.type. The dimming on the enclosing column
                    // is only visual; input is blocked by passing disabled as !isEnabled to each
                    // control.
                    when (parameter.type) {

                        CustomGlobalParameter.ParameterType.SwitchType -> {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                XDIcon(icon = XDResources.Icon.CheckboxSelected24)
                                8.dp.spacer()
                                // The current state comes from parsing parameter.value as a
                                // Boolean, and a tap sends its negation under the parameter key. A
                                // stored "true" therefore sends false.
                                XDToggleButton(
                                    label = empty(),
                                    checked = parameter.value.toBoolean(),
                                    onChange = {
                                        onValueChanged.invoke(
                                            parameter.key,
                                            !parameter.value.toBoolean()
                                        )
                                    },
                                    disabled = !isEnabled,
                                    align = XDToggleButton.Align.Left
                                )
                            }
                        }

                        // The text type has no callback. It shows the name, type, key and value in
                        // one read-only badge, so this type cannot be edited on this screen.
                        CustomGlobalParameter.ParameterType.TextType -> {
                            InfoBadge(
                                text = "name:${parameter.name}/type:${parameter.type}/pref_key:${parameter.key}/prefValue:${parameter.value}",
                                disabled = !isEnabled
                            )
                        }

                        CustomGlobalParameter.ParameterType.InputType -> {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                XDIcon(icon = XDResources.Icon.Pencil24)
                                8.dp.spacer()
                                // Every keystroke sends the full current text as a String under
                                // the parameter key. The field only shows the new text once the
                                // caller feeds it back through uiState.
                                XDTextInput(
                                    modifier = Modifier.fillMaxWidth(),
                                    data = XDTextInput.Data(
                                        text = parameter.value.toAnnotatedString(),
                                        placeholder = empty(),
                                        onValueChange = {
                                            onValueChanged.invoke(
                                                parameter.key,
                                                it.text
                                            )
                                        },
                                        disabled = !isEnabled
                                    )
                                )
                            }
                        }
                    }

                    // The trailing spacing and divider close each entry so that neighbouring
                    // parameters are evenly separated.
                    16.dp.spacer()
                    XDDivider()
                    16.dp.spacer()
                }
                // The extra bottom space keeps the last entry clear of the bottom edge once the
                // list is scrolled to the end.
                32.dp.spacer()
            }
        }
    }
}

@MethodMarker
@Composable
private fun GlobalParametersSettingsScreenPreview() {
    // The preview renders the screen with the custom flag on and a single text-type parameter. All
    // of its callbacks are no-ops, so interacting with it changes nothing.
    GlobalParametersSettingsScreen(
        uiState = UIState(
            true,
            listOf(
                CustomGlobalParameter(
                    "settingKey",
                    "Testowe ustawienie",
                    CustomGlobalParameter.ParameterType.TextType,
                    "asd"
                )
            )
        ),
        onToolbarNavigationButtonClick = {},
        onEnabledValueChanged = {},
        onValueChanged = { _, _ -> }
    )
}
