/*
 * Implements AppSettings over SharedPreferences. Each of its own properties maps to one key
 * through a long, string or boolean delegate, and the AppSettings members read and write those
 * same properties, so a value set under one name is seen under the other. No state is cached here;
 * every get goes to the delegates.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import pl.velvirix.lib_common.preferences.AppSettings

internal class NotificationPreferences(
    preferences: SharedPreferences
) : AppSettings {

    /**
     * Reads as 0 until a time is written, through the LongPreference default.
     */
    override var cloudMessagingTokenUpdate: Long by LongPreference(
        preferences = preferences,
        key = PreferenceKeys.CLOUD_MESSAGING_TOKEN_UPDATE_TIME,
        defaultValue = DEFAULT_UPDATE_TIME
    )

    /**
     * Null when no registration id has been stored.
     */
    override var deviceRegistrationId: String? by StringPreference(
        preferences = preferences,
        key = PreferenceKeys.REGISTRATION_ID
    )

    override var optedForGeneral: Boolean by BooleanPreferenceDelegate(
        preferences = preferences,
        key = PreferenceKeys.NOTIFICATIONS_GENERAL,
        defaultValue = true
    )

    override var optedForHotshot: Boolean by BooleanPreferenceDelegate(
        preferences = preferences,
        key = PreferenceKeys.NOTIFICATIONS_HOTSHOT,
        defaultValue = true
    )

    override var optedForOrders: Boolean by BooleanPreferenceDelegate(
        preferences = preferences,
        key = PreferenceKeys.NOTIFICATIONS_ORDERS,
        defaultValue = true
    )

    override var optedForBox: Boolean by BooleanPreferenceDelegate(
        preferences = preferences,
        key = PreferenceKeys.NOTIFICATIONS_BOX,
        defaultValue = true
    )

    /**
     * Defaults to false, unlike the four opt-in flags above, which start as true.
     */
    override var forcedPushUpdateForSalesforce: Boolean by BooleanPreferenceDelegate(
        preferences = preferences,
        key = PreferenceKeys.FORCED_PUSH_UPDATE_FOR_SALESFORCE,
        defaultValue = false
    )

    // The AppSettings names under which DeviceRegistrationRepository and NotificationSettings
    // read the same entries.
    override var isEnabled: Boolean
        get() = optedForGeneral
        set(value) { optedForGeneral = value }

    /**
     * Shares the cloud-messaging update time entry, so it also reads as 0 when unset.
     */
    override var lastSyncTime: Long
        get() = cloudMessagingTokenUpdate
        set(value) { cloudMessagingTokenUpdate = value }

    override var isSyncPending: Boolean
        get() = optedForHotshot
        set(value) { optedForHotshot = value }

    /**
     * A missing id reads as an empty string; setting an empty string stores it rather than
     * removing the key.
     */
    override var token: String
        get() = deviceRegistrationId.orEmpty()
        set(value) { deviceRegistrationId = value }

    override val isLoggedIn: Boolean get() = optedForOrders

    override fun setNotifications(enabled: Boolean) {
        forcedPushUpdateForSalesforce = enabled
    }

    override fun setTracking(enabled: Boolean) {
        optedForOrders = enabled
    }

    override val isOnboarded: Boolean get() = forcedPushUpdateForSalesforce

    override var isDarkMode: Boolean
        get() = optedForBox
        set(value) { optedForBox = value }

    companion object {
        private const val DEFAULT_UPDATE_TIME = 0L
    }
}
