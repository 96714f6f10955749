/*
 * Read-write contract for the account login and id plus fingerprint settings: an on/off flag, the
 * fingerprint user, and an encrypted key stored with its IV string.
 */
package pl.velvirix.lib_common.preferences

interface AppConfig {
    var userAccountLogin: String
    var userAccountId: String?
    var userSettingsFingerprint: Boolean
    var userSettingsFingerprintUser: String
    var keyFingerprintEncrypted: String?
    var keyFingerprintIvString: String?
    companion object {
        const val EMPTY = ""
        const val DEFAULT_FLAG = false
        const val SEPARATOR = "."
    }
}
