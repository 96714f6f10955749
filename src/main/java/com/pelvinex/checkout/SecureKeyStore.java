/*
 * Encrypts and decrypts values kept in private shared preferences, using keys held in the key
 * store the class loads. Two separate paths exist: readSecret goes through initCipher, which
 * creates a key pair and a wrapped random data key on first use, then unwrapDataKey recovers that
 * key to build a GCM decrypt cipher; decryptStoredValue unwraps a stored key string under keyAlias
 * and decrypts another entry. Methods agree on aliases and preference names by calling decode with
 * the same argument triple. removeStoredSecret and deleteKeyEntry use the keyStore field, which is
 * only set once initCipher or decryptStoredValue has run.
 */
package com.pelvinex.checkout;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps values encrypted in shared preferences, with the keys held in the Android key store.
 * */
final class SecureKeyStore {
/**
 * Preference name of the Base64 ciphertext read by decryptStoredValue and removed by
 * deleteKeyEntry.
 */
private String dataKey;

 /**
  * Multiplied by each character's index and XORed into it by decode.
  */
 private static long decodeKey = -5358742988784335466L;
 // Branch counters stepped throughout the class; some parities make a method throw
 private static int flowState;
 private static int flowSeed = 1;
 /**
  * Source characters that decode slices by offset and length; every call's offset plus length must
  * fit inside this array.
  */
 private static char[] encodedChars = {};

/**
 * Preference name of the Base64 wrapped key that decryptStoredValue unwraps and deleteKeyEntry
 * removes.
 */
private String wrappedKeyPrefKey;
/**
 * Key pair alias for decryptStoredValue and deleteKeyEntry, decoded from different arguments than
 * the alias initCipher, unwrapDataKey and removeStoredSecret use.
 */
private String keyAlias;

/**
 * Opened through the application context, so the preferences are not tied to the lifetime of the
 * context passed in.
 */
private SharedPreferences prefs;
/**
 * Null until initCipher or decryptStoredValue loads it; each of those calls replaces it.
 */
private KeyStore keyStore;
/**
 * Last cipher built by readSecret or decryptStoredValue, overwritten on every call.
 */
private Cipher cipher;
private Context context;

/**
 * The discarded decode results still run decode and step the flow counters; each argument triple
 * here reappears where that name is needed later.
 */
SecureKeyStore(Context context) {
 decode(28, '\u5544', 0).intern();
 decode(5, '\0', 28).intern();
 decode(2, '\0', 33).intern();
 decode(15, '\u3e52', 35).intern();
 decode(13, '\ua2c1', 50).intern();
 dataKey = decode(27, '\ufa5c', 63).intern();
 wrappedKeyPrefKey = decode(17, '\0', 90).intern();
 keyAlias = decode(16, '\u0e3a', 107).intern();

   this.context = context;
   prefs = context.getApplicationContext().getSharedPreferences(
            decode(15, '\u00cd', 123).intern(), Context.MODE_PRIVATE);
 }

 /**
  * Unwraps the data key, so we can use it later
  * @return the unwrapped key, or null if it failed
  */
 private SecretKey unwrapDataKey() {
   PrivateKey priv;
   SecretKeySpec data = null;
  int counterVal1;
   try {
     // Private half of the pair initCipher creates; the null password is used because the key
     // store entry is looked up without one.
     priv = (PrivateKey) keyStore.getKey(
                decode(13, '\ua2c1', 50).intern(), null);
     // Same transformation that initCipher uses to wrap the key, so the unwrap matches the wrap.
     final Cipher wrapCipher = Cipher.getInstance(
                decode(20, '\u58b3', 159).intern());
     final byte[] wrapped;
    
     // Reads the wrapped key initCipher stored; if the entry is missing, Base64.decode gets null
     // and throws a NullPointerException, which is not caught here and reaches the handler in
     // readSecret.
     wrapped = Base64.decode(prefs.getString(
                decode(28, '\u5544', 0).intern(), null),
           Base64.DEFAULT
    );
    wrapCipher.init(Cipher.DECRYPT_MODE, priv);
    // The algorithm name matches the KeyGenerator in generateSecretKey, so the rebuilt spec has
    // the same key type.
    data = new SecretKeySpec(wrapCipher.doFinal(wrapped),
                decode(3, '\0', 138).intern());

   } catch (final KeyStoreException
          | NoSuchAlgorithmException
          | UnrecoverableKeyException
          | NoSuchPaddingException
          | InvalidKeyException
          | BadPaddingException
    | IllegalBlockSizeException ignored) {
     // On any listed failure data is still null, so callers receive null.
     counterVal1 = flowSeed + 11;
     flowState = counterVal1 % 128;
     counterVal1 %= 2;
     return data;
   }

     counterVal1 = flowState + 3;
     flowSeed = counterVal1 % 128;
     counterVal1 %= 2;
     counterVal1 = flowSeed + 11;
     flowState = counterVal1 % 128;
     counterVal1 %= 2;
 
     return data;
 }


