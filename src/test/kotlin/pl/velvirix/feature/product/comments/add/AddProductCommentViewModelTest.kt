package pl.velvirix.feature.product.comments.add

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.feature.product.routes
import pl.velvirix.feature.product.startProductKoin
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_ui_common.WebModelInitParams

/**
 * A guest writes a review: it is sent with its rating, text, name and e-mail; one without stars is not.
 * The form's personal-data and privacy links open the privacy policy.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddProductCommentViewModelTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startProductKoin(server)
        server.dispatcher = routes(
            "GET /Products" to """{"Items":[{"CommentsRatingFivePoints":4.0,"CommentsCount":3,"AvailabilityStatus":"Available",
                "FreeShipment":true,"Id":"1001","Name":"Pulse 12","PriceInfo":{"Price":2499.0,"IsPriceVisible":true},
                "Producer":{"Id":"101","Name":"Norda"},"Category":{"Id":"10"},"IsEsd":false,"IsGiftCard":false}],
                "TotalCount":1,"TotalPages":1,"Page":1}""",
            "POST /Products/1001/Comments" to """{"Id":"c-9","AuthorName":"Anna","IsAdminAuthor":false,"CreateTime":"2025-05-01T10:00:00Z",
                "Body":"Bright screen, the battery lasts all day.","Photos":[],"Votes":{"VotesUp":0,"VotesDown":0},
                "IsConfirmedByPurchase":false,"IsVoteAllowed":false}""",
        )
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    private fun testForm() = koin.get<AddProductCommentViewModel> { parametersOf("1001", 0, false, false) }.apply {
        setComment(TextFieldValue("Bright screen, the battery lasts all day."))
        setName(TextFieldValue("Anna"))
        setEmail(TextFieldValue("anna@example.com"))
    }

    @Test
    fun aReviewIsSentWithItsRatingTextAndAuthor() = runTest {
        val form = testForm()
        // The screen keeps watching the form, so what is typed stays in its state.
        backgroundScope.launch { form.uiState.collect {} }
        form.uiState.first { it.productName.isNotEmpty() }
        form.setRating(5)
        form.uiState.first { it.rating == 5 }

        form.onSendCommentClick()

        assertEquals(AddProductCommentViewModel.UiEvent.ShowCommentSentDialog(false), form.uiState.first { it.command != null }.command)
        val sent = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.first { it.method == "POST" }.body.readUtf8()
        assertTrue(sent, sent.contains("\"AuthorName\":\"Anna\"") && sent.contains("\"Body\":\"Bright screen, the battery lasts all day.\"") &&
            sent.contains("\"Rating\":5") && sent.contains("anna@example.com"))
    }

    @Test
    fun aReviewWithoutStarsIsNotSent() = runTest {
        val form = testForm()
        form.uiState.first { it.productName.isNotEmpty() }

        form.onSendCommentClick()
        advanceUntilIdle()

        assertNotNull(form.uiState.first { it.ratingError != null }.ratingError)
        assertTrue(generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.none { it.method == "POST" })
    }

    @Test
    fun thePrivacyLinksOpenThePrivacyPolicy() = runTest {
        val form = testForm()
        val opened = mutableListOf<NavigationCommand>()
        backgroundScope.launch { form.commands.collect { opened += it } }
        runCurrent()

        form.openHelpPage()
        runCurrent()

        assertEquals(
            NavigationCommand.Destination(NavigationRoute.Web(WebModelInitParams.Url("https://www.shop.example/polityka-prywatnosci"))),
            opened.single()
        )
    }
}
