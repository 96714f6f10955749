package pl.syvelia.paymentsmobile.dotpay;

import android.content.Context;

import pl.syvelia.paymentsmobile.dotpay.managers.DataManager;
import pl.syvelia.paymentsmobile.dotpay.managers.PreferencesManager;

/**
 * Entry point of the SDK. initialize must run once (from Application.onCreate) before anything else
 * uses the SDK; getInstance throws until then.
 */
public final class AppSDK {

    private static AppSDK instance;

    private final Context context;
    private final DataManager dataManager;
    private final PreferencesManager preferencesManager;

    private AppSDK(Context context) {
        this.context = context;
        this.dataManager = new DataManager();
        this.preferencesManager = new PreferencesManager(context);
    }

    /**
     * Keeps the application context only, so no activity is leaked.
     */
    public static void initialize(Context context) {
        instance = new AppSDK(context.getApplicationContext());
    }

    public static AppSDK getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppSDK.initialize(context) has not been called");
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public PreferencesManager getPreferencesManager() {
        return preferencesManager;
    }
}
