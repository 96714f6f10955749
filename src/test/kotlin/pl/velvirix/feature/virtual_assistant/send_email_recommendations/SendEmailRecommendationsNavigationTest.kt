package pl.velvirix.feature.virtual_assistant.send_email_recommendations

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.velvirix.NavigationRoutes
import pl.velvirix.R
import pl.velvirix.lib_ui_common.virtual_assistant.SendEmailRecommendationsData

/** The assistant's "send by e-mail" leads, through the app's nav graph, to the drawer that is handed the recommended products. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SendEmailRecommendationsNavigationTest {

    @Test
    fun emailingTheRecommendationsOpensTheirDrawerWithTheProducts() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val navController = NavController(activity).apply {
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
            navigatorProvider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        }
        val graph = navController.navInflater.inflate(R.navigation.graph_main)
        val directions = NavigationRoutes.emailRecommendations(SendEmailRecommendationsData(listOf("1011", "1013")))

        val destination = graph.findNode(graph.getAction(directions.actionId)!!.destinationId) as DialogFragmentNavigator.Destination
        val host = Class.forName(destination.className).getDeclaredConstructor().newInstance() as SendEmailRecommendationsRouterHostFragment
        host.arguments = directions.arguments

        assertEquals(
            SendEmailRecommendationsRoutes.SendEmailRecommendations(data = SendEmailRecommendationsData(listOf("1011", "1013"))),
            host.route,
        )
    }
}
