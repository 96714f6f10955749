package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import pl.velvirix.lib_common.preferences.ToggleGroupPreferences

/**
 * Stores information about the user's onboarding.
 * Tracks whether the onboarding and the enable notifications prompt should be shown.
 */
internal class OnboardingStore(preferences: SharedPreferences) : ToggleGroupPreferences {
    /**
     * Both default to true, so a fresh install shows onboarding and the notifications prompt until
     * they are set to false.
     */
    override var isFlagA: Boolean by BooleanPreferenceDelegate(preferences, "show_onboarding", true)

    override var isFlagB: Boolean by BooleanPreferenceDelegate(preferences, "show_enable_notifications", true)
}