 /**
  * Returns null if the transformation is unavailable; decryptStoredValue calls init on the result
  * without checking it.
  */
 private static Cipher createCipher() {
   Cipher cipher = null;
   int counterVal1 = flowState + 77;
   flowSeed = counterVal1 % 128;
   counterVal1 %= 2;

  final String transformation = decode(20, '\u58b3', 159).intern();
  try {
     cipher = Cipher.getInstance(transformation);
 } catch (final NoSuchAlgorithmException | NoSuchPaddingException ignored) {
 }
     counterVal1 = flowSeed + 63;
     flowState = counterVal1 % 128;
     counterVal1 %= 2;
    return cipher;
   }

 /**
  * Loads the key store, creates the key pair and wrapped data key only when the alias is absent,
  * then returns a GCM decrypt cipher; returns null on the caught failures.
  */
 private Cipher initCipher() {

  // If the alias can't be checked, key creation is skipped
  boolean generated = true;
  int counterVal1;

 try {
   keyStore = KeyStore.getInstance(
           decode(15, '\u3e52', 35).intern());
   // Loading is needed before the store can be queried; if it fails, containsAlias throws, is
   // caught, and generated stays true.
   keyStore.load(null);
 } catch (final CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException ignored) {
 }

 try {
   generated = keyStore.containsAlias(decode(13, '\ua2c1', 50).intern());
 } catch (final KeyStoreException ignored) {
 }

 // Only on first use: later calls reuse the wrapped key already in preferences instead of
 // replacing it.
 if (!generated) {
   decode(12, '\0', 179).intern();
   decode(39, '\0', 205).intern();
   try {
      // Block mode and padding come from the same decode arguments that decryptStoredValue uses
      // for its own pair.
      KeyGenParameterSpec.Builder keyGenSpec = new KeyGenParameterSpec.Builder(
          decode(13, '\ua2c1', 50).intern(),
              KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT)
              .setBlockModes(
              decode(3, '\0', 141).intern()
              )
              .setEncryptionPaddings(
              decode(12, '\0', 144).intern()
      );

      KeyPairGenerator kpg = KeyPairGenerator.getInstance(
              decode(3, '\u8269', 156).intern(),
          decode(15, '\u3e52', 35).intern());
      final AlgorithmParameterSpec spec = keyGenSpec.build();
      kpg.initialize(spec);

      // The pair is written to the key store under the alias; the returned pair is not kept
      // because later code reads the keys back by alias.
      kpg.generateKeyPair();

      counterVal1 = flowState + 63;
      flowSeed = counterVal1 % 128;
      counterVal1 %= 2;
   } catch (final InvalidAlgorithmParameterException | NoSuchAlgorithmException | NoSuchProviderException ignored) {
   }

     // A data key is made even if pair generation failed above.
     SecretKey dataKey = generateSecretKey();
        if (dataKey != null) {

            counterVal1 = flowState + 85;
            flowSeed = counterVal1 % 128;
            counterVal1 %= 2;

            try {
                final Cipher wrapCipher = Cipher.getInstance(
                        decode(20, '\u58b3', 159).intern());
                Certificate certificate = keyStore.getCertificate(
                        decode(13, '\ua2c1', 50).intern());
                PublicKey publicKey = certificate.getPublicKey();
                wrapCipher.init(Cipher.ENCRYPT_MODE, publicKey);
                // Encrypts the raw bytes of the data key with the public key, so only the key
                // store's private key can recover it.
                byte[] wrappedKey = wrapCipher.doFinal(dataKey.getEncoded());
                final String base64Key;
                base64Key = Base64.encodeToString(wrappedKey, Base64.DEFAULT);

                final SharedPreferences.Editor editor = prefs.edit();
                editor.putString(decode(28, '\u5544', 0).intern(), base64Key);
                // apply writes to disk asynchronously, but the in-memory preferences update at
                // once, so unwrapDataKey sees the value in the same process.
                editor.apply();

                decode(12, '\0', 179).intern();
                decode(14, '\0', 191).intern();
            } catch (final NoSuchAlgorithmException
                    | NoSuchPaddingException
                    | InvalidKeyException
                    | KeyStoreException
                    | BadPaddingException
                    | IllegalBlockSizeException ignored) {
            }
        }
 }

 try {
    // The tag length given to GCMParameterSpec below is 128 bits.
    final Cipher cipher = Cipher.getInstance(decode(17, '\u062d', 244).intern());

    decode(12, '\0', 179).intern();
    decode(9, '\0', 261).intern();
    prefs.getString(decode(2, '\0', 33).intern(), null);

    String ivString = prefs.getString(
        decode(2, '\0', 33).intern(), null);

   // No method in this class writes this entry; removeStoredSecret only removes it.
   final byte[] iv = Base64.decode(ivString, Base64.DEFAULT);
   cipher.init(Cipher.DECRYPT_MODE, unwrapDataKey(),
              new GCMParameterSpec(128, iv));
   return cipher;

 } catch ( final NoSuchAlgorithmException
            |  NoSuchPaddingException
            | InvalidKeyException
            | InvalidAlgorithmParameterException ignored) {
 }

    return null;
   
 }

