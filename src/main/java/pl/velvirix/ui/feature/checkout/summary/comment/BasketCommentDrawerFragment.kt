/*
 * Shows a drawer for editing a basket comment, drawn as a Compose dialog and driven by a Koin view
 * model. newInstance puts the starting comment into the fragment arguments. The first access to
 * the view model reads that comment and passes it to the model's constructor. The dialog gets the
 * collected UI state and the view model's callbacks, and closing goes through drawerRouter.
 */
package pl.velvirix.ui.feature.checkout.summary.comment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment

class BasketCommentDrawerFragment : BaseDrawerFragment<CommentState>() {

    private val initialComment: String by lazy {
        // The non-null assertion throws if the fragment was created without newInstance or the
        // argument is null.
        requireArguments().getString(ARG_KEY)!!
    }

    /**
     * The view model is built lazily, so the arguments must already be attached when it is first
     * used.
     */
    private val viewModel: BasketCommentViewModel by viewModel {
        parametersOf(initialComment)
    }

    @Composable
    override fun FragmentContent() = BasketCommentDialog(
        uiState = viewModel.uiState.collectAsState().value,
        onCloseClick = viewModel::onCloseClick,
        onCommentChange = viewModel::onCommentChange,
        onSecondaryActionClick = viewModel::onSecondaryActionClick,
        onAddCommentClick = viewModel::onAddCommentClick,
        onClose = { drawerRouter.close() },
        onCloseWithResult = { key, result -> drawerRouter.closeWithResult(key, result) },
        clearCommand = viewModel::clearCommand
    )

    companion object {
        private const val ARG_KEY = "argsKey"

        // This is the only shown place that sets ARG_KEY, so create the fragment here rather than
        // with its constructor.
        fun newInstance(initialComment: String) = BasketCommentDrawerFragment().apply {
            arguments = bundleOf(
                ARG_KEY to initialComment
            )
        }
    }
}
