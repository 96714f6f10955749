/*
 * Shows the product filter screen inside a bottom drawer. It combines a view-binding header with
 * clear-all and close buttons, a footer button that saves, and Compose content drawn from
 * FilterViewModel's uiState. The filter data and the optional banner data travel in the fragment
 * arguments and reach the view model as Koin parameters. Snap positions and the starting position
 * for the drawer are pushed into state flows in onViewCreated. Results from nested list and sort
 * screens come back as fragment results and go to the view model, while the snackbar and footer
 * redraw only when their slice of uiState changes.
 */
package pl.velvirix.ui.feature.products.filter.main_filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import databinding.FragmentFilterBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.R
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.feature.base.router.drawer.DrawerContentProvider
import pl.velvirix.feature.base.router.drawer.DrawerStateSource
import pl.velvirix.feature.base.router.drawer.DrawerViewProvider
import pl.velvirix.lib_ui_common.products.common.EvdaLiaBannerData
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.lib_ui_common.products.filter.filter_list.FilterListResult
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.lib_ui_common.util.KeyboardHelper
import pl.velvirix.lib_ui_common.failViewAccess
import pl.velvirix.ui.XDBottomDrawer
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.feature.products.filter.common.FilterFooterButton

internal class FilterFragment : BaseDrawerFragment<FilterRoutes>(), DrawerViewProvider, DrawerContentProvider, DrawerStateSource {

    private var filterBinding: FragmentFilterBinding? = null

    /**
     * The binding exists only between onCreateView and onDestroyView, and requireFooterButton
     * below follows the same lifetime. Access outside that window goes to failViewAccess instead
     * of returning null.
     */
    private val requireBinding: FragmentFilterBinding
        get() = filterBinding ?: failViewAccess()

    private var footerButton: FilterFooterButton? = null

    private val requireFooterButton: FilterFooterButton
        get() = footerButton ?: failViewAccess()

    /**
     * The current snackbar is kept so it can be dismissed before a new message is shown and when
     * the view is destroyed.
     */
    private var snackbar: Snackbar? = null

    /**
     * The arguments are read lazily on first access, and the view model factory is one of those
     * readers. The non-null assertion makes FilterData a precondition: newInstance always stores
     * it, but a fragment built without those arguments throws here.
     */
    private val filterData by lazy { BundleCompat.getParcelable(requireArguments(), FILTER_DATA_KEY, FilterData::class.java)!! }

    /**
     * This may be null, because newInstance accepts a null banner and bundleOf stores it as null.
     */
    private val evdaLiaBannerData by lazy {
        BundleCompat.getParcelable(requireArguments(), VIRTUAL_ASSISTANT_BANNER_DATA_KEY, EvdaLiaBannerData::class.java)
    }

    /**
     * Both flows start as null and are filled in onViewCreated, so a collector first sees null and
     * then the real positions.
     */
    private val drawerStatesMutableFlow: MutableStateFlow<List<XDBottomDrawer.Position>?> = MutableStateFlow(null)

    private val drawerStateMutableFlow: MutableStateFlow<XDBottomDrawer.Position?> = MutableStateFlow(null)

    private val drawerStatesReadOnlyFlow: StateFlow<List<XDBottomDrawer.Position>?> = drawerStatesMutableFlow.asStateFlow()

    private val drawerStateReadOnlyFlow: StateFlow<XDBottomDrawer.Position?> = drawerStateMutableFlow.asStateFlow()

    /**
     * This flow emits the collapsed position once and never changes.
     */
    private val drawerHeightFlow: Flow<XDBottomDrawer.Position?> = flowOf(COLLAPSED_STATE)

    /**
     * The filter data and banner data are passed in that order to the view model's definition.
     */
    private val viewModel by viewModel<FilterViewModel> { parametersOf(filterData, evdaLiaBannerData) }

    @Composable
    override fun FragmentContent() {
        // collectAsState makes FilterDialog recompose on every new uiState value.
        val uiState by viewModel.uiState.collectAsState()
        // Most callbacks go straight to the view model. Closing with a result and pushing a new
        // route go through drawerRouter instead.
        FilterDialog(
            uiState = uiState,
            openEvdaLia = viewModel::openEvdaLia,
            onFilterNodeClick = viewModel::onFilterItemClick,
            onFilterRangeValueChange = viewModel::applyRange,
            onFilterInfoIconClick = viewModel::navigateToFeatureDescription,
            onFilterToggleClick = viewModel::applyToggle,
            closeWithResult = { key, data -> drawerRouter.closeWithResult(key, data) },
            navigateTo = { route -> drawerRouter.push(route) },
            clearCommand = viewModel::clearPendingEffect,
        )
    }

