/*
 * Draws a scrollable Compose settings screen from the view model's state: a master toggle at the
 * top, then one block for each entry in state.settings, whose control depends on the entry's i()
 * value. The screen holds no state of its own apart from scroll position, and every user action
 * goes back to the view model through setCustomParamsEnabled, saveParameter or navigateBack. The
 * view model then publishes new state, which collectAsState turns into a recomposition. When the
 * master flag is off, the whole list is dimmed and each per-entry control gets enabled = false. A
 * preview feeds a fixed state through the same renderSettings path.
 */
package pl.velvirix.ui.feature.global_parameters_settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.microsoft.clarity.y20.h0
import com.microsoft.clarity.z60.a
import com.microsoft.clarity.z60.j0
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.R
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.ui.Divider
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDToggleButton
import pl.velvirix.ui.XDTextField
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDText

/**
 * The fragment only wires the view model to the composables; all data and decisions come from
 * GlobalParametersSettingsState.
 */
class GlobalParametersSettingsFragment : BaseComposeFragment() {

    /**
     * The getter runs on each access, so it can refer to viewModel even though that property is
     * declared below it.
     */
    override val toolbarState: com.microsoft.clarity.qv.b
        get() = viewModel.toolbarState

    /**
     * The Koin viewModel() delegate resolves lazily on first access, giving the fragment-scoped
     * instance.
     */
    private val viewModel: GlobalParametersSettingsViewModel by viewModel()

    @Composable
    override fun renderFragment() {
        renderViewModelContent()
    }

    @Composable
    fun renderViewModelContent() {
        // collectAsState subscribes to the state flow, so each new emission recomposes everything
        // below with the new value.
        val state by viewModel.state.collectAsState()
        renderSettings(state)
    }

    @Composable
    private fun renderSettings(state: GlobalParametersSettingsState) {
        Scaffold(
            topBar = {
                com.microsoft.clarity.y20.c(
                    stringResource(R.string.dev_settings_global_parameters),
                    navigation = h0.a { viewModel.navigateBack() }
                )
            },
            containerColor = j0.b().E()
        ) {
            // Because padding(it) follows verticalScroll, the scaffold's inner padding sits inside
            // the scrolled content and scrolls with it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(it),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(j0.b().k())
                        .padding(vertical = 16.dp),
                ) {
                    // The callback ignores the value the toggle reports and sends the negation of
                    // the state this frame was drawn with. For example, drawn with true, a tap
                    // sends false.
                    XDToggleButton(
                        text = stringResource(R.string.dev_settings_global_parameters_override_flags),
                        checked = state.isCustomParamsEnabled,
                        align = XDToggleButton.Align.Left,
                        onCheckedChange = {
                            viewModel.setCustomParamsEnabled(!state.isCustomParamsEnabled)
                        }
                    )
                }
                // Read once per recomposition and shared by all entries, so flipping the master
                // toggle re-enables or disables every control together.
                val enabled = state.isCustomParamsEnabled
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 0.dp, end = 4.dp, bottom = 0.dp)
                        .alpha(alpha = if (enabled) 1.0f else .3f),
                ) {
                    Divider()
                    a(16.dp)

                    // Entries render in list order. An empty list leaves only the top divider, the
                    // 16dp spacing and the final 32dp spacing.
                    state.settings.forEach { setting ->
                        Text(text = setting.h(), color = j0.b().j())
                        a(8.dp)
                        Text(text = setting.g(), color = j0.b().j())
                        a(8.dp)
                        // The branch is chosen by comparing setting.i() with three constants. A
                        // value matching none of them hits else and draws no control, but the
                        // entry still gets its two texts and the trailing spacing and divider.
                        when (setting.i()) {
                            // boolean parameter
                            com.microsoft.clarity.cb0.a.a.b -> {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start
                                ) {
                                    XDIcon(
                                        icon = XDResources.Icon.CheckboxSelected24,
                                    )
                                    a(8.dp)
                                    // String.toBoolean() is true only for "true" in any letter
                                    // case, so "1" or "yes" shows unchecked. A tap saves the
                                    // negation under setting.g(): with j() equal to "TRUE" the
                                    // toggle shows checked, and a tap saves false.
                                    XDToggleButton(
                                        text = com.microsoft.clarity.p20.b(),
                                        checked = setting.j().toBoolean(),
                                        align = XDToggleButton.Align.Left,
                                        enabled = enabled,
                                        onCheckedChange = {
                                            viewModel.saveParameter(
                                                setting.g(),
                                                !setting.j().toBoolean()
                                            )
                                        },
                                    )
                                }
                            }
                            // text parameter
                            com.microsoft.clarity.cb0.a.a.a -> {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start
                                ) {
                                    XDIcon(
                                        icon = XDResources.Icon.Pencil24,
                                    )
                                    a(8.dp)
                                    // Each text change calls saveParameter with setting.g() and
                                    // the field's whole current text, not just the changed
                                    // characters.
                                    XDTextField(
                                        modifier = Modifier.fillMaxWidth(),
                                        data = XDTextInput.Data(
                                            com.microsoft.clarity.cg0.a(setting.j()),
                                            com.microsoft.clarity.p20.b(),
                                            onTextChanged = { str ->
                                                viewModel.saveParameter(setting.g(), str.text)
                                            },
                                            enabled = enabled,
                                        ),
                                    )
                                }
                            }

                            // any other parameter type is only described as text
                            com.microsoft.clarity.cb0.a.a.c -> {
                                // This branch only displays the entry's four accessor values in
                                // one line and offers no way to edit them.
                                XDText(
                                    "name:${setting.h()}/type:${setting.i()}/pref_key:${setting.g()}/prefValue:${setting.j()}",
                                    enabled = enabled
                                )
                            }

                            else -> {}
                        }
                        // The closing spacing and divider run for every entry, whichever branch
                        // was taken.
                        a(16.dp)
                        Divider()
                        a(16.dp)
                    }
                    a(32.dp)
                }
            }
        }
    }

    @com.microsoft.clarity.a70.n
    @Composable
    private fun renderPreview() {
        // The preview sets the flag to true so the list draws at full opacity, and its single
        // entry uses the c constant, so it exercises only the plain-text branch.
        renderSettings(
            GlobalParametersSettingsState(
                isCustomParamsEnabled = true,
                settings = listOf(
                    com.microsoft.clarity.cb0.a(
                        "settingKey",
                        "Testowe ustawienie",
                        com.microsoft.clarity.cb0.a.a.c,
                        "asd"
                    )
                )
            )
        )
    }
}
