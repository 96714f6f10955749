/*
 * Records one boolean under "trusted_advisor_questionnaire_answered", with false as the default,
 * through BooleanPreferenceDelegate.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import pl.velvirix.lib_common.preferences.FlagStore

internal class TrustedAdvisorStore(preferences: SharedPreferences) : FlagStore {
    override var isFlag: Boolean by BooleanPreferenceDelegate(preferences, "trusted_advisor_questionnaire_answered", false)
}