    override fun getContentView(): View {
        return requireBinding.root
    }

    override fun getFooterView(): View {
        return requireFooterButton
    }

    override val state: Flow<List<XDBottomDrawer.Position>?>
        get() = drawerStatesReadOnlyFlow

    override val events: Flow<XDBottomDrawer.Position?>
        get() = drawerHeightFlow

    override val results: Flow<XDBottomDrawer.Position?>
        get() = drawerStateReadOnlyFlow

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Both views are created before delegating to the base class, which supplies the returned
        // view.
        filterBinding = FragmentFilterBinding.inflate(layoutInflater, container, false)
        footerButton = FilterFooterButton(requireContext())
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Both views are dropped here so the fragment holds no views after this point. Later use
        // of requireBinding or requireFooterButton goes to failViewAccess.
        filterBinding = null
        footerButton = null
        // The snackbar is attached to the view being torn down, so it is dismissed along with it.
        snackbar?.dismiss()
        snackbar = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The current screen is refreshed on every resume, including when the user comes back from
        // a nested drawer screen.
        viewModel.refreshCurrentScreen()
    }

    override fun onStop() {
        // The keyboard is hidden before stopping so it does not stay open after the fragment
        // leaves the screen.
        KeyboardHelper.hideSoftInput(requireActivity())
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The result listeners are registered again for each new view.
        setupListeners()
        with(requireBinding) {
            clearAllButton.apply {
                variant = XDButton.Variant.Invisible
                text = this@FilterFragment.getString(R.string.label_filter_clear_all)
                setOnClickListener { viewModel.resetFilters() }
                isVisible = true
            }
            closeButton.apply {
                iconName = XDResources.Icon.Exit24
                variant = XDIconButton.Variant.Invisible
                palette = XDResources.ColorPalette.Neutral
                setOnClickListener { drawerRouter.close() }
                isVisible = true
            }
        }
        requireFooterButton.setOnClickListener { viewModel.saveFilters() }
        // The drawer snaps between the collapsed and the fully expanded height and opens expanded.
        drawerStatesMutableFlow.update { listOf(COLLAPSED_STATE, EXPANDED_STATE) }
        drawerStateMutableFlow.update { EXPANDED_STATE }
        // The snackbar logic runs only when uiMessage actually changes. A null message just
        // dismisses the previous snackbar and leaves the field null. onUIMessageHandled lets the
        // snackbar ask the view model to clear the error.
        viewModel.uiState.map { it.uiMessage }.distinctUntilChanged().bind { message ->
            snackbar?.dismiss()
            snackbar =
                message?.let {
                    it.showSnackbar(view = requireView(), onUIMessageHandled = { viewModel.clearError() })
                }
        }
        observeFooterState()
    }

    private fun setupListeners() {
        // These keys must match the ones used by the screens that send results back. The list
        // result carries the feature, its checked value tags and its range.
        this.getFragmentResult<FilterListResult>(key = "FilterListResult") { result ->
            viewModel.applyListFeature(result.filterListFeature, result.checkedValueTags, result.featureRange)
        }

        this.getFragmentResult<String>(key = "selectedSortOptionKey") { key ->
            viewModel.applySort(key)
        }
    }

    /**
     * distinctUntilChanged keeps the footer from being redrawn when only other parts of uiState
     * change. The title is resolved with the button's own context.
     */
    private fun observeFooterState() {
        viewModel.uiState
            .map { it.footerState }
            .distinctUntilChanged()
            .bind { footerState ->
                with(requireFooterButton) {
                    setTitle(footerState.title.resolve(context))
                    loading = footerState.loading
                    setEnabled(footerState.enabled)
                }
            }
    }

    companion object {
        private const val FILTER_DATA_KEY = "filterDataKey"
        private const val VIRTUAL_ASSISTANT_BANNER_DATA_KEY = "evdaLiaBannerDataKey"

        /**
         * Positions are percentages of the available height, so 0f is fully collapsed and 100f is
         * fully expanded.
         */
        private val COLLAPSED_STATE = XDBottomDrawer.Position.RelativeSize(percentSize = 0f)
        private val EXPANDED_STATE = XDBottomDrawer.Position.RelativeSize(percentSize = 100f)

        /**
         * Builds the fragment with the argument bundle that the lazy properties above read.
         */
        fun newInstance(
            filterData: FilterData,
            evdaLiaBannerData: EvdaLiaBannerData?,
        ) = FilterFragment().apply {
            arguments =
                bundleOf(
                    FILTER_DATA_KEY to filterData,
                    VIRTUAL_ASSISTANT_BANNER_DATA_KEY to evdaLiaBannerData,
                )
        }
    }
}
