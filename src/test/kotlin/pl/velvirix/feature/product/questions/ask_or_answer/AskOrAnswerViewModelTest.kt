package pl.velvirix.feature.product.questions.ask_or_answer

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.lib_ui_common.product.questions.ask_or_answer.models.AskOrAnswerViewType
import pl.velvirix.feature.product.routes
import pl.velvirix.feature.product.startProductKoin
import pl.velvirix.lib_ui_common.product.model.ProductBasicData
import pl.velvirix.lib_ui_common.toDeferrableString

/** A guest asks about a product: the question goes out with their name and e-mail; an empty one does not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AskOrAnswerViewModelTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startProductKoin(server)
        server.dispatcher = routes(
            "POST /Products/1001/Questions" to """{"Id":3,"CreateTime":"2025-05-01T10:00:00Z","Body":"Is it waterproof?",
                "IsVoteAllowed":false,"Product":{"Id":1001,"Name":"Pulse 12","IsCurrentVariant":true,"IsUnavailable":false,
                "Link":"https://www.shop.example/p/1001","Modifiers":[]},"Author":{"Name":"Anna","IsAdmin":false},
                "Answers":{"Items":[],"TotalCount":0,"TotalPages":0,"Page":1},"Votes":{"VotesUp":0,"VotesDown":0}}""",
        )
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    private fun askForm() = koin.get<AskOrAnswerViewModel> {
        parametersOf(AskOrAnswerViewType.Question, ProductBasicData("1001", null, "Norda Pulse 12", "2 499 zł".toDeferrableString()), "1001")
    }.apply {
        onNameChanged(TextFieldValue("Anna"))
        onEmailChanged(TextFieldValue("anna@example.com"))
    }

    private fun sentQuestions() = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.filter { it.method == "POST" }.toList()

    @Test
    fun aGuestsQuestionIsSentWithTheirNameAndEmail() = runTest {
        val form = askForm()
        backgroundScope.launch { form.uiState.collect {} }
        form.onContentChanged(TextFieldValue("Is it waterproof?"))

        form.onActionClick()

        assertTrue(form.uiState.first { it.command != null }.command is AskOrAnswerViewModel.UiEvent.SetRequestAddedFragmentResultAndShowThankYouForRequestDialog)
        val sent = sentQuestions().single().body.readUtf8()
        assertTrue(sent, sent.contains("\"Body\":\"Is it waterproof?\"") && sent.contains("\"AuthorName\":\"Anna\"") &&
            sent.contains("\"AuthorEmail\":\"anna@example.com\""))
    }

    @Test
    fun anEmptyQuestionIsNotSent() = runTest {
        val form = askForm()
        backgroundScope.launch { form.uiState.collect {} }

        form.onActionClick()
        advanceUntilIdle()

        assertTrue(sentQuestions().isEmpty())
    }
}
