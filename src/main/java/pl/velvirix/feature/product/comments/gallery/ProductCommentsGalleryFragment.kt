/*
 * Shows the comments gallery screen in a fragment whose view model is built from the navigation
 * arguments. Compose collects the view model's uiState and passes it to
 * ProductCommentsGalleryScreen, with each screen callback bound to a view model method. The view
 * model's commands feed defaultFlow, and navigator emits one TabBarVisibilityChange built with two
 * false flags.
 */
package pl.velvirix.feature.product.comments.gallery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import app.tabbar.TabBarVisibilityChange

class ProductCommentsGalleryFragment : BaseComposeFragment() {

  private val navArgs by navArgs<ProductCommentsGalleryFragmentArgs>()
  private val viewModel by viewModel<ProductCommentsGalleryViewModel> {
    // Koin passes these by position, so their order must match the view model's definition;
    // navArgs is read when viewModel is first accessed.
    parametersOf(navArgs.initialPhotoUrl, navArgs.productId)
  }

  override val defaultFlow get() = viewModel.commands
  override val navigator get() = flowOf(TabBarVisibilityChange(false, false))

  @Composable
  override fun FragmentContent() {
    // Each new uiState value recomposes the screen.
    val state by viewModel.uiState.collectAsState()
    ProductCommentsGalleryScreen(
      uiState = state,
      onExpandClick = viewModel::toggleCommentSelection,
      onUpClick = viewModel::onVoteUpClick,
      onDownClick = viewModel::onVoteDownClick,
      onTogglePhotoOverlayVisibility = viewModel::togglePhotoOverlay,
      onCloseButtonClick = viewModel::onBackPressed,
      onClearUiMessage = viewModel::dismissUiMessage,
      onCommandHandled = viewModel::clearAction,
      onSnapPositionChange = viewModel::onPhotoIndexChanged,
      onResume = viewModel::onUserPhotoGalleryClick
    )
  }
}
