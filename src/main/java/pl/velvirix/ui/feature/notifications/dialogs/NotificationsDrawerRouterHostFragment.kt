/*
 * Hosts the notifications drawer dialogs. route supplies the starting route, read lazily from the
 * fragment's navigation arguments. resolveDestination maps each route to a factory destination
 * that pairs the dialog fragment class with a lambda that builds it. For NotificationOptions, the
 * lambda captures the route's notificationId.
 */
package pl.velvirix.ui.feature.notifications.dialogs

import androidx.navigation.NavArgsLazy
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.ui.feature.notifications.dialogs.notification_options.NotificationOptionsDialogFragment
import pl.velvirix.ui.feature.notifications.dialogs.notifications_settings.NotificationsSettingsDialogFragment

class NotificationsDrawerRouterHostFragment :
  BaseDrawerRouterHostFragment<NotificationsDialogRoutes>() {
  private val navArgs by NavArgsLazy(NotificationsDrawerRouterHostFragmentArgs::class) {
    // This throws only when navArgs is first read and the fragment was created without arguments.
    arguments ?: throw IllegalStateException("Fragment $this has null arguments")
  }

  override fun resolveDestination(route: NotificationsDialogRoutes): Destination {
    // The when is exhaustive over the sealed interface, so adding a route fails to compile until a
    // branch is added here.
    return when (route) {
      is NotificationsDialogRoutes.NotificationOptions -> FactoryDestination<NotificationsDialogRoutes, NotificationOptionsDialogFragment>(
        fragmentClass = NotificationOptionsDialogFragment::class.java,
      ) {
        NotificationOptionsDialogFragment.newInstance(route.notificationId)
      }

      NotificationsDialogRoutes.Settings -> FactoryDestination<NotificationsDialogRoutes, NotificationsSettingsDialogFragment>(NotificationsSettingsDialogFragment::class.java) {
        NotificationsSettingsDialogFragment()
      }
    }
  }

  /**
   * Evaluated lazily, so the arguments are parsed on first access rather than at construction, and
   * at most once per instance.
   */
  override val route: NotificationsDialogRoutes by lazy {
    navArgs.initialRoute
  }
}
