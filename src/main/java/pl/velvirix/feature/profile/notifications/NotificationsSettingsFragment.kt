/*
 * Shows the notification settings Compose screen, passing it the view model's current UI state and
 * wiring each screen callback to a view model method; the base fragment receives the view model's
 * commands and a fixed tab bar change.
 */
package pl.velvirix.feature.profile.notifications

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment
import app.tabbar.TabBarVisibilityChange

class NotificationsSettingsFragment : BaseComposeFragment() {
	private val viewModel: NotificationsSettingsViewModel by viewModel()

	override val defaultFlow
		get() = viewModel.commands

	/**
	 * Builds a new one-item flow on each read, emitting only TabBarVisibilityChange(false, false).
	 */
	override val navigator
		get() = flowOf(TabBarVisibilityChange(false, false))

	/**
	 * Reading value during composition makes FragmentContent recompose whenever the collected UI
	 * state changes.
	 */
	private fun State<NotificationsSettingsUIState>.unwrap() = value

	@Composable
	override fun FragmentContent() {

		NotificationsSettingsScreen(
			uiState = viewModel.uiState.collectAsState().unwrap(),
			onToolbarNavigationIconClick = viewModel::onBackPressed,
			onSave = viewModel::onSaveClick,
			onProfileSectionItemClick = viewModel::onItemClick,
			clearUiMessage = viewModel::clearUiMessage,
			onResume = viewModel::openNotificationSettings,
		)
	}
}
