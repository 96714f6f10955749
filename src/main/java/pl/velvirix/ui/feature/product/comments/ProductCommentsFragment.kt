/*
 * Hosts the product reviews screen: a Compose screen drawn from the view model's state, with each
 * user action forwarded to a view model method. The view model is built from the product id, name
 * and star index in the navigation arguments. Results from other screens (a sort choice, star
 * filter tags, filter data, an added comment) reach the view model through listenForResult keys,
 * two registered in onCreate and two in onViewCreated.
 */
package pl.velvirix.ui.feature.product.comments

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.flowOf
import model.LoadParams
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseFragment
import pl.velvirix.lib_analytics.model.AnalyticsScreenName
import pl.velvirix.ui.feature.products.filter.filter_list.FilterListResult
import pl.velvirix.ui.feature.products.filter.model.FilterData

class ProductCommentsFragment : BaseFragment() {

    private val navArgs: ProductCommentsArgs by navArgs()
    /**
     * Koin passes the three navigation arguments to the view model as parameters in this order,
     * and navArgs is read only when the view model is first created.
     */
    private val viewModel: ProductCommentsViewModel by viewModel { parametersOf(navArgs.productId, navArgs.productName, navArgs.starIndex) }

    override fun messagesFlow() = viewModel.messages

    override fun loadParams() = flowOf(LoadParams(false, false))

    override val screenName: String = AnalyticsScreenName.ProductReviews.const

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeResults()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listenForResult("selectedSortOptionKey") { result: String ->
            viewModel.onSort(result)
        }

        listenForResult("FilterListResult") { result: FilterListResult ->
            viewModel.applyStarFilterTags(result.selectedTags)
        }
    }

    private fun observeResults() {
        // The cast requires every result under this key to be FilterData.ProductComments, and any
        // other FilterData subtype throws ClassCastException.
        listenForResult("FilterFragmentDataComments") { data: FilterData ->
            viewModel.onReceiveFiltersChange(data as FilterData.ProductComments)
        }

        // The Boolean payload is ignored, so any result under this key calls onCommentAdded.
        listenForResult("commentAdded") { _: Boolean ->
            viewModel.onCommentAdded()
        }
    }

    @Suppress("LongMethod")
    @Composable
    override fun FragmentContent() {
        // collectAsState recomposes the screen each time uiRender emits a new state.
        val state by viewModel.uiRender.collectAsState()
        // The callbacks are passed by position, so their order must match the parameter order of
        // ProductCommentsScreen.
        ProductCommentsScreen(
            state,
            viewModel::onToolbarNavigationIconClick,
            viewModel::addComment,
            viewModel::onRatingHeaderClick,
            viewModel::onRatingsClick,
            viewModel::onPhotoClick,
            viewModel::onFilterClick,
            viewModel::onFilterCloseIconClick,
            viewModel::onCommentPhotoClick,
            viewModel::onPhotoVerificationClick,
            viewModel::onCommentExpandClick,
            viewModel::onCommentVoteUpClick,
            viewModel::onCommentVoteDownClick,
            viewModel::onResponseExpandClick,
            viewModel::onResponseVoteUpClick,
            viewModel::onResponseVoteDownClick,
            viewModel::clearFilters,
            viewModel::clearUIMessage,
            viewModel::loadMore,
            viewModel::onCommandHandled,
            viewModel::onResume,
        )
    }
}
