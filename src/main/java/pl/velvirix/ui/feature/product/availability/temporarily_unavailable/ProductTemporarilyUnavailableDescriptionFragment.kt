/*
 * Shows a Compose screen driven by a view model. The view model is built through Koin with the
 * navigation argument's viewModelParameter. The screen renders the view model's collected uiState
 * and passes each user event and onResume to a matching view model method.
 */
package pl.velvirix.ui.feature.product.availability.temporarily_unavailable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseFragment

class ProductTemporarilyUnavailableDescriptionFragment : BaseFragment() {
  private val navArgs by navArgs<ProductTemporarilyUnavailableDescriptionFragmentArgs>()

  /**
   * The delegate is lazy, so navArgs are read only when the view model is first accessed.
   */
  private val viewModel by viewModel<ProductTemporarilyUnavailableDescriptionViewModel>(
    parameters = {
      parametersOf(navArgs.viewModelParameter)
    }
  )

  /**
   * collectAsState recomposes the screen whenever uiState emits.
   */
  @Composable
  override fun FragmentContent() = ProductTemporarilyUnavailableDescriptionScreen(
    uiState = viewModel.uiState.collectAsState().value,
    onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
    onNotifyButtonClick = viewModel::onNotifyButtonClick,
    onCheckboxClick = viewModel::onCheckboxClick,
    onCheckboxInfoButtonClick = viewModel::onCheckboxInfoButtonClick,
    onNavigationItemClick = viewModel::onNavigationItemClick,
    onEmailChange = viewModel::onEmailChange,
    onEmailFocusChange = viewModel::onEmailFocusChange,
    onPhoneNumberChange = viewModel::onPhoneNumberChange,
    onPhoneNumberFocusChange = viewModel::onPhoneNumberFocusChange,
    onUIMessageCleared = viewModel::clearUIMessage,
    onCommandCleared = viewModel::clearCommand,
    onDialogDismissed = viewModel::onDialogDismissed,
    onResume = viewModel::onResume,
  )

  /**
   * A custom getter, so the toolbar model is fetched from the view model on every access and never
   * cached here.
   */
  override val toolbarModel get() = viewModel.toolbarModel()
}
