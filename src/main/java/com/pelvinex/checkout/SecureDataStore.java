/*
 * Keeps a map of string keys to StoreEntry objects, loaded from a private file in the constructor
 * and rewritten whole in the background after each put. put serializes a value and, when ENCRYPT
 * or AUTHENTICATE is set, encrypts it through KeystoreCipher and keeps Base64 ciphertext and IV.
 * fetch reverses this and, for AUTHENTICATE entries, hands the value over only after a fingerprint
 * dialog succeeds. One reserved key instead answers with a JSON object of device and build
 * details. The static activity reference from setActivity is shared by all instances and is needed
 * to show that dialog.
 */
package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.EnumSet;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import compat.AccountProfileRepository;

/**
 * Manages a persistent store of serializable objects
 */
class SecureDataStore {
    private Context context;
    private final KeystoreCipher cryptoHelper;
    private final String fileName;
    /**
     * Raw map from key to StoreEntry, filled either from the file or empty.
     */
    private HashMap entries;
    private FingerprintManager fingerprintManager = null;
    /**
     * Held weakly so the store does not keep an activity alive. Because it is static, every
     * instance shows its dialogs on the last activity passed to setActivity.
     */
    private static WeakReference activityRef;

    /**
     * Creates an instance of {@code SecureDataStore}.
     *
     * @param context  Application's context.
     * @param fileName The name of the file where this {@code SecureDataStore}'s data will be persisted.
     */
    public SecureDataStore(Context context, String fileName) {
        this.context = context;
        cryptoHelper = new KeystoreCipher(context);
        this.fileName = fileName;
        // Any failure while opening, reading or casting the file leaves the store starting with an
        // empty map, including a missing file on first use.
        try {
            FileInputStream file = context.openFileInput(fileName);
            ObjectInputStream stream = new ObjectInputStream(file);
            entries = (HashMap) stream.readObject();
            stream.close();
        } catch (Exception ex) {
            entries = new HashMap();
        }
    }

    /**
     * The FingerprintManager is looked up once and cached. Availability needs the permission
     * granted, hardware present and at least one enrolled fingerprint.
     */
    private boolean isFingerprintAvailable() {
        if (fingerprintManager == null) {
            fingerprintManager = (FingerprintManager) context.getApplicationContext()
                    .getSystemService(decodeString(11, '\0', 0).intern());
        }
        return (context.checkSelfPermission(decodeString(34, '\0', 11).intern()) == PackageManager.PERMISSION_GRANTED
                && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints());
    }

    static void setActivity(Activity activity) {
        activityRef = new WeakReference(activity);
    }

    /**
     * Callback interface for async storage calls
     */
    interface ResultHandler {

        /**
         * Invoked by the store when the requested operation is complete.
         *
         * @param value the requested data or {@code null} if none was found.
         */
        void onResult(Object value);
    }

    /**
     * Drops the context, the cached manager and the shared activity reference. While activityRef
     * is null, fetch cancels AUTHENTICATE entries with a null result.
     */
    public final void clear() {
        context = null;
        fingerprintManager = null;
        activityRef = null;
    }