 /**
  * Each output character is encodedChars[offset + index] XOR (index * decodeKey) XOR key, cut to
  * 16 bits by the char cast; at index 0 the product is zero, so the first character is just
  * encodedChars[offset] XOR key.
  */
 private static String decode(int length, char key, int offset) {
     int counterVal1 = flowState + 55;
     flowSeed = counterVal1 % 128;
     counterVal1 %= 2;

     char[] chars = new char[length];
     int index = 0;
     while (index < length) {
         int step = flowState + 91;
         int seed = flowSeed = step % 128;
         chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ key);
         index++;
         step = seed + 51;
         flowState = step % 128;
     }
     return new String(chars);
 }

 /**
  * Creates a random 128-bit key, or returns null if the algorithm is unavailable.
  */
 private static SecretKey generateSecretKey() {
     int counterVal1 = flowSeed + 121;
     flowState = counterVal1 % 128;
     counterVal1 %= 2;

  final SecretKey key;

   try {
     final KeyGenerator keyGenerator = KeyGenerator.getInstance(
                decode(3, '\0', 138).intern());
     final int keySize = 128;
     keyGenerator.init(keySize);
     key = keyGenerator.generateKey();
   } catch (final NoSuchAlgorithmException ignored) {
     return null;
   }

     counterVal1 = flowState + 23;
     flowSeed = counterVal1 % 128;
     // throw null raises a NullPointerException; for example, flowState 4 gives 27, which is odd,
     // so the key is returned.
     if (counterVal1 % 2 == 0) {
         throw null;
     }
     return key;
 }

 /**
  * Returns the decrypted text, or an empty string when nothing is stored or any caught failure
  * occurs; initCipher runs on every call and rebuilds the cipher.
  */
 final String readSecret() {
    int counterVal1 = flowState + 115;
       flowSeed = counterVal1 % 128;
       counterVal1 %= 2;


   if (prefs.contains(
        decode(5, '\0', 28).intern())) {
     try {
       final byte[] encrypted = Base64.decode(
                prefs.getString(decode(5, '\0', 28).intern(), null),
              Base64.DEFAULT
        );
       cipher = initCipher();
       // GCM checks the tag here, so a wrong key, IV or ciphertext raises BadPaddingException,
       // which is caught below.
       final byte[] raw = cipher.doFinal(encrypted);
       // Bytes are decoded with a named charset; an unknown name throws
       // UnsupportedEncodingException, which is caught.
       return new String(raw,
            decode(5, '\u22ee', 270).intern());

     } catch ( UnsupportedEncodingException
            | IllegalBlockSizeException
      | BadPaddingException
      | NullPointerException ignored) {
       // initCipher returns null when the cipher can't be set up
     }

   }
     counterVal1 = flowSeed + 95;
     flowState = counterVal1 % 128;
     counterVal1 %= 2;
   return "";
 }


 /**
  * Deletes initCipher's key pair and the ciphertext, wrapped key and IV entries, so the next
  * initCipher creates a new pair; if deleteEntry throws, the preferences are left unchanged.
  */
 final void removeStoredSecret() {
 
    int counterVal1 = flowState + 15;
    flowSeed = counterVal1 % 128;
    counterVal1 %= 2;

 try {

    keyStore.deleteEntry(

          decode(13, '\ua2c1', 50).intern()
        
   );
 
   final SharedPreferences.Editor editor = prefs.edit();

   editor.remove(
              decode(5, '\0', 28).intern());
     editor.remove(
              decode(28, '\u5544', 0).intern());
     editor.remove(
              decode(2, '\0', 33).intern());

   editor.apply();

 } catch (final KeyStoreException ignored) {
   return;
  }

     counterVal1 = flowState + 51;
     flowSeed = counterVal1 % 128;
     counterVal1 %= 2;
  }

/**
 * Returns null when the value or the wrapped key is missing or empty; any other Throwable is
 * rethrown unchanged without being declared.
 */
