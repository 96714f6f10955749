package pl.velvirix.feature.product.comments

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.navArgs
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

    private val viewModel: ProductCommentsViewModel by viewModel {
        // Koin passes these by position, so the order must match what the ProductCommentsViewModel
        // definition expects. The arguments are read only when the view model is first accessed.
        parametersOf(
            navArgs.readProductId(),
            navArgs.readHotShot(),
            navArgs.readCommentId()
        )
    }

    override val screenName: String = AnalyticsScreenName.ProductReviews.value

    override val commands
        get() = viewModel.commands

    // The tab bar stays hidden on this screen
    override val tabBarVisibility
        get() = flowOf(TabBarVisibilityChange(false, false))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate, which runs once per fragment instance, so these two listeners are not
        // registered again each time the view is recreated.
        registerResultListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered again with each new view; the key strings must match those the sending
        // screens use.
        observeResult("selectedSortOptionKey") { selectedSortOptionKey: String ->
            viewModel.onSortChanged(selectedSortOptionKey)
        }
        observeResult<FilterListResult>("FilterListResult") { filterListResult: FilterListResult ->
            viewModel.onStarsFilterChanged(filterListResult.tagList)
        }
    }

    private fun registerResultListeners() {
        // The cast throws if anything other than FilterData.ProductComments arrives under this
        // key.
        observeResult("FilterFragmentDataComments") { data: FilterData ->
            viewModel.applyFilterData(data as FilterData.ProductComments)
        }

        // The Boolean value is ignored; any result under this key resets the status.
        observeResult("commentAdded") { _: Boolean ->
            viewModel.resetUserCommentStatus()
        }
    }

    @Composable
    override fun FragmentContent() {
        // Each new state emission recomposes the screen.
        val state by viewModel.viewStateFlow.collectAsState()
        productCommentsScreen(
            state = state,
            onBackClick = viewModel::onToolbarNavigationIconClick,
            onAddCommentClick = viewModel::addComment,
            onRatingHeaderClick = viewModel::onRatingHeaderClick,
            onRatingsClick = viewModel::onRatingsClick,
            onPhotoClick = viewModel::onPhotoClick,
            onFilterClick = viewModel::onFilterClick,
            onFilterItemChecked = viewModel::onFilterCloseIconClick,
            openCommentPhoto = viewModel::onCommentPhotoClick,
            onPhotoVerificationClick = viewModel::onPhotoVerificationClick,
            onCommentExpandClick = viewModel::onCommentExpandClick,
            upvoteComment = viewModel::onCommentVoteUpClick,
            downvoteComment = viewModel::onCommentVoteDownClick,
            onResponseExpandClick = viewModel::onResponseExpandClick,
            upvoteCommentResponse = viewModel::onResponseVoteUpClick,
            downvoteCommentResponse = viewModel::onResponseVoteDownClick,
            onClearAllFiltersClick = viewModel::clearFilters,
            onErrorDismiss = viewModel::clearUIMessage,
            onLoadMore = viewModel::loadMore,
            onCommandHandled = viewModel::onCommandHandled,
            onResume = viewModel::onResume
        )
    }
}
