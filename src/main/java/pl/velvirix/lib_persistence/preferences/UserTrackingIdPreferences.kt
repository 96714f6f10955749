/*
 * Exposes the recommender tracking id as a StringStore value, using a string delegate given an
 * empty-string default under RECOMMENDER_USER_TRACKING_ID.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import pl.velvirix.lib_common.preferences.StringStore

class UserTrackingIdPreferences(
    preferences: SharedPreferences
) : StringStore {

    private val preference = StringPreferenceDelegate(preferences, PreferenceKeys.RECOMMENDER_USER_TRACKING_ID, "")

    override var value by preference
}
