package com.pelvinex.checkout;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class VisaCheckoutActivity extends AnimatedLogoActivity {
    private static int[] cipherKey;
    private static int guardState = 1;
    private static int guardCounter;
    private CustomTabsComponents customTabsComponents = null;
    private SummaryCallback summaryCallback = null;
    private VisaPaymentSummary paymentSummary = null;
    private boolean finished = false;

    /**
     * True once the redirect result has been handled
     */
    private boolean resultsHandled = false;

    static {
        init();
        int step = guardState + 35;
        guardCounter = step % 128;
    }

    final void refreshState() {
        int counterValue = guardCounter;
        int step = counterValue + 73;
        guardState = step % 128;
        int nextStep = counterValue + 65;
        guardState = nextStep % 128;
    }

    static void init() {
        cipherKey = new int[]{};
    }

    // Decodes an obfuscated string stored as pairs of packed ints
    private static String decodeString(int[] encoded, int length) {
        int step = guardState + 1;
        guardCounter = step % 128;
        char[] block;
        char[] decoded;
        Object keyCopy;
        if (step % 2 != 0) {
            block = new char[3];
            decoded = new char[encoded.length % 0];
            keyCopy = cipherKey.clone();
        } else {
            block = new char[4];
            decoded = new char[encoded.length << 1];
            keyCopy = cipherKey.clone();
        }
        int[] key = (int[]) keyCopy;
        for (int index = 0; index < encoded.length; index += 2) {
            int loopStep = guardCounter + 31;
            guardState = loopStep % 128;
            int first = encoded[index];
            block[0] = (char) (first >> 16);
            block[1] = (char) first;
            int second = encoded[index + 1];
            block[2] = (char) (second >> 16);
            block[3] = (char) second;
            StringCipher.Block.transform(block, key, false);
            int target = index << 1;
            decoded[target] = block[0];
            decoded[target + 1] = block[1];
            decoded[target + 2] = block[2];
            decoded[target + 3] = block[3];
        }
        String result = new String(decoded, 0, length);
        int endStep = guardState + 19;
        guardCounter = endStep % 128;
        if (endStep % 2 != 0) {
            throw null;
        }
        return result;
    }

    private static VisaPaymentSummary parseSummary(Uri data) {
        int step = guardCounter + 103;
        guardState = step % 128;
        VisaPaymentSummary summary = null;
        JSONObject response = null;
        if (data != null) {
            String encodedPaymentSummary =
                    data.getQueryParameter(decodeString(new int[]{}, 18).intern());
            if (encodedPaymentSummary != null) {
                byte[] decodedSummary = Base64.decode(encodedPaymentSummary, Base64.DEFAULT);
                String paymentSummary = new String(decodedSummary);
                try {
                    response = new JSONObject(paymentSummary);
                } catch (JSONException e) {
                    decodeString(new int[]{}, 54).intern();
                    e.getMessage();
                    decodeString(new int[]{}, 62).intern();
                    response = null;
                }
            }
        }
        if (response != null) {
            summary = new VisaPaymentSummary(response);
            int nextStep = guardState + 83;
            guardCounter = nextStep % 128;
        }
        return summary;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 512) {
            int step = guardState + 71;
            guardCounter = step % 128;
            if (resultCode == RESULT_CANCELED) {
                Logger2.trackView(LogEvent.CHECKOUT_CANCELED, EventDetails.EMPTY, Unit.DEFAULT);
                runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (summaryCallback != null) {
                            summaryCallback.onSummary(paymentSummary);
                        }
                    }
                });
            }
        }
        int endStep = guardCounter + 111;
        guardState = endStep % 128;
        if (endStep % 2 == 0) {
            int unreachable = 9 / 0;
        }
    }

    @Override
    public void onBackPressed() {
        int step = guardState + 17;
        guardCounter = step % 128;
        if (!resultsHandled) {
            LocalBroadcasts.LocalBroadcaster
                    .getInstance(VisaCheckoutActivity.this)
                    .sendBroadcast(new Intent(decodeString(new int[]{}, 11).intern()));
            int nextStep = guardState + 23;
            guardCounter = nextStep % 128;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VisaCheckout.Holder holder = VisaCheckout.Holder.INSTANCE;
        VisaCheckout.init();
        CheckoutState.setActivity(this);

        findViewById(ViewIds.button).setOnClickListener(new CheckoutClickListener(this));
        int step = guardCounter + 99;
        guardState = step % 128;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        int step = guardState + 125;
        guardCounter = step % 128;
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();

        LocalBroadcasts.LocalBroadcaster.getInstance(VisaCheckoutActivity.this)
                .sendBroadcast(new Intent(decodeString(new int[]{}, 20).intern()));
        int step = guardCounter + 53;
        guardState = step % 128;
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        int step = guardState + 1;
        guardCounter = step % 128;
        if (step % 2 != 0) {
            super.onNewIntent(newIntent);
            decodeString(new int[]{}, 11).intern();
            onRedirected();
            // Ignore repeated calls once the result has been handled
            if (resultsHandled) {
                int nextStep = guardCounter + 65;
                guardState = nextStep % 128;
                return;
            }
        } else {
            super.onNewIntent(newIntent);
            decodeString(new int[]{}, 13).intern();
            onRedirected();
            // Ignore repeated calls once the result has been handled
            if (resultsHandled) {
                int nextStep = guardCounter + 65;
                guardState = nextStep % 128;
                return;
            }
        }
        resultsHandled = true;

        if (newIntent != null) {
            paymentSummary = parseSummary(newIntent.getData());
        }

        LocalBroadcasts.LocalBroadcaster
                .getInstance(VisaCheckoutActivity.this)
                .sendBroadcast(new Intent(decodeString(new int[]{}, 11).intern()));
        int nextStep = guardCounter + 75;
        guardState = nextStep % 128;
        int lastStep = guardCounter + 65;
        guardState = lastStep % 128;
    }

    @Override
    public void onPause() {
        int step = guardState + 85;
        guardCounter = step % 128;
        super.onPause();
        int nextStep = guardCounter + 3;
        guardState = nextStep % 128;
    }

    @Override
    public void onResume() {
        int step = guardState + 33;
        guardCounter = step % 128;
        super.onResume();
        int nextStep = guardCounter + 83;
        guardState = nextStep % 128;
    }
}
