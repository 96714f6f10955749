/*
 * Defines how a token is turned into an IV plus ciphertext pair and back again. encrypt returns
 * both values in a map under IV_KEY and ENCRYPTED_KEY. decrypt expects the same two strings passed
 * back as separate arguments.
 */
package pl.velvirix.lib_ui_common.util.encryption

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableEntryException
import java.security.cert.CertificateException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

interface TokenCipher {
    /**
     * No checked exceptions are declared here. The Android implementation returns an empty string
     * when its key is missing.
     */
    fun decrypt(encrypted: String, ivString: String) : String
    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableEntryException::class,
        CertificateException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun encrypt(token: String) : Map<String, String>
    companion object {
        // These keys link encrypt's result to whatever code stores the values and later passes
        // them back to decrypt.
        const val IV_KEY = "iv"
        const val ENCRYPTED_KEY = "encrypted"
    }
}
