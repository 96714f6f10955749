/*
 * Shows a filter list inside a bottom drawer: the header and the footer button are classic Views,
 * while the list body is Compose content driven by FilterListViewModel. The arguments bundle,
 * filled by newInstance, carries the list data and an initial-route flag, both read lazily. That
 * flag picks which header button shows and how far the drawer expands. onViewCreated fills the
 * position flows behind state and results, which start as None, and binds the header action button
 * to the view model's header state.
 */
package pl.velvirix.ui.feature.products.filter.filter_list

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
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import binding.FilterListBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.R
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.feature.base.router.drawer.DrawerContentProvider
import pl.velvirix.feature.base.router.drawer.DrawerStateSource
import pl.velvirix.feature.base.router.drawer.DrawerViewProvider
import pl.velvirix.lib_common.filterSome
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.ui.XDBottomDrawer.Position as BottomDrawerPosition
import pl.velvirix.ui.XDBottomDrawer.Position.ContentSize
import pl.velvirix.ui.XDBottomDrawer.Position.RelativeSize
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.widget.FooterButton

/**
 * Acts as its own drawer content, view and state source, so it supplies both the drawer's views
 * and its position flows.
 */
internal class FilterListFragment : BaseDrawerFragment<FilterRoutes>(),
    DrawerContentProvider,
    DrawerViewProvider,
    DrawerStateSource {

    private var headerBinding: FilterListBinding? = null
    private var footerView: View? = null

    /**
     * Throws if the fragment has no arguments or the bundle lacks the data, so instances must come
     * from newInstance.
     */
    private val filterListData by lazy {
        BundleCompat.getParcelable(
            requireArguments(),
            FILTER_LIST_DATA_KEY,
            FilterRoutes.FilterList.Data::class.java,
        )!!
    }
    private val isInitialRoute by lazy { requireArguments().getBoolean(IS_INITIAL_ROUTE_KEY) }
    /**
     * On the initial route the drawer fits its content; on a route pushed on top it takes
     * RelativeSize(100f).
     */
    private val expandedPosition: BottomDrawerPosition by lazy {
        if (isInitialRoute) ContentSize else RelativeSize(100f)
    }

    /**
     * Both flows hold None until onViewCreated sets them, so nothing is published before the view
     * exists.
     */
    private val positionsFlow: MutableStateFlow<Optional<List<BottomDrawerPosition>>> =
        MutableStateFlow(None)
    private val expandedFlow: MutableStateFlow<Optional<BottomDrawerPosition>> =
        MutableStateFlow(None)
    override val state: Flow<Any?> = positionsFlow.filterSome()
    override val results: Flow<Any?> = expandedFlow.filterSome()
    /**
     * Emits a single ZERO_SIZE position.
     */
    override val events: Flow<BottomDrawerPosition> = flowOf(ZERO_SIZE)

    /**
     * Built lazily from the argument data on first access, such as a footer click or
     * onViewCreated.
     */
    private val viewModel: FilterListViewModel by viewModel {
        parametersOf(
            filterListData.filterListFeature,
            filterListData.checkedValueIds,
        )
    }
    /**
     * Fails with a named error outside the span between onCreateView and onDestroyView.
     */
    private val listBinding
        get() = checkNotNull(headerBinding) {
            "${FilterListFragment::class.java.simpleName}: Cannot access header view before view creation or after view removal."
        }

    /**
     * Throws if asked for before onCreateView or after onDestroyView, because the view is only
     * kept in between.
     */
    override fun getFooterView(): View = footerView!!

    override fun getContentView(): View = listBinding.root

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Both views are built before delegating to super.onCreateView, so getContentView and
        // getFooterView can return them from then on.
        headerBinding = FilterListBinding.inflate(layoutInflater, container, false)
        footerView = FooterButton(requireContext()).apply {
            setBackgroundColor(XDResources.Color.White)
            setColorPalette(XDResources.ColorPalette.Neutral)
            setDividerVisible(false)
            setTitle(R.string.label_accept)
            // The view model is told whether this is the initial route when the footer accept
            // button is clicked.
            setOnClickListener { viewModel.onAcceptButtonClick(isInitialRoute) }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Views are dropped before super, and from here listBinding and getFooterView throw until
        // the next onCreateView.
        headerBinding = null
        footerView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listBinding.backButton.apply {
            iconName = XDResources.Icon.ArrowBack24
            variant = XDIconButton.Variant.Invisible
            palette = XDResources.ColorPalette.Neutral
            setOnClickListener { drawerRouter.navigateBack() }
            // Back shows only on a pushed route and close only on the initial one, so exactly one
            // of them is visible.
            isVisible = !isInitialRoute
        }
        listBinding.titleText.text = filterListData.filterListFeature.name.resolve(requireContext())
        listBinding.actionButton.apply {
            variant = XDButton.Variant.Invisible
            setOnClickListener {
                viewModel.onHeaderActionClick()
            }
        }
        listBinding.closeButton.apply {
            iconName = XDResources.Icon.Exit24
            variant = XDIconButton.Variant.Invisible
            palette = XDResources.ColorPalette.Neutral
            setOnClickListener { drawerRouter.close() }
            isVisible = isInitialRoute
        }
        // For the initial route this gives [RelativeSize(0f), ContentSize]; for a pushed route it
        // gives [RelativeSize(0f), RelativeSize(100f)].
        positionsFlow.value = Some(listOf(ZERO_SIZE, expandedPosition))
        expandedFlow.value = Some(expandedPosition)
        setupHeaderUpdates()
    }

    private fun setupHeaderUpdates() = with(viewModel) {
        // Each header state hides the button for None and leaves its old text unchanged; ClearAll
        // and CheckAll show it with their own label.
        uiState.map { it.headerState }.bind { headerState ->
            listBinding.actionButton.isVisible = headerState.action != FilterListViewModel.HeaderAction.None
            when (headerState.action) {
                FilterListViewModel.HeaderAction.ClearAll -> {
                    listBinding.actionButton.text = getString(R.string.label_filter_clear_all)
                }
                FilterListViewModel.HeaderAction.CheckAll -> {
                    listBinding.actionButton.text = getString(R.string.label_filter_check_all)
                }
                FilterListViewModel.HeaderAction.None -> Unit
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        // Compose recomposes the list on every new uiState value.
        val uiState by viewModel.uiState.collectAsState()
        // Result callbacks are routed either to closing the drawer with a result or to sending a
        // fragment result while staying open.
        FilterListDialog(
            uiState = uiState,
            onFilterClick = viewModel::onItemClick,
            onFilterExpandClick = viewModel::onItemExpandToggle,
            onFilterRangeValueChange = viewModel::onRangeChanged,
            onFilterInfoIconClick = viewModel::onRangeItemClick,
            closeWithResult = { key, result -> drawerRouter.closeWithResult(key, result) },
            setResult = { key, result -> sendFragmentResult(key, result) },
            navigateBack = { drawerRouter.navigateBack() },
            clearCommand = viewModel::clearResultEvent,
        )
    }

    companion object {
        fun newInstance(
            filterListData: FilterRoutes.FilterList.Data,
            isInitialRoute: Boolean,
        ): FilterListFragment {
            return FilterListFragment().apply {
                arguments = bundleOf(
                    FILTER_LIST_DATA_KEY to filterListData,
                    IS_INITIAL_ROUTE_KEY to isInitialRoute,
                )
            }
        }

        private const val FILTER_LIST_DATA_KEY = "filterListDataKey"
        private const val IS_INITIAL_ROUTE_KEY = "isInitialRouteKey"
        /**
         * Shared collapsed position, used as the first drawer position and as the only event
         * value.
         */
        private val ZERO_SIZE = RelativeSize(0f)
    }
}
