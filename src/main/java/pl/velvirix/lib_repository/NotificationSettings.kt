package pl.velvirix.lib_repository

import pl.velvirix.lib_common.preferences.AppSettings

/**
 * Holds no state of its own: every read and write goes straight to the AppSettings instance passed
 * in, one AppSettings entry per accessor, so values persist wherever that instance stores them.
 */
class NotificationSettings(private val notificationSettingsPreferencesDataStore: AppSettings) {

    fun getLastFetchTime() = notificationSettingsPreferencesDataStore.getLastSyncTime()
    fun getSoundUri() = notificationSettingsPreferencesDataStore.getToken()
    fun isVibrationEnabled() = notificationSettingsPreferencesDataStore.isDarkMode()
    fun isSoundEnabled() = notificationSettingsPreferencesDataStore.isEnabled()
    fun isPushEnabled() = notificationSettingsPreferencesDataStore.isSyncPending()
    fun isBadgeEnabled() = notificationSettingsPreferencesDataStore.isLoggedIn()

    fun setLastFetchTime(value: Long) = notificationSettingsPreferencesDataStore.setLastSyncTime(value)
    fun setSoundUri(value: String?) = notificationSettingsPreferencesDataStore.setToken(value)
    fun setVibrationEnabled(value: Boolean) = notificationSettingsPreferencesDataStore.setDarkMode(value)
    fun setSoundEnabled(value: Boolean) = notificationSettingsPreferencesDataStore.setEnabled(value)
    fun setPushEnabled(value: Boolean) = notificationSettingsPreferencesDataStore.setSyncPending(value)
    fun setBadgeEnabled(value: Boolean) = notificationSettingsPreferencesDataStore.setTracking(value)
}
