/*
 * Shows a product filter's sort options inside a bottom drawer. The arguments carry the filter
 * data and whether this screen opened the drawer; that flag picks the drawer height, which header
 * button shows, and whether the accept footer returns a result. A view model built from the filter
 * data drives a Compose dialog, whose callbacks go to the view model, the drawer router or
 * fragment results. onCreateView creates the binding and footer that the drawer provider getters
 * return, so those getters work only between onCreateView and onDestroyView. onViewCreated then
 * publishes the drawer positions to the flows the drawer reads.
 */
package pl.velvirix.ui.feature.products.filter.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import binding.FilterSortBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.R
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.feature.base.router.drawer.DrawerContentProvider
import pl.velvirix.feature.base.router.drawer.DrawerStateSource
import pl.velvirix.feature.base.router.drawer.DrawerViewProvider
import pl.velvirix.lib_ui_common.failViewAccess
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.ui.XDBottomDrawer.Position as DrawerPosition
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.widget.FooterButton

internal class FilterSortFragment :
    BaseDrawerFragment<FilterRoutes>(),
    DrawerContentProvider,
    DrawerViewProvider,
    DrawerStateSource {

    /**
     * Read lazily from the arguments set by newInstance; the !! throws if the fragment was created
     * without them.
     */
    private val filterData: FilterData by lazy {
        requireArguments().getParcelable<FilterData>(FILTER_SORT_DATA_KEY)!!
    }

    private val isInitialRoute: Boolean by lazy {
        requireArguments().getBoolean(IS_INITIAL_ROUTE_KEY)
    }

    /**
     * When this screen opened the drawer, the drawer sizes to its content; when it is reached from
     * another route, it takes the full relative size of 100F.
     */
    private val drawerState: DrawerPosition by lazy {
        when {
            isInitialRoute -> DrawerPosition.ContentSize
            else -> DrawerPosition.RelativeSize(100F)
        }
    }

    private val viewModel: FilterSortViewModel by viewModel {
        parametersOf(filterData)
    }

    /**
     * Null until onViewCreated fills it with the resting position and drawerState; exposed as
     * state.
     */
    private val radioOptionsState = MutableStateFlow<List<DrawerPosition>?>(null)
    /**
     * Null until onViewCreated sets it to drawerState; exposed as results.
     */
    private val drawerStateSource = MutableStateFlow<DrawerPosition?>(null)
    private var _binding: FilterSortBinding? = null
    /**
     * Throws through failViewAccess if used before onCreateView or after onDestroyView.
     */
    private val sortBinding: FilterSortBinding
        get() = _binding ?: failViewAccess()
    private var footerView: View? = null

    override fun getContentView(): View = sortBinding.root
    /**
     * Non-null only between onCreateView and onDestroyView; the !! throws outside that window.
     */
    override fun getFooterView(): View = footerView!!
    override val state: Flow<List<DrawerPosition>?> = radioOptionsState.asStateFlow()
    /**
     * Emits the zero-size resting position exactly once.
     */
    override val events: Flow<DrawerPosition> = flowOf(INITIAL_DRAWER_STATE)
    override val results: Flow<DrawerPosition?> = drawerStateSource.asStateFlow()

    @Composable
    override fun FragmentContent() {
        // The dialog is recomposed with each new uiState value, and each of its callbacks maps a
        // UI action to the view model, the drawer router or a fragment result.
        FilterSortDialog(
            uiState = viewModel.uiState.collectAsState().value,
            onRadioOptionClick = { radioOption ->
                viewModel.selectSortOption(radioOption)
            },
            closeWithResult = { requestKey, result ->
                drawerRouter.closeWithResult(requestKey, result)
            },
            setResult = { requestKey, result ->
                sendFragmentResult(requestKey, result)
            },
            navigateBack = {
                drawerRouter.navigateBack()
            },
            clearCommand = {
                viewModel.clearSelection()
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding and footer are assigned before super.onCreateView runs, so getContentView
        // and getFooterView succeed from that point on.
        _binding = FilterSortBinding.inflate(
            layoutInflater,
            container,
            false
        )

        val footerView = FooterButton(requireContext()).apply {
            setBackgroundColor(XDResources.Color.White)
            setColorPalette(XDResources.ColorPalette.Neutral)
            setDividerVisible(false)
            setTitle(R.string.label_accept)
            setOnClickListener {
                // Only the initial route hands a result back on accept; a nested route just
                // navigates back.
                viewModel.navigateBack(withResult = isInitialRoute)
            }
        }
        this.footerView = footerView

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Drops the view references; sortBinding and getFooterView throw after this.
        _binding = null
        footerView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(sortBinding) {
            headerBackButton.apply {
                iconName = XDResources.Icon.ArrowBack24
                variant = XDIconButton.Variant.Invisible
                palette = XDResources.ColorPalette.Neutral
                setOnClickListener {
                    drawerRouter.navigateBack()
                }
                // The back and exit buttons never show together: back shows only on a nested
                // route, exit only on the initial one.
                isVisible = !isInitialRoute
            }

            headerTitleTextView.text = getString(R.string.filter_sort_header_label)

            headerExitButton.apply {
                iconName = XDResources.Icon.Exit24
                variant = XDIconButton.Variant.Invisible
                palette = XDResources.ColorPalette.Neutral
                setOnClickListener {
                    drawerRouter.close()
                }
                isVisible = isInitialRoute
            }
        }

        // On the initial route this publishes [RelativeSize(0F), ContentSize]; otherwise it
        // publishes [RelativeSize(0F), RelativeSize(100F)].
        radioOptionsState.update {
            listOf(INITIAL_DRAWER_STATE, drawerState)
        }
        // Set after the views are configured, so results stays null until the drawer's target
        // position is known.
        drawerStateSource.update { drawerState }
    }

    companion object {

        fun newInstance(
            filterData: FilterData,
            isInitialRoute: Boolean,
        ) = FilterSortFragment().apply {
            arguments = bundleOf(
                FILTER_SORT_DATA_KEY to filterData,
                IS_INITIAL_ROUTE_KEY to isInitialRoute,
            )
        }

        /**
         * Zero relative size, used as the first option in state and as the only value emitted by
         * events.
         */
        private val INITIAL_DRAWER_STATE = DrawerPosition.RelativeSize(0F)
        private const val IS_INITIAL_ROUTE_KEY = "isInitialRouteKey"
        private const val FILTER_SORT_DATA_KEY = "filterSortDataKey"
    }
}
