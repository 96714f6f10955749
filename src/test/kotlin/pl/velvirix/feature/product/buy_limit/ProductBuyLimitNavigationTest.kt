package pl.velvirix.feature.product.buy_limit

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
import pl.velvirix.R
import pl.velvirix.feature.product.ProductFragments
import pl.velvirix.feature.product.buy_limit2.BuyLimitRoute

/** The product page's buy-limit link leads, through the app's nav graph, to the drawer that is handed the limit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductBuyLimitNavigationTest {

    @Test
    fun theBuyLimitLinkOpensItsDrawerWithTheLimit() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val navController = NavController(activity).apply {
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
            navigatorProvider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        }
        val graph = navController.navInflater.inflate(R.navigation.graph_main)
        val directions = ProductFragments.buyLimit(1)

        val destination = graph.findNode(graph.getAction(directions.actionId)!!.destinationId) as DialogFragmentNavigator.Destination
        val host = Class.forName(destination.className).getDeclaredConstructor().newInstance() as ProductBuyLimitRouterHostFragment
        host.arguments = directions.arguments

        assertEquals(BuyLimitRoute.BuyLimit(1), host.route)
    }
}
