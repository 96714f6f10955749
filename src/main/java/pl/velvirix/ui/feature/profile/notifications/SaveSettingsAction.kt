/*
 * Retry action for the save error dialog: it calls updateNotificationSettings with the list
 * captured when the dialog was built.
 */
package pl.velvirix.ui.feature.profile.notifications

import pl.velvirix.lib_common.notifications.Notification

internal class SaveSettingsAction(
    private val model: NotificationSettingsViewModel,
    private val list: List<Notification>
) : suspend () -> Unit {

    override suspend fun invoke() = model.updateNotificationSettings(list)

}
