/*
 * Encrypts and decrypts strings with per-alias AES keys that are created in the Android keystore
 * the first time an alias is used. The public encrypt and decrypt catch every exception and return
 * null, while the private decrypt overloads, getKey and generateKey let keystore and cipher
 * exceptions propagate. Ciphertext is one string: the Base64 IV, a fixed separator, then the
 * Base64 ciphertext. Keys are generated through the AndroidKeyStore provider but looked up in the
 * injected keyStore, so lookups find them only when that store is the Android keystore.
 */
package app.session

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.security.auth.x500.X500Principal
import timber.log.Timber

/**
 * Encrypts and decrypts Base64 strings with AES keys held in the keystore, one key per alias.
 */
class EncryptionManager(
    private val keyStore: KeyStore?,
    private val context: Context
) {

    fun decrypt(data: String?, alias: String): String? {
        if (data.isNullOrEmpty()) return null

        // A missing alias gets a new key here, before any lookup.
        ensureKeyExists(alias)
        var text: String?
        try {
            // A new Cipher is made for each call, so no cipher state carries over between calls.
            // Any exception becomes null, including the IllegalArgumentException thrown for
            // malformed data.
            text = decrypt(alias, data, Cipher.getInstance(AES_TRANSFORMATION))
        } catch (e: Exception) {
            Timber.d(e, "Error while decrypting data")
            text = null
        }
        return text
    }

    /**
     * The reverse of decrypt: "<base64 IV><separator><base64 ciphertext>". Returns null for null or
     * empty input and for any encryption failure.
     */
    fun encrypt(data: String?, alias: String): String? {
        if (data.isNullOrEmpty()) return null

        return try {
            ensureKeyExists(alias)
            val cipher = Cipher.getInstance(AES_TRANSFORMATION)
            // No IV is passed, so the keystore picks one. It is read back from cipher.iv below
            // because decrypt needs it.
            cipher.init(Cipher.ENCRYPT_MODE, getKey(alias))
            val encrypted = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
            // Standard Base64 never emits '-', so the separator cannot occur inside either part.
            // NO_WRAP keeps each part on one line.
            Base64.encodeToString(cipher.iv, Base64.NO_WRAP) + IV_SEPARATOR + Base64.encodeToString(encrypted, Base64.NO_WRAP)
        } catch (e: Exception) {
            Timber.d(e, "Error while encrypting data")
            null
        }
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class
    )
    private fun decrypt(alias: String, data: String, aes: Cipher): String {
        return decrypt(data, getKey(alias), aes, true)
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class
    )
    private fun decrypt(data: String, key: Key?, cipher: Cipher, useIV: Boolean): String {
        // With an IV the data is "<base64 IV><separator><base64 ciphertext>"
        val encodedData = if (useIV) {
            // The separator has no regex metacharacters, so it matches literally. Limit 0 drops
            // trailing empty parts, so "abc" followed by the separator alone yields one part and
            // fails the check below.
            val split = data.split(IV_SEPARATOR.toRegex(), 0)
            // Throws IllegalArgumentException, which is not declared above but is caught by the
            // public decrypt.
            require(split.size == 2) {
                "Data is incorrect"
            }
            // Flag 0 is Base64.DEFAULT, which also reads the NO_WRAP output that encrypt writes.
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(Base64.decode(split[0], 0)))
            split[1]
        } else {
            cipher.init(Cipher.DECRYPT_MODE, key)
            data
        }
        val decodedData = cipher.doFinal(Base64.decode(encodedData, 0))
        return String(decodedData, Charsets.UTF_8)
    }

    /**
     * Uses a null password because these keystore entries have none. Returns null when there is no
     * keyStore or no entry for the alias.
     */
    @Throws(KeyStoreException::class, NoSuchAlgorithmException::class, UnrecoverableKeyException::class)
    private fun getKey(alias: String): SecretKey? {
        return keyStore?.let {
            it.getKey(alias, null) as SecretKey?
        }
    }

    /**
     * Restricts the key to CBC with PKCS7 padding, so it only works with AES_TRANSFORMATION. The
     * key is stored under the alias and the returned object is discarded.
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class
    )
    private fun generateKey(alias: String) {
        with(KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")) {
            val purpose = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT

            init(
                KeyGenParameterSpec.Builder(alias, purpose)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setCertificateSubject(
                        X500Principal("CN=SAMPLEPAY, O=SAMPLEPAY, C=POLAND")
                    )
                    .build()
            )
            // This is KeyGenerator.generateKey on the with receiver, not a recursive call.
            generateKey()
        }
    }

    /**
     * Generates a key only when the alias is absent, since replacing a key would leave earlier
     * ciphertext for that alias undecryptable.
     */
    private fun ensureKeyExists(keyAlias: String) {
        if (!keyStore!!.containsAlias(keyAlias)) {
            generateKey(keyAlias)
        }
    }

    companion object {
        private var RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding"
        /**
         * Must agree with the block mode and padding set in generateKey.
         */
        private var AES_TRANSFORMATION = "AES/CBC/PKCS7Padding"
        private var IV_SEPARATOR = "iv-separator"
    }
}
