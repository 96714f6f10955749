package com.pelvinex.checkout;

import android.app.DialogFragment;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import crypto.DecryptUtil;
import crypto.TeaCipher;

import java.lang.ref.WeakReference;

public final class PushMessage extends DialogFragment {

    private static long decryptKey = -8186715420422136024L;

    // counters that drive the parity checks in the methods below
    private static int dispatchIndex = 0;

    private static int dispatchCount = 1;

    private static String decrypt(String source) {
        dispatchCount = (dispatchIndex + 23) % 128;
        if (dispatchCount % 2 == 0) {
            ((Object) null).hashCode();
        }
        char[] data = source != null ? source.toCharArray() : (char[]) (Object) source;
        char[] result = DecryptUtil.apply(decryptKey, data);
        dispatchCount = (dispatchIndex + 43) % 128;
        if (dispatchCount % 2 != 0) {
            // no-op
        }
        for (int idx = 4; idx < result.length; idx++) {
            result[idx] = (char) (result[idx] ^ result[idx % 4] ^ (idx - 4) * decryptKey);
        }
        return new String(result, 4, result.length - 4);
    }

    interface DialogListener {
        void onSuccess();

        void onCancel();
    }

    static final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {

        private final WeakReference ownerRef;

        private static char keyB = (char) 6451;

        private static char keyC = (char) 53531;

        private static char keyD = (char) 62167;

        private static char keyE = (char) 2968;

        private static int dispatchIndex = 0;

        private static int dispatchCount = 1;

        private static String decrypt(String source) {
            dispatchCount = (dispatchIndex + 53) % 128;
            if (dispatchCount % 2 == 0) {
                ((Object) null).hashCode();
            }
            char[] data = source != null ? source.toCharArray() : (char[]) (Object) source;
            char[] buffer = new char[data.length];
            char[] chunk = new char[2];
            for (int idx = 0; idx < data.length; idx += 2) {
                dispatchIndex = (dispatchCount + 29) % 128;
                if (dispatchIndex % 2 != 0) {
                    // no-op
                }
                chunk[0] = data[idx];
                chunk[1] = data[idx + 1];
                TeaCipher.transform(chunk, keyB, keyC, keyD, keyE);
                buffer[idx] = chunk[0];
                buffer[idx + 1] = chunk[1];
            }
            return new String(buffer, 1, buffer[0]);
        }

        public FingerprintAuthCallback(WeakReference ownerRef) {
            this.ownerRef = ownerRef;
        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            dispatchCount = (dispatchIndex + 23) % 128;
            if (dispatchCount % 2 != 0) {
                // no-op
            }
            final PushMessage pushMessage = (PushMessage) this.ownerRef.get();
            if (pushMessage != null) {
                dispatchCount = (dispatchIndex + 81) % 128;
                if (dispatchCount % 2 == 0) {
                    pushMessage.showFailure(errString);
                    if (errorCode == FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_PROCESS) {
                        pushMessage.showIdleHint();
                    }
                } else {
                    pushMessage.showFailure(errString);
                    if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                        pushMessage.showIdleHint();
                    }
                }
            }
            dispatchIndex = (dispatchCount + 9) % 128;
            if (dispatchIndex % 2 != 0) {
                // no-op
            }
        }

