/*
 * Keeps three nullable session strings in separate preference keys through StringPreference: a
 * session id, its category id and the current question id.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import pl.velvirix.lib_common.preferences.SessionStore

internal class EvdaLiaStore(preferences: SharedPreferences) : SessionStore {
    override var sessionId: String? by StringPreference(preferences, "virtual_assistant_session_id")

    override var sessionCategoryId: String? by StringPreference(preferences, "virtual_assistant_session_category_id")

    override var currentQuestionId: String? by StringPreference(preferences, "virtual_assistant_current_question_id")
}
