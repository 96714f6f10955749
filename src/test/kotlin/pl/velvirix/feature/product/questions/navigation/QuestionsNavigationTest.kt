package pl.velvirix.feature.product.questions.navigation

import android.app.Application
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.feature.product.questions.ask_or_answer.navigation.AskOrAnswerRoute
import pl.velvirix.feature.product.questions.ask_or_answer.navigation.askOrAnswerScreen

/** The questions list and the ask-or-answer form go into a navigation graph with their product argument. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuestionsNavigationTest {

    private fun navHost(destinations: NavGraphBuilder.() -> Unit) =
        NavHostController(ApplicationProvider.getApplicationContext()).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "start") {
                composable("start") {}
                destinations()
            }
        }

    @Test
    fun theQuestionsListGoesIntoTheGraphWithItsProduct() {
        val navController = navHost { questionsScreen(onNavigate = {}, onSetFragmentResult = { _, _ -> }) }

        assertTrue(navController.graph.findNode<QuestionsRoute>()!!.arguments.containsKey("productBasicData"))
    }

    @Test
    fun theAskFormGoesIntoTheGraphWithItsProduct() {
        val navController = navHost { askOrAnswerScreen(onNavigate = {}, onSetFragmentResult = { _, _ -> }) }

        assertTrue(navController.graph.findNode<AskOrAnswerRoute>()!!.arguments.containsKey("productBasicData"))
    }
}
