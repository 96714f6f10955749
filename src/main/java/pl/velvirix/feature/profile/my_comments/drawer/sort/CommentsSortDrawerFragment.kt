/*
 * Hosts the comments sort drawer: a view-binding header with a title and close button, plus the
 * Compose sort dialog as its content. The sort data arrives as a Parcelable argument set by
 * newInstance. It is read lazily and passed as a parameter when the view model is first created.
 * The Compose content collects the view model's UI state and forwards radio taps to it. On a
 * finish command it posts the selected option through the drawer router under
 * RESULT_SORT_OPTION_KEY and closes. The header binding exists only between onCreateView and
 * onDestroyView.
 */
package pl.velvirix.feature.profile.my_comments.drawer.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import databinding.PromotionCodeDrawerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.feature.base.router.drawer.DrawerContentProvider
import pl.velvirix.feature.profile.ProfileResources
import pl.velvirix.lib_ui_common.extensions.applyTypography
import pl.velvirix.lib_ui_common.extensions.setTextColorRes
import pl.velvirix.lib_ui_common.failViewAccess
import pl.velvirix.lib_ui_common.profile.my_comments.CommentsSortData
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources

class CommentsSortDrawerFragment : BaseDrawerFragment<CommentsSortAction>(), DrawerContentProvider {
    private var _binding: PromotionCodeDrawerBinding? = null
    private val sortDataLazy = lazy {
        // The arguments must hold the sort data under ARG_SORT_DATA; a fragment created without
        // newInstance fails here on first access.
        BundleCompat.getParcelable(requireArguments(), ARG_SORT_DATA, CommentsSortData::class.java)!!
    }
    private val viewModelLazy = viewModel<CommentsSortViewModel> { parametersOf(sortData) }

    private val sortData: CommentsSortData
        get() = sortDataLazy.value
    private val headerBinding: PromotionCodeDrawerBinding
        get() = _binding ?: failViewAccess()
    private val viewModel: CommentsSortViewModel
        get() = viewModelLazy.value

    override fun getContentView(): View = headerBinding.root

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The header is inflated before delegating to the base class, which supplies the returned
        // view; while the binding is null, headerBinding goes to failViewAccess.
        _binding = PromotionCodeDrawerBinding.inflate(layoutInflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Dropping the binding keeps the destroyed view from being retained; any later header
        // access goes to failViewAccess.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    @Composable
    override fun FragmentContent() {
        val uiState = viewModel.uiState().collectAsState()
        CommentsSortDialog(
            uiState = uiState.value,
            onRadioOptionClick = viewModel::selectItem,
            setDialogResult = { key: String, result: Any ->
                drawerRouter.setFragmentResult(key, result)
            },
            close = { drawerRouter.close() },
            clearCommand = viewModel::clearSelection
        )
    }

    private fun setupViews() = with(headerBinding) {
        // The header has no back navigation, so only the close button dismisses the drawer from
        // here.
        back.visibility = View.GONE

        title.applyTypography(XDResources.Typography.FontSizeL)
        title.setTextColorRes(XDResources.Color.Black)
        title.text = getString(ProfileResources.ProfileStringIds.comments_sort_title)

        closeButton.iconName = XDResources.Icon.Exit24
        closeButton.variant = XDIconButton.Variant.Invisible
        closeButton.palette = XDResources.ColorPalette.Neutral
        closeButton.setOnClickListener { drawerRouter.close() }
    }

    companion object {
        private const val ARG_SORT_DATA = "commentsSortData"
        const val RESULT_SORT_OPTION_KEY = "selectedSortOptionResult"

        fun newInstance(sortData: CommentsSortData) =
            CommentsSortDrawerFragment().apply {
                arguments = bundleOf(ARG_SORT_DATA to sortData)
            }
    }
}
