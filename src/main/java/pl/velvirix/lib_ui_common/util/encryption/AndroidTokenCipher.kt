/*
 * Encrypts and decrypts a token string with an AES key stored in the Android Keystore under one
 * alias. encrypt creates the key on first use, lets the cipher choose a random IV, and returns the
 * IV and ciphertext as Base64 strings in a map keyed by the TokenCipher constants. decrypt takes
 * those two strings back and needs the same key, so encrypt must have run on this device before.
 */
package pl.velvirix.lib_ui_common.util.encryption

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableEntryException
import java.security.cert.CertificateException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec

internal class AndroidTokenCipher : TokenCipher {
    companion object {
        const val PROVIDER_NAME = "AndroidKeyStore"
        const val KEY_ALIAS = "TokenKey"
        /**
         * This resolves to "AES/CBC/NoPadding". It must match the block mode and padding the key
         * was created with, because the keystore rejects a cipher init that uses other parameters.
         */
        const val TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES + "/" +
                KeyProperties.BLOCK_MODE_CBC + "/" +
                KeyProperties.ENCRYPTION_PADDING_NONE
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class
    )
    private fun generateKey() {
        val keyGenerator = KeyGenerator
                .getInstance(KeyProperties.KEY_ALGORITHM_AES,
                        PROVIDER_NAME
                )

        val keySpec = KeyGenParameterSpec.Builder(
                KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setRandomizedEncryptionRequired(true)
                .build()
        keyGenerator.init(keySpec)
        keyGenerator.generateKey()
    }

    override fun decrypt(encrypted: String, ivString: String): String {
        val keyStore = KeyStore.getInstance(PROVIDER_NAME)
        // The keystore must be loaded before any lookup. AndroidKeyStore takes no input stream, so
        // null is passed.
        keyStore.load(null)
        if (keyStore.containsAlias(KEY_ALIAS)) {
            val key = (keyStore.getEntry(KEY_ALIAS, null) as KeyStore.SecretKeyEntry).secretKey
            // Base64.DEFAULT matches the encoding in encrypt, which may insert line breaks that
            // the decoder accepts.
            val ivData = Base64.decode(ivString, Base64.DEFAULT)
            val encryptedData = Base64.decode(encrypted, Base64.DEFAULT)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            val ivParams = IvParameterSpec(ivData)
            cipher.init(Cipher.DECRYPT_MODE, key, ivParams)
            // The bytes are decoded as UTF-8, the same charset toByteArray uses in encrypt, so the
            // text round-trips.
            return cipher.doFinal(encryptedData).decodeToString()
        }
        // When no key exists yet, decrypt returns an empty string instead of throwing, so callers
        // cannot tell this apart from an empty token.
        return ""
    }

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
    override fun encrypt(token: String): Map<String, String> {
        val keyStore = KeyStore.getInstance(PROVIDER_NAME)
        keyStore.load(null)
        // The first call creates the key and later calls reuse the existing key.
        if (!keyStore.containsAlias(KEY_ALIAS)) generateKey()

        val key = (keyStore.getEntry(KEY_ALIAS, null) as KeyStore.SecretKeyEntry).secretKey
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // No IV is passed here, so the cipher generates its own, 16 bytes for AES-CBC, and the
        // caller must keep it in order to decrypt.
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val iv = Base64.encodeToString(cipher.iv, Base64.DEFAULT)
        val encrypted = Base64.encodeToString(cipher.doFinal(token.toByteArray()), Base64.DEFAULT)
        return mapOf(TokenCipher.IV_KEY to iv, TokenCipher.ENCRYPTED_KEY to encrypted)
    }
}
