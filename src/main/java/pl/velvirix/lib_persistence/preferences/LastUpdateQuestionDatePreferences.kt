/*
 * Provides a TimestampStore whose timestamp is an Instant, kept as epoch milliseconds under the
 * in-app update question key and null until first set.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import pl.velvirix.lib_common.preferences.TimestampStore

internal class LastUpdateQuestionDatePreferences(preferences: SharedPreferences) : TimestampStore {

    private val preference = InstantPreference(preferences, PreferenceKeys.IN_APP_UPDATE_LAST_QUESTION_DATE)

    override var timestamp by preference
}
