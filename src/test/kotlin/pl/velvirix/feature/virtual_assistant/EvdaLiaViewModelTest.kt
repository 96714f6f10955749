package pl.velvirix.feature.virtual_assistant

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import app.evdalia.state.EvdaLiaState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import pl.velvirix.ui.feature.box.awaitState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.di.loadAppKoinModules
import pl.velvirix.di.startNetworkKoin
import pl.velvirix.di.stopNetworkKoin
import pl.velvirix.feature.virtual_assistant.send_email_recommendations.SendEmailRecommendationsViewModel
import pl.velvirix.lib_ui_common.virtual_assistant.SendEmailRecommendationsData
import pl.velvirix.lib_virtual_assistant_service.model.RecommendationQuestionAnswerType

/**
 * The shopping assistant: a guided question, the recommended products it leads to, and e-mailing
 * those recommendations.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EvdaLiaViewModelTest {

    private val server = MockWebServer()
    private lateinit var koin: Koin
    private val emails = mutableListOf<JSONObject>()

    @Before
    fun setUp() {
        Dispatchers.setMain(StandardTestDispatcher())
        koin = startNetworkKoin(server)
        // The recommender client (di/EvdaLiaDi.kt) comes with the network modules.
        loadAppKoinModules(koin, evdaLiaModule)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                return when {
                    path.endsWith("/recommendation-session/start") -> MockResponse().setBody(
                        """{"id":"s1","question":{"id":"q1","text":"What is it for?","answerType":"SingleChoice",""" +
                            """"answerViewType":"RadioButton","answers":[{"id":"a1","primaryText":"Gaming","isExclusive":false},""" +
                            """{"id":"a2","primaryText":"Office","isExclusive":false}],"priceRange":null}}"""
                    )
                    path.endsWith("/recommendation-session/answer-question") -> MockResponse().setBody(
                        """{"question":null,"recommendedProducts":[{"id":"r1","externalId":"1001","recommendationValue":0.9,""" +
                            """"recommendationType":"TopRecommendation","salesArguments":["Fast graphics"],"recommendationHeader":null}]}"""
                    )
                    path.endsWith("/EvdaLia/Products") -> MockResponse().setBody(
                        """[{"ProductId":"1001","ShopId":"Shop","Price":4999.0,"PreviousPrice":5499.0,"ProductName":"Laptop G15",""" +
                            """"ProducentName":"Acme","ProductPhotoUrl":null,"ProductPagePath":null,"IsAvailable":true,"RateCount":12,""" +
                            """"RateAverageFivePoints":4.5,"RelatedProductsConfiguratorId":null,"RelatedProductsConfiguratorName":null}]"""
                    )
                    path.endsWith("/EvdaLia/EmailRecommendation") -> {
                        emails += JSONObject(request.body.readUtf8())
                        MockResponse().setResponseCode(200)
                    }
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        stopNetworkKoin(server)
    }

    @Test
    fun answeringTheQuestionLeadsToRecommendedProducts() = runTest {
        val viewModel = koin.get<EvdaLiaViewModel> { parametersOf("laptops") }
        assertEquals(EvdaLiaState.Idle, awaitState(viewModel.uiState) { it.evdaLiaState == EvdaLiaState.Idle }.evdaLiaState)

        viewModel.onStateClick(EvdaLiaState.Idle)
        val question = awaitState(viewModel.uiState) { it.evdaLiaState is EvdaLiaState.Question }.evdaLiaState as EvdaLiaState.Question
        assertEquals("What is it for?", question.question.text)

        viewModel.onAnswerSelected(question.question.answers!!.first(), RecommendationQuestionAnswerType.SingleChoice)
        val answered = awaitState(viewModel.uiState) { (it.evdaLiaState as? EvdaLiaState.Question)?.selectedAnswerIds == setOf("a1") }
        viewModel.onStateClick(answered.evdaLiaState)

        val recommendations = awaitState(viewModel.uiState) { it.evdaLiaState is EvdaLiaState.Recommendations }
            .evdaLiaState as EvdaLiaState.Recommendations
        assertEquals(listOf("1001"), recommendations.recommendedProducts.map { it.externalId })
        assertEquals(listOf("Laptop G15"), recommendations.productsData.map { it.productName })
    }

    @Test
    fun aProductAddedToComparisonIsMarkedAsCompared() = runTest {
        val viewModel = koin.get<EvdaLiaViewModel> { parametersOf("laptops") }
        viewModel.onStateClick(EvdaLiaState.Idle)
        val question = awaitState(viewModel.uiState) { it.evdaLiaState is EvdaLiaState.Question }.evdaLiaState as EvdaLiaState.Question
        viewModel.onAnswerSelected(question.question.answers!!.first(), RecommendationQuestionAnswerType.SingleChoice)
        val answered = awaitState(viewModel.uiState) { (it.evdaLiaState as? EvdaLiaState.Question)?.selectedAnswerIds == setOf("a1") }
        viewModel.onStateClick(answered.evdaLiaState)
        awaitState(viewModel.uiState) { (it.evdaLiaState as? EvdaLiaState.Recommendations)?.comparatorProductIds?.isEmpty() == true }

        // The product's menu reads the compared ids from the state, so they follow the comparator.
        viewModel.onProductComparisonActionClick("1001")
        awaitState(viewModel.uiState) { (it.evdaLiaState as? EvdaLiaState.Recommendations)?.comparatorProductIds == listOf("1001") }
    }

    @Test
    fun theRecommendationsAreEmailedOnlyToAValidAddress() = runTest {
        koin.get<EvdaLiaViewModel> { parametersOf("laptops") }.run {
            onStateClick(EvdaLiaState.Idle)
            awaitState(uiState) { it.evdaLiaState is EvdaLiaState.Question }
        }
        val viewModel = koin.get<SendEmailRecommendationsViewModel> { parametersOf(SendEmailRecommendationsData(listOf("1001"))) }

        viewModel.onEmailChange(TextFieldValue("not-an-address"))
        assertNotNull(awaitState(viewModel.uiState) { it.emailInputData.text.text == "not-an-address" }.emailInputData.error)

        viewModel.onEmailChange(TextFieldValue("jan@example.com"))
        awaitState(viewModel.uiState) { it.emailInputData.text.text == "jan@example.com" && it.emailInputData.error == null }
        viewModel.onSendRecommendations()

        awaitState(viewModel.uiState) { it.command == SendEmailRecommendationsViewModel.ViewEvent.RecommendationsSent }
        assertEquals("jan@example.com", emails.single().getString("CustomerEmail"))
    }
}
