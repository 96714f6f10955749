/*
 * Exposes notification preferences as getter and setter pairs over one AppSettings instance. Each
 * pair reads and writes one AppSettings property, and the class keeps no state of its own, so
 * every call reflects the stored value at that moment. Last fetch time maps to
 * cloudMessagingTokenUpdate, and sound URI maps to deviceRegistrationId. The four toggles map to
 * the optedFor properties named in their bodies.
 */
package pl.velvirix.lib_repository

import pl.velvirix.lib_common.preferences.AppSettings

class NotificationSettings(private val notificationSettingsPreferencesDataStore: AppSettings) {

    fun getLastFetchTime() = notificationSettingsPreferencesDataStore.cloudMessagingTokenUpdate
    fun getSoundUri() = notificationSettingsPreferencesDataStore.deviceRegistrationId
    fun isVibrationEnabled() = notificationSettingsPreferencesDataStore.optedForBox
    fun isSoundEnabled() = notificationSettingsPreferencesDataStore.optedForGeneral
    fun isPushEnabled() = notificationSettingsPreferencesDataStore.optedForHotshot
    fun isBadgeEnabled() = notificationSettingsPreferencesDataStore.optedForOrders

    /**
     * The Long is stored without any range check.
     */
    fun setLastFetchTime(value: Long) { notificationSettingsPreferencesDataStore.cloudMessagingTokenUpdate = value }
    fun setSoundUri(value: String?) { notificationSettingsPreferencesDataStore.deviceRegistrationId = value }
    fun setVibrationEnabled(value: Boolean) { notificationSettingsPreferencesDataStore.optedForBox = value }
    fun setSoundEnabled(value: Boolean) { notificationSettingsPreferencesDataStore.optedForGeneral = value }
    fun setPushEnabled(value: Boolean) { notificationSettingsPreferencesDataStore.optedForHotshot = value }
    fun setBadgeEnabled(value: Boolean) { notificationSettingsPreferencesDataStore.optedForOrders = value }
}
