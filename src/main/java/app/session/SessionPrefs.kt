/*
 * Holds session state in SharedPreferences through property delegates. Tokens are written
 * encrypted by storeTokens and read back by getters that decrypt with the same aliases, so the raw
 * token properties hold ciphertext. The card CVV is kept in memory only.
 */
package app.session

import android.content.SharedPreferences
import app.extensions.booleanPreference
import app.extensions.longPreference
import app.extensions.stringPreference

class SessionPrefs(sharedPreferences: SharedPreferences, private val encryptionManager: EncryptionManager) {

    /**
     * Resets the tokens, card id, CVV and pairing flag to their defaults. The base URL, merchant
     * fields, verifyCard and testMode are kept.
     */
    fun clearSession() {
        accessToken = ""
        refreshToken = ""
        lastUsedCardId = -1
        cardCvv = ""
        isSdkPairedWithMerchant = false
    }

    fun clearCardCvv() {
        cardCvv = ""
    }

    var isSdkPairedWithMerchant by sharedPreferences.booleanPreference(false, "isSdkPairedWithMerchant")

    var accessToken by sharedPreferences.stringPreference("", "qhwglruquwhgqklwuhegqlukewhg")
    /**
     * Yields an empty string both when nothing is stored, since decrypt returns null for empty
     * input, and when decryption fails.
     */
    fun getDecryptedAccessToken(): String {
        return encryptionManager.decrypt(accessToken, "pnqiwcrpnqreiwcnupoqweru") ?: ""
    }

    var refreshToken by sharedPreferences.stringPreference("", "rgjqdjhakfjhlkjsdhfdf")
    fun getDecryptedRefreshToken(): String {
        return encryptionManager.decrypt(refreshToken, "adsfadcrpnqreiwcnupoqweru") ?: ""
    }

    /**
     * Stores both tokens encrypted under the aliases the getters decrypt with; a missing token is
     * stored empty.
     */
    fun storeTokens(accessToken: String?, refreshToken: String?) {
        // An encrypt failure also stores an empty string, which the getters read back as an empty
        // token.
        this.accessToken = encryptionManager.encrypt(accessToken, "pnqiwcrpnqreiwcnupoqweru") ?: ""
        this.refreshToken = encryptionManager.encrypt(refreshToken, "adsfadcrpnqreiwcnupoqweru") ?: ""
    }

    /**
     * -1 means no card, the same value that clearSession writes.
     */
    var lastUsedCardId by sharedPreferences.longPreference(-1L, "lsadlawqpqweqeweqweqwewq")
    var baseApiUrl by sharedPreferences.stringPreference("", "xczmcxzlasldklasdsalsda")
    var merchantId by sharedPreferences.stringPreference("", "zxqweqwelqweklqweklqwkle")
    var merchantName by sharedPreferences.stringPreference("", "lpsadksadcxzkczxkasdds")
    // Held in memory only; any value stored under the old preference key is removed.
    var cardCvv: String = ""
    /**
     * Runs on every construction, so the old key is removed each time a SessionPrefs is built.
     */
    init {
        sharedPreferences.edit().remove("zxcxzmzxcmczmxcmzcxmczx").apply()
    }
    var verifyCard by sharedPreferences.booleanPreference(false, "isVerifyCard")
    var testMode by sharedPreferences.booleanPreference(false, "testMode")

    companion object
}
