/*
 * Hosts the products list as a Compose fragment. It builds a ProductsViewModel through Koin from
 * the nav-arg view type, the display height and the skeleton item height. It then renders
 * ProductsScreen from the view model's filterStateFlow and forwards each screen callback to a
 * view-model method. Results that other screens post under fixed request keys are sent back into
 * the view model once the view is created. Tab-bar visibility goes out through navigator, backed
 * by a local state flow that the screen updates. Adding calendar events and sharing text use
 * platform intents built here.
 */
package pl.velvirix.ui.feature.products

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import app.tabbar.TabBarVisibilityChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.R
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_ui_common.extensions.getDisplayHeight
import pl.velvirix.lib_ui_common.product_variants.ProductVariantItem
import pl.velvirix.lib_ui_common.products.filter.filter_list.FilterListResult
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.AddToShoppingListsRequestingScreen
import pl.velvirix.lib_ui_common.shopping_list.result.ShoppingListFragmentResult
import pl.velvirix.lib_ui_common.shopping_list.result.ShoppingListsFragmentResult
import pl.velvirix.ui.feature.products.viewmodels.InspirationProductsViewModel
import pl.velvirix.ui.feature.products.viewmodels.ProductsViewModel
import pl.velvirix.ui.feature.products.viewmodels.QueryProductsViewModel
import pl.velvirix.ui.feature.promotions.PromotionsFragment

class ProductsFragment : BaseComposeFragment() {

    private val args: ProductsFragmentArgs by navArgs()

    /**
     * The view model is created lazily on first access. Its parameter block reads nav args, the
     * activity's window manager and resources, so it must not be touched before the fragment is
     * attached. The three values are passed to the Koin factory in this order.
     */
    private val viewModel: ProductsViewModel by viewModel {
        parametersOf(
            args.viewType,
            requireActivity().windowManager.getDisplayHeight(),
            resources.getDimensionPixelSize(R.dimen.product_item_skeleton_height),
        )
    }

    override val defaultFlow: Flow<*> get() = viewModel.filterSelectionFlow

