/*
 * Keeps this device's push registration in sync with a registrations backend and with the
 * Salesforce notification subscription. updateDeviceRegistration reads AppSettings to decide
 * whether to register again or skip. registerDevice builds a DeviceRegistrationUpdate from the
 * messaging token, the device model and the mapped notification channels, sends it, and saves the
 * returned registration id and the current time. updateSalesforce runs after a successful
 * registration, or once on the skip path. All three steps share the deviceRegistrationId,
 * cloudMessagingTokenUpdate and forcedPushUpdateForSalesforce settings.
 */
package pl.velvirix.lib_repository

import app.notifications.SalesforceNotificationsRepository
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.notifications.Notification
import pl.velvirix.lib_common.preferences.AppSettings
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.successUnit
import pl.velvirix.lib_service.model.DeviceRegistrationUpdate
import pl.velvirix.lib_service.model.NotificationChannel
import pl.velvirix.lib_service.service.device_registration.DeviceRegistrationsApiService

class DeviceRegistrationRepository(
    private val notificationSettingsPreferencesDataStore: AppSettings,
    private val deviceRegistrationsApi: DeviceRegistrationsApiService,
    private val mobileServicesTokenRepository: StringValueSource,
    private val deviceModelRepository: DeviceModelRepository,
    private val notificationSettingsManager: SalesforceNotificationsRepository,
    private val errorReporter: ErrorHandler
) {

    suspend fun updateDeviceRegistration(force: Boolean = false): ResponseResult<Unit> {
        // A stored registration id only exists after an earlier registerDevice succeeded and saved
        // one.
        val registrationValid = notificationSettingsPreferencesDataStore.deviceRegistrationId != null
        // Worked case: a last update 23 hours ago gives 82,800,000 ms, which is below 86,400,000,
        // so this is true and the call may skip.
        val noDelaySinceLastRegister =
            System.currentTimeMillis() - notificationSettingsPreferencesDataStore.cloudMessagingTokenUpdate < ONE_DAY_MILLIS
        // Registration is skipped only when a token exists, the last sync is under a day old and
        // force is false. With a cloudMessagingTokenUpdate of 0, the difference is far above one day, so the
        // device registers.
        return if (registrationValid && noDelaySinceLastRegister && !force) {
            // On the skip path, the Salesforce update is forced once and then marked as done.
            if (!notificationSettingsPreferencesDataStore.forcedPushUpdateForSalesforce) {
                updateSalesforce()
                // Setting the flag after the call makes later skip-path calls bypass Salesforce
                // until the flag is cleared elsewhere.
                notificationSettingsPreferencesDataStore.forcedPushUpdateForSalesforce = true
            }
            successUnit()
        } else {
            // Salesforce is updated only when registerDevice reports success.
            registerDevice()
                .onSuccess { updateSalesforce() }
        }
    }

    private suspend fun registerDevice(): ResponseResult<Unit> {
        // The token comes first, and the request is built from it.
        return mobileServicesTokenRepository.provideString()
            .mapCatching {
                // The registration id is sent as null; the backend's answer supplies the id that
                // is stored.
                DeviceRegistrationUpdate(
                    handle = it,
                    deviceRegistrationId = null,
                    deviceName = deviceModelRepository.model,
                    platform = "Android",
                    channels = notificationSettingsManager.fetchNotifications()
                        .map { notification -> notification.toNotificationChannel() }
                        .filter { notification -> notification != NotificationChannel.UNKNOWN }
                )
            }
            .map { deviceRegistrationsApi.createOrUpdateRegistration(it) }
            .onSuccess {
                // Storing the id and the time lets calls within the next day skip registering.
                notificationSettingsPreferencesDataStore.deviceRegistrationId = it.deviceRegistrationId
                // The timestamp changes only on success, so a failed attempt is retried on the
                // next call.
                notificationSettingsPreferencesDataStore.cloudMessagingTokenUpdate = System.currentTimeMillis()
            }
            .onFailure {
                errorReporter.handleError(it)
            }
            .toUnit()
            // A failed registration is only reported; the caller still gets a success
            .recover { successUnit() }
    }

    /**
     * This maps app notification types onto backend channel values, and UNKNOWN marks values the
     * backend does not take.
     */
    private fun Notification.toNotificationChannel(): NotificationChannel = when (this) {
        Notification.HOTSHOT -> NotificationChannel.HOTSHOT
        Notification.ORDERS -> NotificationChannel.ORDERS
        else -> NotificationChannel.UNKNOWN
    }

    /**
     * If SALESFORCE is already among the fetched notifications, the subscription is refreshed;
     * otherwise it is created.
     */
    private suspend fun updateSalesforce() {
        val notifications = notificationSettingsManager.fetchNotifications()
        if (notifications.contains(Notification.SALESFORCE)) {
            notificationSettingsManager.refresh()
        } else {
            notificationSettingsManager.subscribe()
        }
    }

    companion object {
        /**
         * 24 h × 60 min × 60 s × 1000 ms.
         */
        private const val ONE_DAY_MILLIS = 86_400_000L
    }
}
