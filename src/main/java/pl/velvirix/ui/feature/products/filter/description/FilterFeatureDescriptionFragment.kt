/*
 * Shows one filter feature's description in a bottom drawer. newInstance stores the description
 * and an optional name in the arguments, and both are read lazily when first needed. The inflated
 * binding supplies the back button and title, and FragmentContent supplies the Compose body; back
 * presses and link taps both go through drawerRouter. The drawer's allowed positions and requested
 * position start as null flows and are filled in onViewCreated. The binding exists only between
 * onCreateView and onDestroyView.
 */
package pl.velvirix.ui.feature.products.filter.description

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import databinding.FilterFeatureDescriptionBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.feature.base.router.drawer.DrawerContentProvider
import pl.velvirix.feature.base.router.drawer.DrawerStateSource
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.failViewAccess
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.ui.XDBottomDrawer
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources

class FilterFeatureDescriptionFragment :
    BaseDrawerFragment<FilterRoutes>(),
    DrawerContentProvider,
    DrawerStateSource {

    companion object {
        private const val DESCRIPTION_KEY = "filterFeatureDescriptionKey"
        private const val NAME_KEY = "filterFeatureNameKey"

        /**
         * The two drawer stops are relative sizes, 0 for collapsed and 100 for expanded.
         */
        private val COLLAPSED_OFFSET = XDBottomDrawer.Position.RelativeSize(0f)
        private val EXPANDED_OFFSET = XDBottomDrawer.Position.RelativeSize(100f)

        fun newInstance(
            filterFeatureDescription: String,
            filterFeatureName: DeferrableString?
        ): FilterFeatureDescriptionFragment {
            return FilterFeatureDescriptionFragment().apply {
                arguments = bundleOf(
                    DESCRIPTION_KEY to filterFeatureDescription,
                    NAME_KEY to filterFeatureName
                )
            }
        }
    }

    /**
     * requireArguments throws if the fragment was not built through newInstance; a missing key
     * yields an empty description.
     */
    private val filterFeatureDescription by lazy { requireArguments().getString(DESCRIPTION_KEY, "") }

    /**
     * Null when newInstance was given no name; BundleCompat reads the parcelable the same way on
     * every API level.
     */
    private val filterFeatureName: DeferrableString? by lazy {
        BundleCompat.getParcelable(requireArguments(), NAME_KEY, DeferrableString::class.java)
    }

    private var _binding: FilterFeatureDescriptionBinding? = null
    /**
     * Any access outside the view lifetime goes to failViewAccess instead of returning a stale
     * binding.
     */
    private val descriptionBinding: FilterFeatureDescriptionBinding
        get() = _binding ?: failViewAccess()

    private val stateListState = MutableStateFlow<List<XDBottomDrawer.Position.RelativeSize>?>(null)
    private val drawerStateState = MutableStateFlow<XDBottomDrawer.Position?>(null)

    override val state = stateListState.asStateFlow()
    /**
     * Emits the collapsed offset once and never changes.
     */
    override val events = flowOf(COLLAPSED_OFFSET)
    override val results = drawerStateState.asStateFlow()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // getContentView reads the binding, which fails while _binding is null. So it is assigned
        // before super.onCreateView runs.
        _binding = FilterFeatureDescriptionBinding.inflate(layoutInflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Dropped before super so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        descriptionBinding.backButton.apply {
            iconName = XDResources.Icon.ArrowBack24
            variant = XDIconButton.Variant.Invisible
            palette = XDResources.ColorPalette.Neutral
            setOnClickListener { onCloseClicked(it) }
            visibility = View.VISIBLE
        }

        // The title is set only when a name exists and resolves to non-null text; otherwise the
        // layout's own text stays.
        filterFeatureName?.resolve(requireContext())?.let { descriptionBinding.title.text = it }

        // Publishing both stops and then asking for EXPANDED_OFFSET opens the drawer fully once
        // the view exists.
        stateListState.update { listOf(COLLAPSED_OFFSET, EXPANDED_OFFSET) }
        drawerStateState.update { EXPANDED_OFFSET }
    }

    override fun getContentView(): View = descriptionBinding.root

    /**
     * Closing only steps back in the drawer router; the view argument is not read.
     */
    private fun onCloseClicked(view: View) {
        drawerRouter.navigateBack()
    }

    @Composable
    override fun FragmentContent() = FilterFeatureDescriptionDialog(filterFeatureDescription) { navigationCommand ->
        drawerRouter.navigate(navigationCommand)
    }
}