    /**
     * Starts visible without animation. Later updates from the screen's visibility callback always
     * set animate to true.
     */
    private val uiState = MutableStateFlow(
        TabBarVisibilityChange(isVisible = true, animate = false)
    )
    override val navigator: Flow<TabBarVisibilityChange> get() = uiState

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base setup, so every newly created view registers its listeners again.
        registerResultListeners()
    }

    private fun registerResultListeners() {

        // Each request key must match the key used by the screen that sends the result; a
        // different string means the result is never delivered here.
        observeResult<ShoppingListFragmentResult>(requestKey = "addListFragmentProductsResult") { result ->
            viewModel.onAddListFragmentResultAvailable(result)
        }

        // The cast throws ClassCastException if the result's requestingScreen is any subtype other
        // than Products.
        observeResult<ShoppingListsFragmentResult>(requestKey = "addToShoppingListFragmentProductsResult") { result ->
            viewModel.onAddToShoppingListsResult(
                (result.requestingScreen as AddToShoppingListsRequestingScreen.Products).id,
                result.listsModified
            )
        }

        // The concrete view model depends on what Koin supplies for args.viewType. This hard cast,
        // like the ones below, throws if the view model is not of the cast type.
        observeResult<ProductVariantItem>(requestKey = "ProductVariantsDialogFragmentResultForProducts") { productVariantItem ->
            (viewModel as QueryProductsViewModel).onVariantSelected(productVariantItem)
        }

        observeResult<FilterData>(requestKey = "FilterFragmentDataProducts") {
            (viewModel as ProductsViewModel.Filterable).onFilterChanged(it)
        }

        observeResult<FilterListResult>(requestKey = "FilterListResult") {
            (viewModel as ProductsViewModel.Filterable).onFeatureRangeChanged(it.filterListFeature, it.checkedValueTags, it.featureRange)
        }

        // The string delivered under the sort-option key is handed on as the search query.
        observeResult<String>(requestKey = "selectedSortOptionKey") {
            (viewModel as ProductsViewModel.Filterable).onSearchQueryChanged(searchQuery = it)
        }
    }

    @Composable
    override fun FragmentContent() {
        // collectAsState recomposes this content each time filterStateFlow emits a new state.
        val screenState by viewModel.filterStateFlow.collectAsState()
        // Arguments are positional, so their order must match ProductsScreen's parameter list
        // exactly. Lambdas using as throw when the view model lacks that type. Lambdas using as?
        // turn into no-ops instead, as for onDismiss, the availability filter and the scroll
        // position.
        ProductsScreen(
            screenState,
            viewModel::onRefresh,
            viewModel::onBackActionClicked,
            viewModel::onToolbarMenuClick,
            viewModel::onSearchActionClicked,
            viewModel::onQueryChanged,
            viewModel::onClearQueryClicked,
            viewModel::search,
            viewModel::onAddToCalendarClick,
            {
                (viewModel as InspirationProductsViewModel).openInspirationDetails()
            },
            viewModel::onPromotionBannerClick,
            viewModel::onPromotionBannerShown,
            {
                (viewModel as ProductsViewModel.Filterable).onFilterItemSelected(it)
            },
            {
                (viewModel as ProductsViewModel.Filterable).closeFilterSheet(it)
            },
            {
                (viewModel as QueryProductsViewModel).markLoadingMore()
            },
            {
                (viewModel as QueryProductsViewModel).onBannerClicked(it)
            },
            viewModel::onProductClick,
            viewModel::onProductMenuButtonClick,
            {
                (viewModel as QueryProductsViewModel).onProductTagClicked(it)
            },
            {
                (viewModel as QueryProductsViewModel).onVariantSelected(it)
            },
            {
                (viewModel as QueryProductsViewModel).onGroupItemClicked(it)
            },
            viewModel::onPromotionBadgeClick,
            {
                (viewModel as? ProductsViewModel.Dismissible)?.onDismiss()
            },
            viewModel::clearUIMessage,
            {
                (viewModel as InspirationProductsViewModel).openSortOrFilters(allowOpenOrderBy = !isPromotionsOpened())
            },
            ::addToCalendar,
            ::share,
            viewModel::openComparator,
            viewModel::onCommandReceived,
            viewModel::onLoginDialogPositiveClick,
            viewModel::onCheckCurrentPromotionsClicked,
            viewModel::removeFromComparator,
            viewModel::clearComparison,
            viewModel::onPopupMenuDismissed,
            viewModel::onPopupMenuNavigationItemClick,
            viewModel::onScrolled,
            {
                (viewModel as? InspirationProductsViewModel)?.setAvailabilityFilterSelected(it)
            },
            { visible -> uiState.update { TabBarVisibilityChange(isVisible = visible, animate = true) } },
            viewModel::onScrollingDownChanged,
            { firstVisibleItem, lastVisibleItem ->
                (viewModel as? InspirationProductsViewModel)?.onScrollPositionChanged(firstVisibleItem, lastVisibleItem)
            },
            viewModel::onVisibleProductsChanged,
            viewModel::onClearFiltersClick,
            viewModel::onOpenChatClick,
            viewModel::onOpenWhatsAppClick,
            viewModel::onSendMailClick,
            viewModel::onCallClick,
            viewModel::onCarouselProductClick,
            viewModel::onVisibleProductsChange,
            viewModel::onGroupClick,
            viewModel::updateIsWhatsAppInstalled,
            viewModel::onResume,
        )
    }

    // True when the entry below this screen on the back stack is the promotions screen.
    private fun isPromotionsOpened(): Boolean {
        val fragmentManager = parentFragmentManager
        val size = fragmentManager.backStackEntryCount
        // Looks at the second-to-last back stack entry. For example, with entries [Home,
        // PromotionsFragment, Products] the size is 3, entry 1 is read and its name matches, so
        // the result is true. With fewer than two entries the name is null, which never equals the
        // class name, so the result is false.
        return (if (size >= 2) {
            fragmentManager.getBackStackEntryAt(size - 2)
        } else {
            null
        })?.name == PromotionsFragment::class.java.simpleName
    }

    /**
     * Opens the system insert-event screen with the title and start time filled in.
     */
    private fun addToCalendar(title: String, beginTime: Long) = with(Intent(Intent.ACTION_INSERT)) {
        data = CalendarContract.Events.CONTENT_URI
        putExtra(CalendarContract.Events.TITLE, title)
        putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime)

        try {
            startActivity(this)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                requireContext(),
                R.string.application_calendar_not_found,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun share(subject: String, link: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, link)
        }

        val shareIntent = Intent.createChooser(sendIntent, subject)
        // The check resolves the plain send intent rather than the chooser. If no app can receive
        // text/plain, nothing is started and the user gets no feedback.
        if (sendIntent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(shareIntent)
        }
    }

}
