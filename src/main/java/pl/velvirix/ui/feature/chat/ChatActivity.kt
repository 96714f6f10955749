package pl.velvirix.ui.feature.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import pl.velvirix.R
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_navigation.DestinationNavigator
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigatorProvider

/**
 * Full-screen host of the chat with a consultant, started from the main screen's chat bubble, from
 * the chat notification and from the profile's contact screen. It shows the chat destination of
 * the app's nav graph, so the chat looks the same here as in the Center tab.
 */
class ChatActivity : AppCompatActivity(), NavigatorProvider {

    /**
     * The chat's screens (BaseFragment) hand their commands to their activity's navigator: here
     * they open the chat's own destinations (the trusted advisor) in this host's graph, and back
     * leaves them.
     */
    override val navigator: DestinationNavigator = object : DestinationNavigator() {
        override suspend fun resolveUrl(
            url: String,
            webViewFallback: Boolean
        ): ResponseResult<Optional<NavigationCommand>> = ResponseResult.Success(None)

        override fun handleAction(command: NavigationCommand) {
            val navController = (supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
            when (command) {
                is NavigationCommand.Action -> navController.navigate(command.action)
                is NavigationCommand.Actions -> command.actions.forEach { navController.navigate(it) }
                is NavigationCommand.Destination -> navigate(command.destination, navController)
                is NavigationCommand.BackPressed -> onBackPressedDispatcher.onBackPressed()
                else -> Unit
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the host and its back stack itself.
        if (savedInstanceState != null) return

        val navHostFragment = NavHostFragment()
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, navHostFragment)
            .setPrimaryNavigationFragment(navHostFragment)
            .commitNow()
        val navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.navigation.graph_main).apply {
            setStartDestination(R.id.chatFragment)
        }
        // The open point travels to the chat screen as start arguments.
        val startArguments = if (intent.hasExtra(EXTRA_OPEN_X) && intent.hasExtra(EXTRA_OPEN_Y)) {
            bundleOf(
                EXTRA_OPEN_X to intent.getIntExtra(EXTRA_OPEN_X, 0),
                EXTRA_OPEN_Y to intent.getIntExtra(EXTRA_OPEN_Y, 0),
            )
        } else {
            null
        }
        navController.setGraph(graph, startArguments)
    }

    companion object {
        private const val EXTRA_OPEN_X = "openAnimationX"
        private const val EXTRA_OPEN_Y = "openAnimationY"

        /**
         * openPoint is the screen point (x to y) the chat opens from; without it the chat opens
         * from the middle of the screen.
         */
        fun createIntent(context: Context, openPoint: Pair<Int, Int>? = null): Intent =
            Intent(context, ChatActivity::class.java).apply {
                // The app starts it from its Application context (App's profileModule and productsModule callbacks).
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                openPoint?.let { (x, y) ->
                    putExtra(EXTRA_OPEN_X, x)
                    putExtra(EXTRA_OPEN_Y, y)
                }
            }
    }
}
