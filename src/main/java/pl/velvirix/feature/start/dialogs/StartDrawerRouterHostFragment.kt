package pl.velvirix.feature.start.dialogs

import androidx.navigation.fragment.navArgs
import com.microsoft.clarity.b20.a
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.feature.start.dialogs.notifications.StartNotificationsDialogFragment
import pl.velvirix.lib_ui_common.start.StartDialogRoute

class StartDrawerRouterHostFragment : BaseDrawerRouterHostFragment<StartDialogRoute>() {

    private val navArgs: a by navArgs()

    /**
     * Resolved once, on first use after the fragment's arguments exist; later reads reuse it.
     */
    private val route by lazy { navArgs.e() }

    override val defaultRoute: StartDialogRoute
        get() = route

    override fun fragmentFor(route: StartDialogRoute): BaseDrawerRouterHostFragment.RouteDestination {
        // No else branch, so a new StartDialogRoute won't compile until mapped here.
        return when (route) {
            StartDialogRoute.NotificationsForLoggedInUsers -> BaseDrawerRouterHostFragment.FragmentDestination(
                StartNotificationsDialogFragment::class.java,
                { StartNotificationsDialogFragment() }
            )
        }
    }

}
