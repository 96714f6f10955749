/*
 * Hosts the product comments Compose screen and connects it to a ProductCommentsViewModel built
 * from the navigation arguments. Results that other screens deliver under string keys (sort
 * choice, star filters, filter data, an added comment) are passed to matching view model methods.
 * The composable content collects the view model's state and hands each UI callback to a view
 * model method. Commands from the view model are exposed as the default flow.
 */
package pl.velvirix.feature.product.comments

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_analytics.model.AnalyticsScreenName
import pl.velvirix.lib_ui_common.products.filter.filter_list.FilterListResult
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import app.tabbar.TabBarVisibilityChange

class ProductCommentsFragment : BaseComposeFragment() {

    private val navArgs: ProductCommentsFragmentArgs by navArgs()

    /**
     * Koin's parametersOf is positional, so the order productId, isHotShot, commentId must match
     * the order the view model's definition reads them in.
     */
    private val viewModel: ProductCommentsViewModel by viewModel {
        parametersOf(
            navArgs.productId,
            navArgs.isHotShot,
            navArgs.commentId
        )
    }

    /**
     * The screen reports itself to analytics as the product reviews screen.
     */
    override val screenName: String = AnalyticsScreenName.ProductReviews.value

    override val defaultFlow
        get() = viewModel.commands

    // The tab bar stays hidden on this screen
    override val navigator
        get() = flowOf(TabBarVisibilityChange(false, false))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners registered here run once per fragment instance, while those in onViewCreated
        // are registered again each time the view is recreated.
        registerResultListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeResult("selectedSortOptionKey") { selectedSortOptionKey: String ->
            viewModel.onSortChanged(selectedSortOptionKey)
        }
        observeResult<FilterListResult>("FilterListResult") { filterListResult: FilterListResult ->
            viewModel.onStarsFilterChanged(filterListResult.checkedValueTags)
        }
    }

    private fun registerResultListeners() {
        observeResult("FilterFragmentDataComments") { data: FilterData ->
            viewModel.applyFilterData(data as FilterData.ProductComments)
        }

        observeResult("commentAdded") { _: Boolean ->
            viewModel.resetUserCommentStatus()
        }
    }

    @Composable
    override fun FragmentContent() {
        // Each new state emitted by viewStateFlow triggers a recomposition of the screen below.
        val state by viewModel.viewStateFlow.collectAsState()
        ProductCommentsScreen(
            uiState = state,
            onToolbarNavigationIconClick = viewModel::onBackClick,
            addComment = viewModel::onWriteCommentClick,
            onRatingHeaderClick = viewModel::onSortFilterClick,
            onRatingsClick = viewModel::onStarFiltersClick,
            onPhotoClick = viewModel::onPhotoItemClick,
            onFilterClick = viewModel::onFilterClick,
            onFilterCloseIconClick = viewModel::onFilterToggled,
            onCommentPhotoClick = viewModel::openCommentPhoto,
            onPhotoVerificationClick = viewModel::onPhotoVerificationClick,
            onCommentExpandClick = viewModel::removeComment,
            onCommentVoteUpClick = viewModel::onCommentUpvote,
            onCommentVoteDownClick = viewModel::onCommentDownvote,
            onResponseExpandClick = viewModel::removeCommentResponse,
            onResponseVoteUpClick = viewModel::onUpvoteResponse,
            onResponseVoteDownClick = viewModel::onDownvoteResponse,
            clearFilters = viewModel::clearFilters,
            clearUIMessage = viewModel::clearError,
            loadMore = viewModel::loadMore,
            onCommandHandled = viewModel::resetSelectedComment,
            onResume = viewModel::onResume
        )
    }
}
