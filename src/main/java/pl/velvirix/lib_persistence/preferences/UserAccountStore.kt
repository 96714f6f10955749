/*
 * Binds account and fingerprint settings to individual preference keys through delegates.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import pl.velvirix.lib_common.preferences.AppConfig

/**
 * Contains data about the user account and fingerprint login settings.
 */
internal class UserAccountStore(preferences: SharedPreferences) : AppConfig {
    /**
     * Never null: reads as an empty string until a login is saved.
     */
    override var userAccountLogin: String by StringPreferenceDelegate(preferences, "user_account_login", "")

    override var userAccountId: String? by StringPreference(preferences, "user_account_id")

    override var userSettingsFingerprint: Boolean by
        BooleanPreferenceDelegate(preferences, "user_settings_fingerprint", false)

    /**
     * Reads as "." rather than empty when no fingerprint user is saved.
     */
    override var userSettingsFingerprintUser: String by
        StringPreferenceDelegate(preferences, "user_settings_fingerprint_user", ".")

    /**
     * The encrypted value and its IV string are stored separately under hyphenated keys, and both
     * can be null.
     */
    override var keyFingerprintEncrypted: String? by
        StringPreference(preferences, "key-fingerprint-encrypted")

    override var keyFingerprintIvString: String? by
        StringPreference(preferences, "key-fingerprint-iv-string")
}
