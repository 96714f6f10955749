/*
 * Stores two strings under separate SharedPreferences keys, first through StringPreference and
 * second through StringPreferenceDelegate.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import pl.velvirix.lib_common.preferences.DualStringStore

internal class SalesforcePreferences(preferences: SharedPreferences) : DualStringStore {
    private val deviceIdDelegate = StringPreference(preferences, "salesforce_device_id")
    /**
     * second reads as an empty string until it is written.
     */
    private val trackingIdDelegate = StringPreferenceDelegate(preferences, "salesforce_tracking_id", "")
    override var first by deviceIdDelegate
    override var second by trackingIdDelegate
}
