package pl.velvirix.feature.departments

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.FragmentFactory
import java.time.Instant
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.di.Answers
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.signIn
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.feature.departments.details.DepartmentDetailsViewModel
import pl.velvirix.feature.departments.list.DepartmentListViewModel
import pl.velvirix.feature.movie_list.MovieListViewModel
import pl.velvirix.feature.movie_list.composable.MovieItem
import pl.velvirix.feature.news.comments.NewsCommentsViewModel
import pl.velvirix.feature.news.comments.comment.NewsCommentFragment
import pl.velvirix.feature.news.comments.comment.NewsCommentViewModel
import pl.velvirix.feature.news.details.NewsDetailsViewModel
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.departments.details.DepartmentDetailsRequestingFragment
import pl.velvirix.lib_ui_common.departments.list.DepartmentListRequestingFragment
import pl.velvirix.lib_ui_common.news.NewsType

/** Stores, their details and the favourite store; news and guides with their comments; movies. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoresAndNewsJobsTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin
    private val answers = Answers()

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        loadAppKoinModules(koin, module { })
        answers["GET /Departments"] = MockResponse().setBody(
            """[{"Id":"12","Name":"Warszawa Centrum","Address":{"Lines":["ul. Złota 59"],"City":"Warszawa","PostCode":"00-120"},""" +
                """"OpenHours":["pn-pt 10-21","sb 10-20"],"Email":"waw@shop.example","PhoneNumber":"221234567"},""" +
                """{"Id":"31","Name":"Kraków Galeria","Address":{"Lines":["ul. Pawia 5"],"City":"Kraków","PostCode":"31-154"},""" +
                """"Email":"krk@shop.example","PhoneNumber":"121234567"}]"""
        )
        server.dispatcher = answers
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    @Test
    fun theStoreListCanBeFilteredByCity() = runTest {
        val viewModel = koin.get<DepartmentListViewModel> { parametersOf(DepartmentListRequestingFragment.Contact) }
        viewModel.uiState.first { it.items.size == 2 }

        viewModel.onFilterQueryChanged(TextFieldValue("kraków"))

        val items = viewModel.uiState.first { it.items.size == 1 }.items
        assertTrue(items.toString(), (items.single() as NavigationItem).text.toString().contains("Kraków Galeria"))
    }

    @Test
    fun storeDetailsShowTheOpeningHoursAndTheStoreCanBeMadeFavourite() = runTest {
        signIn("rt", "at", Instant.now().plusSeconds(3600))
        answers["GET /Account"] = MockResponse().setBody(
            """{"AccountId":"42","Baskets":[],"Consents":[],"Identity":{"FirstName":"Anna","LastName":"Kowalska","Email":"anna@example.com"},""" +
                """"InvoiceProfiles":[],"PaymentProfiles":[],"ShipmentProfiles":[],"AuthenticationType":"Classic"}"""
        )
        answers["PUT /Account/CustomerBasketSettings"] = MockResponse().setBody("{}")
        val viewModel = koin.get<DepartmentDetailsViewModel> {
            parametersOf("12", DepartmentDetailsRequestingFragment.DefaultDepartmentsList)
        }

        val state = viewModel.uiState.first { it.items.isNotEmpty() }
        assertEquals("Warszawa Centrum", state.toolbarTitle)
        assertTrue(state.items.toString(), state.items.toString().contains("pn-pt 10-21\nsb 10-20"))
        val next = async(start = CoroutineStart.UNDISPATCHED) { viewModel.commands.first() }
        viewModel.onAddDepartmentClick()

        val body = answers.await("PUT /Account/CustomerBasketSettings").body.readUtf8()
        assertTrue(body, body.contains("12"))
        // back to the saved stores (the shipment data's store list)
        assertEquals(NavigationCommand.BackTo(R.id.defaultDataFragment), next.await())
    }

    @Test
    fun aStoreSavedFromTheCheckoutsStorePickupGoesBackToTheCheckout() = runTest {
        signIn("rt", "at", Instant.now().plusSeconds(3600))
        answers["GET /Account"] = MockResponse().setBody(
            """{"AccountId":"42","Baskets":[],"Consents":[],"Identity":{"FirstName":"Anna","LastName":"Kowalska","Email":"anna@example.com"},""" +
                """"InvoiceProfiles":[],"PaymentProfiles":[],"ShipmentProfiles":[],"AuthenticationType":"Classic"}"""
        )
        answers["PUT /Account/CustomerBasketSettings"] = MockResponse().setBody("{}")
        val viewModel = koin.get<DepartmentDetailsViewModel> {
            parametersOf("12", DepartmentDetailsRequestingFragment.Checkout(null, null, emptyList(), null))
        }
        viewModel.uiState.first { it.items.isNotEmpty() }
        viewModel.onAddDepartmentClick()

        // back to the checkout the store list was opened from (the checkout tab's destination)
        val finish = viewModel.uiState.first { it.command != null }.command
        assertEquals(DepartmentDetailsViewModel.NavigationIntent.FinishAfterAdding("12", R.id.basketFragment), finish)
    }

    @Test
    fun aNewsArticleIsShownWithItsCommentsAndACommentCanBeAdded() = runTest {
        answers["GET /News/n1"] = MockResponse().setBody(
            """{"Id":"n1","Title":"New stores","PublicationTime":"2024-05-01T10:00:00Z","CommentsCount":1,""" +
                """"Body":"<p>Two new stores.</p>","WebUrl":"https://www.shop.example/aktualnosci/n1",""" +
                """"Comments":[{"Id":"c1","AuthorName":"Ola","IsAdminAuthor":false,"Body":"Great!",""" +
                """"CreateTime":"2024-05-02T08:00:00Z","IsConfirmedByPurchase":false,"IsVoteAllowed":false}]}"""
        )
        answers["POST /News/n1/Comments"] = MockResponse().setBody("{}")

        val details = koin.get<NewsDetailsViewModel> { parametersOf("n1", NewsType.News) }
        val content = details.uiState.first { it.content != null }.content!!
        assertTrue(content.htmlContent, content.htmlContent.contains("<p>Two new stores.</p>"))

        val comments = koin.get<NewsCommentsViewModel> { parametersOf("n1", NewsType.News) }
        val items = comments.uiState.first { it.toolbarTitle.isNotEmpty() }.items
        assertTrue(items.toString(), items.toString().contains("Great!"))

        val comment = koin.get<NewsCommentViewModel> { parametersOf("n1") }
        comment.updateName(TextFieldValue("Jan"))
        comment.updateContent(TextFieldValue("Nice"))
        comment.addComment()
        assertEquals(
            NewsCommentViewModel.DialogState.ShowCommentAddedDialog,
            comment.uiState.first { it.command != null }.command
        )
        val body = answers.sent("POST /News/n1/Comments").single().body.readUtf8()
        assertTrue(body, body.contains("Jan") && body.contains("Nice"))
    }

    @Test
    fun theAddCommentScreenCanBeOpened() {
        // The nav host creates the screen with its empty constructor before it is attached.
        FragmentFactory().instantiate(javaClass.classLoader!!, NewsCommentFragment::class.java.name)
    }

    @Test
    fun aCommentWithoutTheAuthorIsNotSent() = runTest {
        val comment = koin.get<NewsCommentViewModel> { parametersOf("n1") }

        comment.updateContent(TextFieldValue("Nice"))
        comment.addComment()

        comment.uiState.first { it.authorInputData.error != null }
        assertTrue(answers.all.none { it.method == "POST" })
    }

    @Test
    fun moviesAreListed() = runTest {
        answers["GET /Content/Movies/"] = MockResponse().setBody(
            """{"Items":[{"Id":1,"MovieIdentifier":"yt-1","Title":"Unboxing","Description":"","Url":"https://youtu.be/yt-1",""" +
                """"Photo":{"Url":"https://cdn.example/m1.png"},"Duration":195,"ProviderType":"Youtube"}],""" +
                """"TotalCount":1,"TotalPages":1,"Page":1}"""
        )
        val viewModel = koin.get<MovieListViewModel>()
        // The list asks for its first page when it is shown (its end-of-list listener).
        viewModel.loadMore()

        val items = viewModel.uiState.first { it.items.isNotEmpty() }.items

        assertEquals(listOf("yt-1"), items.filterIsInstance<MovieItem>().map { it.movieIdentifier })
    }
}
