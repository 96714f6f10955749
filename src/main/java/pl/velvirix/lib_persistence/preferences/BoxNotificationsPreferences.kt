/*
 * Maps three notification-prompt settings onto SharedPreferences keys, one delegate each. The key,
 * not the property name, decides what each property stores.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import pl.velvirix.lib_common.preferences.BoxNotificationsPreferencesDataStore

internal class BoxNotificationsPreferences(preferences: SharedPreferences) : BoxNotificationsPreferencesDataStore {
    private val askMeLaterDelegate = InstantPreference(preferences, "box_notifications_ask_me_later_trigger_date")
    /**
     * Both Boolean flags read as true until they are first written.
     */
    private val drawerDelegate = BooleanPreferenceDelegate(preferences, "can_show_box_notifications_drawer", true)
    private val exactAlarmsDelegate = BooleanPreferenceDelegate(preferences, "can_show_box_exact_alarms_drawer", true)

    override var timestamp by askMeLaterDelegate

    override var isEnabled by drawerDelegate

    override var isActive by exactAlarmsDelegate
}
