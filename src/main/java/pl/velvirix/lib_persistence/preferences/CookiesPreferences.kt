/*
 * Persists a list of cookie strings under PREF_COOKIES, with every read and write of cookies going
 * straight through the list delegate.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences

class CookiesPreferences(preferences: SharedPreferences) {

    private val preference = StringListPreferencesDelegate(preferences, PreferenceKeys.PREF_COOKIES)

    var cookies: List<String> by preference
}
