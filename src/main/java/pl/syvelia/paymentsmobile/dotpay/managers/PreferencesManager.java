package pl.syvelia.paymentsmobile.dotpay.managers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK values kept across app starts.
 */
public class PreferencesManager {

    public static final String RELEASE_VERSION = "Release version";
    public static final String TEST_VERSION = "Test version";

    private static final String PREFERENCES_NAME = "dpsdk_preferences";
    private static final String KEY_APPLICATION_VERSION = "application_version";
    private static final String KEY_DEFAULT_PAYMENT_CARD_ID = "default_payment_card_id";
    private static final String KEY_MASTERPASS_DEFAULT_CARD_ID = "masterpass_default_card_id";
    private static final String KEY_LAST_SELECTED_CHANNEL_ID = "last_selected_channel_id";

    private final SharedPreferences preferences;

    public PreferencesManager(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * "Test version" selects the test payment server, anything else the release one. Release
     * until set.
     */
    public String getApplicationVersion() {
        return preferences.getString(KEY_APPLICATION_VERSION, RELEASE_VERSION);
    }

    public void setApplicationVersion(String applicationVersion) {
        preferences.edit().putString(KEY_APPLICATION_VERSION, applicationVersion).apply();
    }

    /**
     * Empty, never null, when no default card is set.
     */
    public String getDefaultPaymentCardId() {
        return preferences.getString(KEY_DEFAULT_PAYMENT_CARD_ID, "");
    }

    public String getMasterpassDefaultCardId() {
        return preferences.getString(KEY_MASTERPASS_DEFAULT_CARD_ID, "");
    }

    /**
     * 0 (no channel) until a payment has been started.
     */
    public int getLastSelectedChannelId() {
        return preferences.getInt(KEY_LAST_SELECTED_CHANNEL_ID, 0);
    }

    public void setLastSelectedChannelId(int channelId) {
        preferences.edit().putInt(KEY_LAST_SELECTED_CHANNEL_ID, channelId).apply();
    }
}
