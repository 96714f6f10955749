/*
 * Hosts the start-screen dialogs: takes the initial route from navigation arguments and maps each
 * route to a destination that builds its dialog fragment.
 */
package pl.velvirix.feature.start.dialogs

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.feature.start.dialogs.notifications.StartNotificationsDialogFragment
import pl.velvirix.lib_ui_common.start.StartDialogRoute
import pl.velvirix.ui.feature.start.StartDrawerRouterHostFragmentArgs

class StartDrawerRouterHostFragment : BaseDrawerRouterHostFragment<StartDialogRoute>() {

    private val navArgs: StartDrawerRouterHostFragmentArgs by navArgs()

    /**
     * Read once on first access, which must come after the fragment's arguments are set.
     */
    private val initialRoute by lazy { navArgs.initialRoute }

    override val route: StartDialogRoute
        get() = initialRoute

    override fun resolveDestination(route: StartDialogRoute): Destination {
        // With no else branch, every new route value needs a branch here to compile.
        return when (route) {
            StartDialogRoute.NotificationsForLoggedInUsers -> FactoryDestination<StartDialogRoute, StartNotificationsDialogFragment>(
                StartNotificationsDialogFragment::class.java,
                { StartNotificationsDialogFragment() }
            )
        }
    }

}
