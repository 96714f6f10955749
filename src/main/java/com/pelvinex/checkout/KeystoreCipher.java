package com.pelvinex.checkout;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Pair;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.security.auth.x500.X500Principal;

final class KeystoreCipher {
   private static long stringKey = -4269208842286612625L;
   private static char[] stringData = {};
   private Context context;
   private final KeyStore keyStore;
   private Cipher cipher;
   private final SharedPreferences prefs;

   KeystoreCipher(Context context) {
      try {
         this.context = context;
         this.keyStore = KeyStore.getInstance(decryptString(15, '\u0000', 0).intern());
         this.keyStore.load(null);
         Context applicationContext = this.context.getApplicationContext();
         String prefsName = decryptString(15, '\u59a6', 15).intern();
         this.prefs = applicationContext.getSharedPreferences(prefsName, 0);
         this.cipher = Cipher.getInstance(decryptString(17, '\u0000', 30).intern());
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Decodes an obfuscated string from the shared character table.
   private static String decryptString(int length, char mask, int offset) {
      char[] chars = new char[length];
      for (int index = 0; index < length; index++) {
         chars[index] = (char) (int) (stringData[offset + index] ^ index * stringKey ^ mask);
      }
      return new String(chars);
   }

   private SecretKey getSecretKey2() throws InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException {
      String alias = decryptString(8, '\u0000', 115).intern();
      boolean hasAlias = this.keyStore.containsAlias(alias);
      if(hasAlias) {
         alias = decryptString(8, '\u0000', 115).intern();
         boolean isSecretKey = this.keyStore.entryInstanceOf(alias, KeyStore.SecretKeyEntry.class);
         if(isSecretKey) {
            String entryAlias = decryptString(8, '\u0000', 115).intern();
            KeyStore.SecretKeyEntry entry = (KeyStore.SecretKeyEntry) this.keyStore.getEntry(entryAlias, null);
            return entry.getSecretKey();
         }
      }

      // No usable key yet: generate a new one inside the key store.
      KeyGenerator generator = KeyGenerator.getInstance(decryptString(3, '\u4215', 112).intern(), decryptString(15, '\u0000', 0).intern());
      generator.init(new KeyGenParameterSpec.Builder(decryptString(8, '\u0000', 115).intern(), 3)
         .setCertificateSubject(new X500Principal(decryptString(13, '\u0000', 137).intern()))
         .setCertificateSerialNumber(BigInteger.ONE)
         .setKeySize(256)
         .setBlockModes(decryptString(3, '\u2a76', 150).intern())
         .setEncryptionPaddings(decryptString(9, '\u0000', 153).intern())
         .setRandomizedEncryptionRequired(true)
         .build());
      return generator.generateKey();
   }

   public final byte[] decrypt(byte[] data, byte[] iv) {
      try {
         Cipher cipher = this.cipher;
         cipher.init(2, this.getSecretKey2(), new GCMParameterSpec(128, iv));
         return cipher.doFinal(data);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public final Pair encrypt(byte[] data) {
      try {
         Cipher cipher = this.cipher;
         cipher.init(1, this.getSecretKey2(), new SecureRandom());
         byte[] encrypted = cipher.doFinal(data);
         byte[] iv = cipher.getIV();
         return Pair.create(encrypted, iv);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
