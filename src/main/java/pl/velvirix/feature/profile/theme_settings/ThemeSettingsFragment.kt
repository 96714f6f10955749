package pl.velvirix.feature.profile.theme_settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment

class ThemeSettingsFragment : BaseComposeFragment() {

    /**
     * Koin resolves this lazily and keeps it across configuration changes.
     */
    private val viewModel by viewModel<ThemeSettingsViewModel>()

    @Composable
    override fun FragmentContent() {
        ThemeSettingsScreen(
            uiState = viewModel.uiState.collectAsState().value,
            onBack = viewModel::onToolbarNavigationClick,
            onSaveThemeChanged = viewModel::onSaveClick,
            onThemeOptionSelected = viewModel::onRadioOptionClick
        )
    }

    override val defaultFlow: cq.b
        get() = viewModel.startAction
}
