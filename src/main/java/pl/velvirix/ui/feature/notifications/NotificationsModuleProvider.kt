/*
 * Declares a Koin module that tells the container how to build the three notification-screen view
 * models, with each dependency resolved from the graph through get().
 */
package pl.velvirix.ui.feature.notifications

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pl.velvirix.ui.feature.notifications.dialogs.notification_options.NotificationOptionsViewModel
import pl.velvirix.ui.feature.notifications.dialogs.notifications_settings.NotificationsSettingsViewModel
import pl.velvirix.ui.navigation.hiddenparams.HiddenParamsNavigationDispatcher

val notificationsModule = module {
    viewModel {
        // The hidden-params dispatcher is built here instead of looked up, so each new view model
        // gets a fresh dispatcher around the resolved session manager.
        NotificationsViewModel(
            notificationRepository = get(),
            analyticsEvents = get(),
            hiddenParamsNotificationDispatcher = HiddenParamsNavigationDispatcher(sessionManager = get()),
            buildVersionProvider = get(),
            sessionManager = get(),
            errorReporter = get(),
        )
    }

    // The first injection parameter is the id of the notification the options are shown for
    viewModel { parameters ->
        NotificationOptionsViewModel(parameters.get<String>(0), get())
    }

    viewModel {
        NotificationsSettingsViewModel(get())
    }
}
