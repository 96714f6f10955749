/*
 * Exposes one on/off switch through SwitchPreferences by handing isEnabled to a boolean delegate
 * keyed by ASK_FOR_DENIED_PERMISSION.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import pl.velvirix.lib_common.preferences.SwitchPreferences

class AskForDeniedPermissionPreferences(
    preferences: SharedPreferences
) : SwitchPreferences {

    private val preference = BooleanPreferenceDelegate(
        preferences = preferences,
        key = PreferenceKeys.ASK_FOR_DENIED_PERMISSION,
        defaultValue = true
    )

    override var isEnabled: Boolean by preference
}
