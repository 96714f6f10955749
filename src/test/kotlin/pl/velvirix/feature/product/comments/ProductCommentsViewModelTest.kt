package pl.velvirix.feature.product.comments

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.feature.product.comments.composables.CommentItem
import pl.velvirix.feature.product.routes
import pl.velvirix.feature.product.startProductKoin
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_repository.model.Vote
import pl.velvirix.ui.feature.box.awaitState

/** The reviews screen lists the product's reviews, and a vote on one is sent and shown as the user's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductCommentsViewModelTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startProductKoin(server)
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    @Test
    fun reviewsAreListedAndAnUpvoteIsSentAndShown() = runTest {
        server.dispatcher = routes(
            "GET /Products/1001/Comments" to COMMENTS,
            "POST /Products/1001/Comments/1/Votes" to "{}",
        )
        val viewModel = koin.get<ProductCommentsViewModel> { parametersOf("1001", false, null) }
        // The list asks for its first page as its end comes into view.
        viewModel.loadMore()

        val review = viewModel.viewStateFlow.first { state -> state.items.any { it is CommentItem } }
            .items.filterIsInstance<CommentItem>().single()
        assertEquals("Anna", review.authorName)
        assertEquals("Great screen and the battery easily lasts a day.", review.comment)

        viewModel.onCommentUpvote(review)

        val voted = viewModel.viewStateFlow.first { state ->
            state.items.filterIsInstance<CommentItem>().any { it.votes.selectedVote == Vote.Up }
        }
        assertEquals(6, voted.items.filterIsInstance<CommentItem>().single().votes.votesUp)
    }

    @Test
    fun writingAReviewOpensTheReviewForm() = runTest {
        server.dispatcher = routes("GET /Products/1001/Comments" to COMMENTS)
        val viewModel = koin.get<ProductCommentsViewModel> { parametersOf("1001", false, null) }
        val command = async { viewModel.commands.first() }

        viewModel.onWriteCommentClick()

        assertEquals(NavigationCommand.Destination(NavigationRoute.AddProductComment("1001")), command.await())
    }

    @Test
    fun aLinkedReviewOnTheSecondPageIsScrolledTo() = runTest {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                !request.requestUrl!!.encodedPath.endsWith("/Products/1001/Comments") -> MockResponse().setResponseCode(404)
                request.requestUrl!!.queryParameter("commentQuery.pagination.currentPage") == "2" -> MockResponse().setBody(page(2, "2", "Bartek"))
                else -> MockResponse().setBody(page(1, "1", "Anna"))
            }
        }
        // The screen is opened from a link to review 2, which the second page holds.
        val viewModel = koin.get<ProductCommentsViewModel> { parametersOf("1001", false, "2") }
        viewModel.loadMore()
        awaitState(viewModel.viewStateFlow) { state -> state.items.any { it is CommentItem } }

        viewModel.loadMore()

        val state = awaitState(viewModel.viewStateFlow) { it.command is ProductCommentsViewModel.ListScrollEvent.ScrollToPosition }
        val position = (state.command as ProductCommentsViewModel.ListScrollEvent.ScrollToPosition).position
        assertEquals("Bartek", (state.items[position] as CommentItem).authorName)
    }

    private companion object {
        const val COMMENTS = """{"Statistics":{"RatingsFivePoints":[{"RankFivePoints":5,"Count":1,"TotalCount":1}],
            "TotalConfirmedPurchase":1,"TotalForThisVariant":1,"AverageRatingFivePoints":5.0},
            "Items":[{"ProductId":"1001","Product":{"Id":"1001","IsUnavailable":false,"Modifiers":[]},"Id":"1","AuthorName":"Anna",
            "IsRegisteredAuthor":true,"IsAdminAuthor":false,"CreateTime":"2025-03-02T10:15:00Z","IsEditable":false,"IsVoteAllowed":true,
            "Body":"Great screen and the battery easily lasts a day.","ChildComments":null,"Votes":{"VotesUp":6,"VotesDown":0},
            "Rating":5,"RatingFivePoints":5,"IsRatingCalculatedFromSixPoints":false,"Photos":[],"IsConfirmedByPurchase":true}],
            "TotalCount":1,"TotalPages":1,"Page":1}"""

        /** Page [page] of two, holding the one review [id] by [author]. */
        fun page(page: Int, id: String, author: String) = COMMENTS.replace("\"Id\":\"1\"", "\"Id\":\"$id\"").replace("Anna", author)
            .replace("\"TotalPages\":1,\"Page\":1", "\"TotalPages\":2,\"Page\":$page")
    }
}