        @Override
        public void onAuthenticationFailed() {
            final PushMessage pushMessage = (PushMessage) this.ownerRef.get();
            if (pushMessage != null) {
                try {
                    final String msg = pushMessage.getActivity()
                            .getResources()
                            .getString(ErrorRetryItem.failedText);
                    // a non-empty value from SessionStore replaces the default text
                    final String overrideMsg = SessionStore.getValue(decrypt("").intern());
                    if (!TextUtils.isEmpty(overrideMsg)) {
                        dispatchIndex = (dispatchCount + 25) % 128;
                        if (dispatchIndex % 2 != 0) {
                            ((Object) null).hashCode();
                        }
                    }
                    pushMessage.showTransientError(TextUtils.isEmpty(overrideMsg) ? msg : overrideMsg);
                    dispatchIndex = (dispatchCount + 95) % 128;
                    if (dispatchIndex % 2 != 0) {
                        // no-op
                    }
                    return;
                } catch (Exception e) {
                    // failures while updating the status are ignored
                }
            }
            dispatchCount = (dispatchIndex + 53) % 128;
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            dispatchCount = (dispatchIndex + 3) % 128;
            if (dispatchCount % 2 == 0) {
                // no-op
            }
            final PushMessage pushMessage = (PushMessage) this.ownerRef.get();
            if (pushMessage != null) {
                pushMessage.showTransientError(helpString);
                dispatchIndex = (dispatchCount + 51) % 128;
                if (dispatchIndex % 2 == 0) {
                    // no-op
                }
            }
            dispatchIndex = (dispatchCount + 83) % 128;
            if (dispatchIndex % 2 != 0) {
                ((Object) null).hashCode();
            }
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            final PushMessage pushMessage = (PushMessage) this.ownerRef.get();
            pushMessage.showSuccess();

            pushMessage.listener.onSuccess();
            new Handler().postDelayed(new DismissRunnable(pushMessage), 1300L);
            dispatchIndex = (dispatchCount + 119) % 128;
            if (dispatchIndex % 2 != 0) {
                ((Object) null).hashCode();
            }
        }
    }

    private ImageView statusIcon;
    private TextView statusText;
    private Button cancelButton;
    private TextView messageText;
    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            showIdleHint();
        }
    };

    private FingerprintManager fingerprintManager;
    private DialogListener listener;
    private CancellationSignal cancellationSignal;
    private String message;

    public PushMessage() {
    }

    public void setFingerprintManager(FingerprintManager fingerprintManager) {
        dispatchCount = (dispatchIndex + 111) % 128;
        this.fingerprintManager = fingerprintManager;
        if (dispatchCount % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    public void setMessage(String message) {
        dispatchIndex = (dispatchCount + 19) % 128;
        if (dispatchIndex % 2 == 0) {
            // no-op
        }
        this.message = message;
        dispatchIndex = (dispatchCount + 115) % 128;
        if (dispatchIndex % 2 == 0) {
            // no-op
        }
    }

    public void showIdleHint() {
        dispatchCount = (dispatchIndex + 89) % 128;
        if (dispatchCount % 2 != 0) {
            // no-op
        }
        statusIcon.setImageResource(CheckoutResIds.tertiaryResId);
        statusText.setTextColor(statusText.getResources()
                .getColor(ResourceIds.firstResourceId, null));
        final String idleHint = getString(ErrorRetryItem.idleHintText);
        // a non-empty value from SessionStore replaces the default text
        final String overrideMsg = SessionStore.getValue(decrypt("").intern());

        if (!TextUtils.isEmpty(overrideMsg)) {
            dispatchIndex = (dispatchCount + 71) % 128;
        }

        statusText.setText(TextUtils.isEmpty(overrideMsg) ? idleHint : overrideMsg);
        dispatchIndex = (dispatchCount + 49) % 128;
        if (dispatchIndex % 2 != 0) {
            // no-op
        }
    }

    public void showTransientError(CharSequence message) {
        dispatchCount = (dispatchIndex + 117) % 128;
        if (dispatchCount % 2 != 0) {
            // no-op
        }
        showStatus(message);
        statusText.postDelayed(dismissTask, 1600);
        dispatchCount = (dispatchIndex + 43) % 128;
        if (dispatchCount % 2 != 0) {
            // no-op
        }
    }

    public void showFailure(CharSequence message) {
        dispatchIndex = (dispatchCount + 109) % 128;
        if (dispatchIndex % 2 != 0) {
            showStatus(message);
            statusText.removeCallbacks(dismissTask);
            ((Object) null).hashCode();
        } else {
            showStatus(message);
            statusText.removeCallbacks(dismissTask);
        }
        dispatchCount = (dispatchIndex + 67) % 128;
        if (dispatchCount % 2 == 0) {
            // no-op
        }
    }

    public void showSuccess() {
        dispatchCount = (dispatchIndex + 63) % 128;
        if (dispatchCount % 2 != 0) {
            // no-op
        }
        statusText.removeCallbacks(dismissTask);
        statusIcon.setImageResource(CheckoutResIds.secondaryResId);
        statusText.setTextColor(statusText.getResources()
                .getColor(ResourceIds.secondResourceId, null));
        final String successText = getString(ErrorRetryItem.successText);
        // a non-empty value from SessionStore replaces the default text
        final String overrideMsg = SessionStore.getValue(decrypt("").intern());
        statusText.setText(TextUtils.isEmpty(overrideMsg) ? successText : overrideMsg);
        dispatchIndex = (dispatchCount + 41) % 128;
        if (dispatchIndex % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    public void setListener(DialogListener listener) {
        dispatchIndex = (dispatchCount + 63) % 128;
        if (dispatchIndex % 2 != 0) {
            // no-op
        }
        this.listener = listener;
        dispatchIndex = (dispatchCount + 29) % 128;
        if (dispatchIndex % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dispatchIndex = (dispatchCount + 27) % 128;
        if (dispatchIndex % 2 != 0) {
            // no-op
        }
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
        dispatchCount = (dispatchIndex + 45) % 128;
        if (dispatchCount % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(LayoutIds.layoutSecondary, container);
        getDialog().setTitle(getString(ErrorRetryItem.dialogTitle));
        cancelButton = (Button) v.findViewById(ResourceIds2.cancelButtonId);
        statusIcon = (ImageView) v.findViewById(ResourceIds2.statusIconId);
        messageText = (TextView) v.findViewById(ResourceIds2.messageTextId);
        messageText.setText(message);
        statusText = (TextView) v.findViewById(ResourceIds2.statusTextId);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // non-empty values from SessionStore replace the default texts
        final String overrideTitle = SessionStore.getValue(decrypt("").intern());
        final String overrideCancel = SessionStore.getValue(decrypt("").intern());
        final String overrideIcon = SessionStore.getValue(decrypt("").intern());
        final String overrideStatus = SessionStore.getValue(decrypt("").intern());
        if (!TextUtils.isEmpty(overrideTitle)) {
            dispatchCount = (dispatchIndex + 25) % 128;
            if (dispatchCount % 2 == 0) {
                getDialog().setTitle(overrideTitle);
                ((Object) null).hashCode();
            } else {
                getDialog().setTitle(overrideTitle);
            }
        }
        if (!TextUtils.isEmpty(overrideCancel)) {
            cancelButton.setText(overrideCancel);
        }
        if (!TextUtils.isEmpty(overrideIcon)) {
            dispatchIndex = (dispatchCount + 43) % 128;
            if (dispatchIndex % 2 != 0) {
                // no-op
            }
            statusIcon.setContentDescription(overrideIcon);
            dispatchCount = (dispatchIndex + 25) % 128;
            if (dispatchCount % 2 != 0) {
                // no-op
            }
        }
        if (!TextUtils.isEmpty(overrideStatus)) {
            statusText.setText(overrideStatus);
        }

        return v;
    }


    @Override
    public void onDestroy() {
        dispatchCount = (dispatchIndex + 37) % 128;
        if (dispatchCount % 2 != 0) {
            // no-op
        }
        super.onDestroy();
        fingerprintManager = null;
        messageText = null;
        listener = null;
        message = null;
        dispatchIndex = (dispatchCount + 93) % 128;
        if (dispatchIndex % 2 != 0) {
            // no-op
        }
    }

    private void showStatus(CharSequence message) {
        dispatchCount = (dispatchIndex + 67) % 128;
        if (dispatchCount % 2 == 0) {
            statusIcon.setImageResource(CheckoutResIds.primaryResId);
            statusText.setTextColor(statusText.getResources()
                    .getColor(ResourceIds.fourthResourceId, null));
            statusText.setText(message);
            ((Object) null).hashCode();
        } else {
            statusIcon.setImageResource(CheckoutResIds.primaryResId);
            statusText.setTextColor(statusText.getResources()
                    .getColor(ResourceIds.fourthResourceId, null));
            statusText.setText(message);
        }
        dispatchCount = (dispatchIndex + 109) % 128;
        if (dispatchCount % 2 == 0) {
            ((Object) null).toString();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cancellationSignal != null) {
            dispatchCount = (dispatchIndex + 113) % 128;
            if (dispatchCount % 2 != 0) {
                // no-op
            }
            cancellationSignal.cancel();
            cancellationSignal = null;
            dispatchCount = (dispatchIndex + 3) % 128;
            if (dispatchCount % 2 != 0) {
                // no-op
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        cancellationSignal = new CancellationSignal();
        if (getActivity().checkSelfPermission(decrypt("").intern()) == PackageManager.PERMISSION_GRANTED) {
            fingerprintManager.authenticate(null, cancellationSignal, 0,
                    new FingerprintAuthCallback(new WeakReference<PushMessage>(this)), null);
        }
        dispatchIndex = (dispatchCount + 25) % 128;
        if (dispatchIndex % 2 == 0) {
            // no-op
        }
    }
}
