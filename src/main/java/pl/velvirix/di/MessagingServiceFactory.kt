/*
 * Chooses which notification repository to provide, based on the Android version the app is
 * running on. Both variants take two dependencies from the scope, and only the newer variant also
 * receives the context.
 */
package pl.velvirix.di

import android.content.Context
import android.os.Build
import app.notifications.SalesforceNotificationsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_repository.NotificationSettings
import pl.velvirix.networking.messaging.NotificationSettingsManagerPreOreoImpl
import pl.velvirix.networking.messaging.SalesforceNotificationProvider

internal object MessagingServiceFactory : (Scope, ParametersHolder) -> SalesforceNotificationsRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SalesforceNotificationsRepository {
        val context = scope.get<Context>(null, null)
        // When SDK_INT is at or above Build.VERSION_CODES.O (API 26),
        // SalesforceNotificationProvider is selected; any lower level falls back to
        // NotificationSettingsManagerPreOreoImpl, which gets no context.
        return if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            SalesforceNotificationProvider(
                scope.get(null, null),
                context,
                scope.get<NotificationSettings>(null, null)
            )
        } else {
            NotificationSettingsManagerPreOreoImpl(
                scope.get(null, null),
                scope.get<NotificationSettings>(null, null)
            )
        }
    }
}
