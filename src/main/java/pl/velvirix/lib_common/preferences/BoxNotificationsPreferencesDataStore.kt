/*
 * Enabled and active flags for box notifications, plus a nullable Instant timestamp.
 */
package pl.velvirix.lib_common.preferences

import java.time.Instant

interface BoxNotificationsPreferencesDataStore {
    var isEnabled: Boolean
    var timestamp: Instant?
    var isActive: Boolean
}
