/*
 * Exposes one boolean setting, stored under "is_box_sound_on" through BooleanPreferenceDelegate,
 * with true passed as the default.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import pl.velvirix.lib_common.preferences.ToggleStore

internal class BoxSoundSettingsStore(
    preferences: SharedPreferences
) : ToggleStore {
    override var isToggle: Boolean by BooleanPreferenceDelegate(
        preferences,
        "is_box_sound_on",
        true
    )
}
