/*
 * Constructs a NotificationsEnabledChecker whose context, notificationSettingsRepository and
 * buildVersionProvider are each resolved from the calling Koin scope by parameter type.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_ui_common.box.NotificationsEnabledChecker

object NotificationsEnabledCheckerProvider {
  @JvmStatic
  fun Scope.createNotificationsEnabledChecker(parameters: ParametersHolder): NotificationsEnabledChecker {
    return NotificationsEnabledChecker(
      context = get(),
      notificationSettingsRepository = get(),
      buildVersionProvider = get()
    )
  }
}
