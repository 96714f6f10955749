package com.pelvinex.checkout;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.EnumSet;

import org.json.JSONObject;

final class PendingPaymentSync {
   private static long stringKey = 3032709870826752918L;
   private static char[] stringData = {};
   private final Context context;
   private final SharedPreferences pendingPrefs;
   private final SharedPreferences flagPrefs;
   private final SecureKeyStore tokenProvider;
   private final SecureDataStore client;
   private final String pendingKey = decryptString(22, '\u0000', 0).intern();

   PendingPaymentSync(Context context, SecureDataStore dataStore) {
      this.context = context;
      Context applicationContext = this.context.getApplicationContext();
      this.pendingPrefs = applicationContext.getSharedPreferences(decryptString(15, '\u0000', 22).intern(), 0);
      Context applicationContext1 = this.context.getApplicationContext();
      this.flagPrefs = applicationContext1.getSharedPreferences(decryptString(15, '\u7ed7', 37).intern(), 0);
      this.client = dataStore;
      this.tokenProvider = new SecureKeyStore(this.context);
   }

   // Decodes an obfuscated string from the shared character table.
   private static String decryptString(int length, char mask, int offset) {
      char[] chars = new char[length];
      for (int index = 0; index < length; index++) {
         chars[index] = (char) (int) (stringData[offset + index] ^ index * stringKey ^ mask);
      }
      return new String(chars);
   }

   private void syncRecord(String value, boolean firstFlag, boolean secondFlag) {
      String recordName = decryptString(8, '\u5334', 142).intern();
      JSONObject record = new JSONObject();
      String fieldName = decryptString(8, '\u0000', 113).intern();

      try {
         record.put(fieldName, value);
         fieldName = decryptString(10, '\u0000', 121).intern();
         record.put(fieldName, firstFlag);
         fieldName = decryptString(11, '\u0000', 131).intern();
         record.put(fieldName, secondFlag);
         SecureDataStore.SerializableJsonObject payload = new SecureDataStore.SerializableJsonObject(
            record
         );
         EnumSet options = EnumSet.noneOf(BridgeOption.class);
         this.client.put(recordName, payload, options, "");
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   final void syncPending() {
      try {
         if (!this.flagPrefs.getBoolean(decryptString(15, '\uf5c8', 52).intern(), false)) {
            if (this.pendingPrefs.getString(this.pendingKey, null) != null) {
               String pendingValue = this.pendingPrefs.getString(this.pendingKey, null);
               boolean firstFlag = true;
               String markerKey = decryptString(27, '\u0000', 81).intern();
               boolean secondFlag = this.pendingPrefs.contains(markerKey);
               this.syncRecord(pendingValue, firstFlag, secondFlag);
               this.pendingPrefs.edit().remove(this.pendingKey).apply();
            } else {
               String recordKey = decryptString(5, '\u6484', 108).intern();
               String fieldName;
               if (this.pendingPrefs.getString(recordKey, null) != null) {
                  try {
                     fieldName = decryptString(5, '\u6484', 108).intern();
                     JSONObject record = new JSONObject(this.pendingPrefs.getString(fieldName, ""));
                     fieldName = decryptString(8, '\u0000', 113).intern();
                     String value = record.optString(fieldName);
                     fieldName = decryptString(10, '\u0000', 121).intern();
                     boolean firstFlag = record.optBoolean(fieldName, false);
                     fieldName = decryptString(11, '\u0000', 131).intern();
                     boolean secondFlag = record.optBoolean(fieldName, false);
                     this.syncRecord(value, firstFlag, secondFlag);
                     fieldName = decryptString(5, '\u6484', 108).intern();
                     this.pendingPrefs.edit().remove(fieldName).apply();
                  } catch (Exception parseError) {
                     decryptString(14, '\u3b4e', 67).intern();
                     parseError.getStackTrace();
                  }
               }
            }

            // Migrates the stored secret once and marks the migration as done.
            String tokenName = decryptString(13, '\u9bcd', 150).intern();
            String token;
            String markerKey = decryptString(27, '\u0000', 81).intern();
            boolean hasMarker = this.pendingPrefs.contains(markerKey);
            if (hasMarker) {
               token = this.tokenProvider.decryptStoredValue();
               this.tokenProvider.deleteKeyEntry();
            } else {
               String secretKey = decryptString(5, '\u0000', 163).intern();
               boolean hasSecret = this.pendingPrefs.contains(secretKey);
               if (hasSecret) {
                  token = this.tokenProvider.readSecret();
                  this.tokenProvider.removeStoredSecret();
               } else {
                  token = null;
               }
            }

            EnumSet options = EnumSet.noneOf(BridgeOption.class);
            options.add(BridgeOption.SECURE);
            this.client.put(tokenName, token, options, "");
            String doneKey = decryptString(15, '\uf5c8', 52).intern();
            this.flagPrefs.edit().putBoolean(doneKey, true).apply();
         }
      } catch (Exception error) {
         decryptString(14, '\u3b4e', 67).intern();
         error.getStackTrace();
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
