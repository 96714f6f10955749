/*
 * Stores the theme choice through EnumPreference under "theme_option". The default is Auto on API
 * 29 (Q) and later and Light on older devices, and it is chosen once when the store is built.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import android.os.Build
import pl.velvirix.lib_common.preferences.ThemeSettings
import pl.velvirix.lib_common.preferences.model.ThemeOption

internal class ThemeSettingsStore(
    preferences: SharedPreferences
) : ThemeSettings {
    override var theme: ThemeOption by EnumPreference(
        preferences,
        ThemeOption::class.java,
        "theme_option",
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ThemeOption.Auto
        } else {
            ThemeOption.Light
        }
    )
}
