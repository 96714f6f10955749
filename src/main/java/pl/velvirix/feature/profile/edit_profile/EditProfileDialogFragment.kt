package pl.velvirix.feature.profile.edit_profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment

public class EditProfileDialogFragment: BaseDrawerFragment<EditProfileRoute>() {

	/**
	 * Koin supplies this view model, scoped to this fragment.
	 */
	private val viewModel: EditProfileViewModel by viewModel()

	@Composable
	override fun FragmentContent() {
		// collectAsState keeps collecting while composed, even when the lifecycle is stopped.
		val uiState by viewModel.uiState.collectAsState()
		// Dismissing after navigation closes the drawer host directly, bypassing the view model.
		EditProfileDialog(
			uiState = uiState,
			onCloseClicked = viewModel::onClose,
			onFirstNameChanged = viewModel::onFirstNameChange,
			onFirstNameFocusChanged = viewModel::onFirstNameFocusChange,
			onLastNameChanged = viewModel::onLastNameChange,
			onLastNameFocusChanged = viewModel::onLastNameFocusChange,
			onPhoneChanged = viewModel::onPhoneChange,
			onPhoneFocusChanged = viewModel::onPhoneFocusChange,
			onSubmitClicked = viewModel::onSave,
			onErrorDismiss = viewModel::clearUIMessage,
			onNavigationDismiss = { drawerHost.close() },
			onCommandHandled = viewModel::onCommandHandled,
			onResume = viewModel::onResume,
		)
	}
}
