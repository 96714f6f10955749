/*
 * Shows the edit-profile dialog inside a drawer fragment, passing it the view model's UI state.
 * Field edits, focus changes, save, message clearing and command handling are all bound to
 * view-model methods. The onClose callback bypasses the view model and closes the drawer through
 * the inherited drawerRouter.
 */
package pl.velvirix.feature.profile.edit_profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment

public class EditProfileDialogFragment: BaseDrawerFragment<EditProfileRoute>() {

	private val viewModel: EditProfileViewModel by viewModel()

	@Composable
	override fun FragmentContent() {
		// collectAsState is not lifecycle-aware, so the state keeps being collected while the
		// composition is alive, including when the fragment is stopped.
		val uiState by viewModel.uiState.collectAsState()
		EditProfileDialog(
			uiState = uiState,
			onCloseClick = viewModel::emitClose,
			onFirstNameChange = viewModel::onFirstNameChanged,
			onFirstNameFocusChange = viewModel::onFirstNameFocusChanged,
			onLastNameChange = viewModel::onLastNameChanged,
			onLastNameFocusChange = viewModel::onLastNameFocusChanged,
			onPhoneChange = viewModel::onPhoneChanged,
			onPhoneFocusChange = viewModel::onPhoneFocusChanged,
			onSave = viewModel::onSubmitClicked,
			clearUIMessage = viewModel::clearErrorState,
			onClose = { drawerRouter.close() },
			onCommandHandled = viewModel::clearPendingEvent,
			onResume = viewModel::onCloseScreen,
		)
	}
}