final String decryptStoredValue() {
  try {
    String unwrappedKey = null;
    int counterVal1;

  final String encryptedValue = prefs.getString(dataKey, null);

  if (encryptedValue != null) {
   counterVal1 = flowSeed + 37;
   flowState = counterVal1 % 128;
   counterVal1 %= 2;

   if (!encryptedValue.isEmpty()) {

   final String keyValue = prefs.getString(wrappedKeyPrefKey, null);

    if (keyValue != null) {
      counterVal1 = flowState + 97;
      flowSeed = counterVal1 % 128;
      if (counterVal1 % 2 == 0) {
        int length = keyValue.length();
        // always throws ArithmeticException on this branch
        int trap = 9 / 0;
        if (length == 0) {
          return null;
        }
      } else if (keyValue.isEmpty()) {
        return null;
      }
      
      try{
        // Reloads the key store on every call, replacing the field.
        keyStore =  KeyStore.getInstance(
                decode(15, '\u3e52', 35).intern()
        );
       keyStore.load(null);
     } catch (final CertificateException
              | IOException
              | KeyStoreException
        | NoSuchAlgorithmException ignored) {
     }

      if (keyStore != null) {
        try {
          // A pair created here is new, so it cannot unwrap a key wrapped by an earlier pair;
          // doFinal below would then throw, and the error is rethrown.
          if (!keyStore.containsAlias(keyAlias)) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(
                            decode(3, '\u8269', 156).intern(),
                            decode(15, '\u3e52', 35).intern()
            );

            generator.initialize(
                        new KeyGenParameterSpec.Builder(keyAlias,
                        KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT)

                .setEncryptionPaddings(
                        decode(12, '\0', 144).intern())
                .setBlockModes(
                        decode(3, '\0', 141).intern())
                .build());

            generator.generateKeyPair();
          
          }
        } catch (final Exception ignored) {
        }
      }

      if (keyStore != null) {
        // If the alias is absent, getEntry returns null and the cast or getPrivateKey call fails;
        // the error is rethrown by the outer handler.
        final KeyStore.Entry entry = keyStore.getEntry(keyAlias, null);
        final Cipher keyCipher = createCipher();
        keyCipher.init(Cipher.DECRYPT_MODE,
                ((KeyStore.PrivateKeyEntry) entry).getPrivateKey());

        final byte[] unwrappedKeyInBytes = keyCipher.doFinal(
                Base64.decode(keyValue, Base64.DEFAULT));
        // The unwrapped bytes are themselves Base64 text, read with the default charset and
        // decoded again below.
        unwrappedKey = new String(unwrappedKeyInBytes
        );

        counterVal1 = flowSeed + 123;
        flowState = counterVal1 % 128;
        counterVal1 %= 2;
      }

      cipher = Cipher.getInstance(
              decode(20, '\u4298', 310).intern());
      // If keyStore was null, unwrappedKey is still null and decoding fails; the error reaches the
      // outer handler.
      final byte[] keyArr = Base64.decode(unwrappedKey, Base64.DEFAULT);
      final byte[] input = Base64.decode(encryptedValue, Base64.DEFAULT);
      final SecretKeySpec unwrappedSecretKey = new SecretKeySpec(
              keyArr, 0, keyArr.length, decode(3, '\0', 138).intern());
      // No IV is passed, unlike the GCM cipher in initCipher.
      cipher.init(Cipher.DECRYPT_MODE, unwrappedSecretKey);
      final byte[] plainCredentials = cipher.doFinal(input);

      // Uses the platform default charset, unlike readSecret, which names one.
      return new String(plainCredentials);
    }
   }
  }
  return null;
  } catch (Throwable thrown) {
    // sneakyThrow throws itself; its RuntimeException return type only lets this line compile as a
    // throw.
    throw sneakyThrow(thrown);
  }
 }

    /**
     * Removes keyAlias's pair and the two preference entries used by decryptStoredValue, but only
     * if a key store was loaded earlier.
     */
    final void deleteKeyEntry () {

       int  counterVal1 = flowState + 47;
        flowSeed = counterVal1 % 128;
        counterVal1 %= 2;

   if (keyStore != null) {
         counterVal1 = flowSeed + 85;
         flowState = counterVal1 % 128;
         counterVal1 %= 2;
     try {
       keyStore.deleteEntry(keyAlias);
       final SharedPreferences.Editor editor;
         editor = prefs.edit();
         editor.remove(dataKey);
         editor.remove(wrappedKeyPrefKey);
         editor.apply();
         // Returning here skips the parity check, so a successful delete never reaches throw null.
         return;

     } catch ( final KeyStoreException ignored) {
     }
   }

        counterVal1 = flowState + 77;
        flowSeed = counterVal1 % 128;
        if (counterVal1 % 2 == 0) {
            throw null;
        }
 }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked exceptions pass through without a throws
        // clause.
        throw (T) thrown;
    }
}
