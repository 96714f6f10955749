/*
 * Contract for app-wide settings: sync state, token, dark mode, messaging token data and
 * notification opt-ins. isLoggedIn and isOnboarded are read-only, and notifications and tracking
 * are changed only through setter methods.
 */
package pl.velvirix.lib_common.preferences

interface AppSettings {
    var isEnabled: Boolean
    var lastSyncTime: Long
    var isSyncPending: Boolean
    var token: String
    val isLoggedIn: Boolean
    fun setNotifications(enabled: Boolean)

    fun setTracking(enabled: Boolean)

    val isOnboarded: Boolean
    var isDarkMode: Boolean

    var cloudMessagingTokenUpdate: Long
    var deviceRegistrationId: String?
    var optedForGeneral: Boolean
    var optedForHotshot: Boolean
    var optedForOrders: Boolean
    var optedForBox: Boolean
    var forcedPushUpdateForSalesforce: Boolean
}