    /**
     * Reports only through handler: null for an unknown key, for a fingerprint entry that cannot
     * be authenticated and for any exception. For dialog entries the result arrives later, through
     * CallbackWrapper.
     */
    @SuppressWarnings("unchecked")
    public final void fetch(final String key, final ResultHandler handler) {
        try {
            // Shortcut for returning basic client information
            if (key.equalsIgnoreCase(decodeString(10, '\u4f20', 47).intern())) {
                // The reserved key skips the map and returns build fields, the package name,
                // fingerprint availability and an array of identifier objects, each with a type
                // string and, when readable, a value.
                JSONObject jsonObject = new JSONObject();
                JSONArray identifierArray = new JSONArray();

                JSONObject identifier = new JSONObject();
                identifier.put(decodeString(3, '\u83b4', 111).intern(), decodeString(6, '\u6b5d', 114).intern());
                identifier.put(decodeString(5, '\0', 120).intern(), Build.SERIAL);
                identifierArray.put(identifier);

                identifier = new JSONObject();
                identifier.put(decodeString(3, '\u83b4', 111).intern(), decodeString(9, '\u9572', 125).intern());
                identifier.put(decodeString(5, '\0', 120).intern(),
                        Settings.Secure.getString(context.getContentResolver(), decodeString(10, '\u9b64', 134).intern()));
                identifierArray.put(identifier);

                identifier = new JSONObject();
                identifier.put(decodeString(3, '\u83b4', 111).intern(), decodeString(4, '\0', 144).intern());
                // The telephony identifier value is added only when this permission check passes;
                // otherwise that array element carries its type alone.
                if (AccountProfileRepository.checkPermission(context, decodeString(35, '\0', 148).intern()) == PackageManager.PERMISSION_GRANTED) {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                            decodeString(5, '\ua202', 183).intern());
                    identifier.put(decodeString(5, '\0', 120).intern(), telephonyManager.getDeviceId());
                }
                identifierArray.put(identifier);

                jsonObject.put(decodeString(7, '\u5961', 188).intern(), decodeString(7, '\u4169', 195).intern());
                jsonObject.put(decodeString(19, '\0', 202).intern(), Build.MANUFACTURER);
                jsonObject.put(decodeString(11, '\u4988', 221).intern(), Build.VERSION.CODENAME);
                jsonObject.put(decodeString(14, '\uaed1', 232).intern(), Build.VERSION.SDK_INT);
                jsonObject.put(decodeString(7, '\0', 246).intern(), context.getApplicationContext().getPackageName());
                jsonObject.put(decodeString(10, '\0', 253).intern(), 21);
                jsonObject.put(decodeString(14, '\0', 263).intern(), decodeString(5, '\0', 277).intern());
                jsonObject.put(decodeString(10, '\0', 282).intern(), identifierArray);
                jsonObject.put(decodeString(15, '\u6ce9', 292).intern(), Build.MODEL);
                jsonObject.put(decodeString(16, '\u69a8', 307).intern(), this.isFingerprintAvailable());

                handler.onResult(jsonObject);
                return;
            }

            // Map lookups are case-sensitive, unlike the case-insensitive reserved-key check
            // above.
            final StoreEntry entry = (StoreEntry) this.entries.get(key);
            if (entry == null) {
                handler.onResult(null);
                return;
            }

            EnumSet<BridgeOption> options = entry.getOptions();
            boolean fingerprint = options.contains(BridgeOption.AUTHENTICATE);
            Object result = null;
            // Protected entries hold Base64 ciphertext and IV strings. After decryption the bytes
            // are a Java-serialized object, so this mirrors the steps in put in reverse.
            if (options.contains(BridgeOption.ENCRYPT) || fingerprint) {
                String encrypted = (String) entry.getValue();
                String iv = entry.getIv();
                byte[] data = Base64.decode(encrypted, Base64.NO_WRAP);
                byte[] ivBytes = Base64.decode(iv, Base64.NO_WRAP);
                byte[] decrypted = this.cryptoHelper.decrypt(data, ivBytes);
                ByteArrayInputStream byteStream = new ByteArrayInputStream(decrypted);
                ObjectInputStream objectStream = new ObjectInputStream(byteStream);
                result = objectStream.readObject();
            } else {
                result = entry.getValue();
            }

            if (fingerprint && this.isFingerprintAvailable()) {
                String message = RemoteConfig.getValue(decodeString(23, '\0', 57).intern());
                String fallback;
                if (activityRef == null || activityRef.get() == null) {
                    fallback = decodeString(31, '\0', 80).intern();
                } else {
                    fallback = ((Activity) activityRef.get()).getString(ErrorRetryItem.defaultFingerprintMessage);
                }
                // Prompt text priority: the entry's label if not empty, else the remote config
                // value, else the activity's string resource, else a built-in default when no
                // activity is reachable.
                message = TextUtils.isEmpty(message) ? fallback : message;
                message = TextUtils.isEmpty(entry.getLabel()) ? message : entry.getLabel();
                final Object retVal = result;
                // The wrapper holds the store weakly along with the already decrypted value, so
                // the value is released only from the dialog's success callback.
                FingerprintDialogFragment.DialogListener callback = new CallbackWrapper(new WeakReference(this), handler, retVal);
                if (activityRef == null) {
                    // Not in a state where we can pop up the fingerprint auth UI so cancel the operation
                    callback.onCancel();
                } else {
                    FingerprintDialogFragment dialog = new FingerprintDialogFragment();
                    dialog.setFingerprintManager(this.fingerprintManager);
                    dialog.setMessage(message);
                    dialog.show(((Activity)activityRef.get()).getFragmentManager(), decodeString(2, '\0', 45).intern());
                    dialog.setListener(callback);
                }
                // Returns without calling handler; the dialog's listener makes that call later.
                return;
            } else if (fingerprint && !this.isFingerprintAvailable()) {
                // The entry requires a fingerprint but the fingerprint reader is not available, so fire
                // the callback with null to indicate that no result was found.
                handler.onResult(null);
                return;
            }

            handler.onResult(result);
            return;
        } catch (Exception ex) {
            // Any failure is reported to the handler as a missing value below
        }
        handler.onResult(null);
    }

    /**
     * A null value removes the key. Otherwise options must be non-null, since contains is called
     * on it.
     */
    public final void put(String key, Serializable value, EnumSet<BridgeOption> options, String label) {
        if (value == null) {
            // A null value removes the entry
            this.entries.remove(key);
            // A copy of the map is handed to the background task, so the write is a snapshot that
            // later puts cannot change mid-write.
            new FileWriteTask().execute(new HashMap(this.entries), this.fileName);
            return;
        }

        // Create the store object
        StoreEntry entry = new StoreEntry();
        entry.setLabel(label);
        entry.setOptions(options);
        // The plain value is stored first and is replaced by Base64 ciphertext only when a
        // protection flag is set, so unprotected entries keep the caller's object.
        entry.setValue(value);

        // Does the data need to be encrypted?
        boolean fingerprint = options.contains(BridgeOption.AUTHENTICATE);
        boolean encrypt = options.contains(BridgeOption.ENCRYPT);
        try {
            if (fingerprint || encrypt) {
                ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                ObjectOutputStream objectOutput = new ObjectOutputStream(byteStream);
                objectOutput.writeObject(value);
                objectOutput.flush();
                byte[] data = byteStream.toByteArray();
                objectOutput.close();

                // encrypt returns the ciphertext as first and the IV as second. Both are encoded
                // with NO_WRAP, the same flag fetch uses to decode them.
                Pair<byte[], byte[]> encrypted = this.cryptoHelper.encrypt(data);
                Pair<String, String> base64Pairs = Pair.create(
                        Base64.encodeToString(encrypted.first, Base64.NO_WRAP),
                        Base64.encodeToString(encrypted.second, Base64.NO_WRAP)
                );
                entry.setValue(base64Pairs.first);
                entry.setIv(base64Pairs.second);
            }
        } catch (IOException ex) {
            // The IOException leaves as the original checked exception although put declares none,
            // and the map is not updated.
            throw rethrowUnchecked(ex);
        }

        // Add the entry to the data store and write it out to storage
        this.entries.put(key, entry);
        new FileWriteTask().execute(new HashMap(this.entries), this.fileName);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed there,
        // and the erased cast throws the original object unchanged. The return type only lets
        // callers write throw.
        throw (T) thrown;
    }

    /**
     * Turns the fingerprint dialog's outcome into a handler call, null on cancel.
     */
    static final class CallbackWrapper implements FingerprintDialogFragment.DialogListener {
        private final WeakReference storeRef;
        private final ResultHandler handler;
        private final Object result;

        public CallbackWrapper(WeakReference storeRef, ResultHandler handler, Object result) {
            this.storeRef = storeRef;
            this.handler = handler;
            this.result = result;
        }

        /**
         * Delivers the stored value only while the store is still reachable; if it has been
         * collected, the handler is not called. If the handler throws, it is called again with
         * null.
         */
        @Override
        public final void onSuccess() {
            try {
                SecureDataStore store = (SecureDataStore) this.storeRef.get();
                if (store != null) {
                    this.handler.onResult(result);
                }
            } catch (Exception ex) {
                this.storeRef.get();
                this.handler.onResult(null);
            }
        }

        @Override
        public final void onCancel() {
            this.handler.onResult(null);
        }
    }

    /**
     * Background writer whose execute arguments are the Serializable map snapshot at arr[0] and
     * the file name at arr[1], as passed by put.
     */
    final class FileWriteTask extends AsyncTask {
        private SecureDataStore store;

        private FileWriteTask() {
            store = SecureDataStore.this;
        }

        private Void writeFile(Object[] arr) {
            Void v = null;
            try {
                Serializable object = (Serializable) arr[0];
                // MODE_PRIVATE replaces the file's contents. An IOException is dropped silently,
                // while the in-memory map keeps the change.
                FileOutputStream file = store.context.openFileOutput((String) arr[1], Context.MODE_PRIVATE);
                ObjectOutputStream stream = new ObjectOutputStream(file);
                stream.writeObject(object);
                stream.flush();
                stream.close();
            } catch (IOException ex) {
            }
            return v;
        }

        @Override
        protected final Object doInBackground(Object[] arr) {
            return writeFile(arr);
        }
    }

    // Wrapper class for storing JSON arrays in secured data store
    static final class SerializableJsonArray implements Serializable {
        /**
         * The array is transient and travels as JSON text written after the default fields.
         * writeUTF limits the encoded text to 65535 bytes.
         */
        private transient JSONArray array;

        public SerializableJsonArray(JSONArray array) {
            this.array = array;
        }

        /**
         * Text that fails to parse leaves array null instead of failing the whole read.
         */
        private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
            objectInputStream.defaultReadObject();
            try {
                this.array = new JSONArray(objectInputStream.readUTF());
            } catch (Exception ex) {
            }
        }

        private void writeObject(ObjectOutputStream stream) throws IOException {
            stream.defaultWriteObject();
            stream.writeUTF(this.array.toString());
        }

        public final JSONArray getArray() {
            return this.array;
        }
    }

    // Wrapper class for storing JSON objects in secured data store
    static final class SerializableJsonObject implements Serializable {
        /**
         * Uses the same scheme as the array wrapper: JSON text through writeUTF, with a parse
         * failure on read leaving the object null.
         */
        private transient JSONObject object;

        public SerializableJsonObject(JSONObject object) {
            this.object = object;
        }

        private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
            objectInputStream.defaultReadObject();
            try {
                this.object = new JSONObject(objectInputStream.readUTF());
            } catch (Exception ex) {
            }
        }

        private void writeObject(ObjectOutputStream stream) throws IOException {
            stream.defaultWriteObject();
            stream.writeUTF(this.object.toString());
        }

        public final JSONObject getObject() {
            return this.object;
        }
    }

    static private long keyMultiplier = -5150966834052331596L;
    static private char[] stringTable = {};

    // Strings are kept XOR-masked in the table and unmasked on demand
    private static String decodeString(int count, char rand, int offset) {
        char[] char2 = new char[count];
        for (int i = 0; i < count; i++) {
            // Each table char is XORed with (keyMultiplier * i) ^ rand, and the cast keeps the low
            // 16 bits. For i = 0 the product is 0, so the first char is XORed with rand alone, and
            // is unchanged when rand is '\0'.
            char2[i] = (char)(stringTable[i + offset] ^ ((keyMultiplier *i) ^ rand));
        }
        return new String(char2);
    }


}
