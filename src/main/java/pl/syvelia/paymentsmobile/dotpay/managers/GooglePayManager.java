/*
 * Drives the Google Pay button inside a host fragment. setGooglePayChannel checks that the payment
 * model's last selected channel is Google Pay and builds a Wallet payments client. It then asks
 * the client asynchronously whether the device can pay, and hides the button if not. Otherwise the
 * button's click is wired to open the payment sheet. The sheet's outcome must be forwarded by the
 * host to onActivityResult, which stores the Base64-encoded token on the PaymentModel on success
 * and announces every outcome on the default EventBus.
 */
package pl.syvelia.paymentsmobile.dotpay.managers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pl.syvelia.paymentsmobile.dotpay.AppSDK;
import pl.syvelia.paymentsmobile.dotpay.GooglePayUtils;
import pl.syvelia.paymentsmobile.dotpay.R;
import pl.syvelia.paymentsmobile.dotpay.events.PaymentEndedEventArgs;
import pl.syvelia.paymentsmobile.dotpay.events.SyncEvent;
import pl.syvelia.paymentsmobile.dotpay.fragment.OnAllRequiredDataChecked;
import pl.syvelia.paymentsmobile.dotpay.fragment.OnGooglePayButtonClicked;
import pl.syvelia.paymentsmobile.dotpay.fragment.OnVisaCheckoutButtonHid;
import pl.syvelia.paymentsmobile.dotpay.model.ChannelConfigData;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Channel;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentModel;
import pl.syvelia.paymentsmobile.dotpay.model.ProcessResult;
import pl.syvelia.paymentsmobile.dotpay.utils.Optional;

import org.greenrobot.eventbus.EventBus;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class GooglePayManager {

    public static final String GOOGLE_PAY_CONFIG_TYPE = "google_pay";

    /**
     * Static, so all instances share it; it is replaced on each setGooglePayView and must be set
     * before requestPayment runs.
     */
    private static PaymentsClient mPaymentsClient;
    private static final String GOOGLE_PAY_TAG = "GooglePay";
    private Fragment fragment;

    public GooglePayManager(Fragment fragment) {
        this.fragment = fragment;
    }

    private int getGooglePayEnvironmentFlavor() {
        // The stored version string is compared case-sensitively; only an exact "Release version"
        // selects production, and anything else selects test.
        String versionOfApp = AppSDK.getInstance().getPreferencesManager().getApplicationVersion();
        // Wallet environments: 1 = production, 3 = test
        return versionOfApp.equals("Release version") ? 1 : 3;
    }

    /**
     * Reads paymentMethodData.tokenizationData.token from the result JSON. If any key is missing,
     * the JSONException is caught and the model's token stays unchanged.
     */
    private void onResultOk(Intent data, PaymentModel paymentModel) {
        PaymentData paymentData = PaymentData.getFromIntent(data);
        String paymentDataJson = paymentData.toJson();
        try {
            JSONObject paymentObj = new JSONObject(paymentDataJson);
            JSONObject paymentMethodDataObj = paymentObj.getJSONObject("paymentMethodData");
            JSONObject tokenizationData = paymentMethodDataObj.getJSONObject("tokenizationData");
            String token = tokenizationData.getString("token");
            // Base64.DEFAULT wraps its output with newlines, so the stored token can contain line
            // breaks.
            String encodedToken = Base64.encodeToString(token.getBytes(), Base64.DEFAULT);
            paymentModel.setGpToken(encodedToken);
        } catch (JSONException e) {
        }
    }

    /**
     * Returns silently when the request JSON cannot be built or parsed. Request code 42 is the
     * value onActivityResult filters on, so the two must match.
     */
    private void requestPayment(ChannelConfigData channelConfigData, PaymentModel model, Activity activity) {
        Optional<JSONObject> paymentDataRequestJson = GooglePayUtils.getPaymentDataRequest(channelConfigData, model);
        if (!paymentDataRequestJson.isPresent()) {
            return;
        }

        PaymentDataRequest request = PaymentDataRequest.fromJson(paymentDataRequestJson.get().toString());
        if (request != null) {
            // The result is delivered to the activity's onActivityResult, not the fragment's, so
            // the host has to pass it on.
            AutoResolveHelper.resolveTask(
                    mPaymentsClient.loadPaymentData(request),
                    activity,
                    42
            );
        }

    }

    /**
     * Creates the client and returns the channel's config data at once, before readiness is known.
     * Readiness can only hide the button later. A null return means no readiness request could be
     * built, and then no button is shown.
     */
    private ChannelConfigData setGooglePayView(Channel channel, Context context) {

        Wallet.WalletOptions walletOptions =
                new Wallet.WalletOptions.Builder()
                        .setEnvironment(getGooglePayEnvironmentFlavor())
                        .build();
        mPaymentsClient = Wallet.getPaymentsClient(context, walletOptions);

        Optional<JSONObject> isReadyToPayJson =
                GooglePayUtils.getIsReadyToPayRequest(channel.getConfig().getData());
        if (!isReadyToPayJson.isPresent()) {
            return null;
        }
        IsReadyToPayRequest request =
                IsReadyToPayRequest.fromJson(isReadyToPayJson.get().toString());
        if (request == null) {
            return null;
        }
        Task<Boolean> task = mPaymentsClient.isReadyToPay(request);
        task.addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                try {
                    boolean result =
                            task.getResult(ApiException.class);
                    if (!result && fragment.getView() != null) {
                        hideGooglePayButton();
                    }
                } catch (ApiException exception) {
                    if (fragment.getView() != null) {
                        hideGooglePayButton();
                    }
                }
            }
        });

        return channel.getConfig().getData();

    }

    private void showGooglePayButton(OnGooglePayButtonClicked onGooglePayButtonClicked, OnAllRequiredDataChecked onAllRequiredDataChecked, final ChannelConfigData googlePayConfigData, final PaymentModel paymentModel) {
        // Assumes the fragment's view exists.
        RelativeLayout googlePayButton = (RelativeLayout) fragment.getView().findViewById(R.id.btn_google_pay);
        googlePayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payment starts only when the click callback returns true. The data-checked
                // callback runs first, then the sheet opens.
                if (onGooglePayButtonClicked.invoke()) {
                    onAllRequiredDataChecked.invoke();
                    requestPayment(googlePayConfigData, paymentModel, fragment.getActivity());
                }
            }
        });

        googlePayButton.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the first channel whose config type is google_pay, or null; channels without a
     * config are skipped.
     */
    public Channel getGooglePayChannel(List<Channel> channels) {
        for (Channel channel : channels) {
            if (channel.getConfig() != null && channel.getConfig().getType().equals(GOOGLE_PAY_CONFIG_TYPE)) {
                return channel;
            }
        }
        return null;
    }

    public void hideGooglePayButton() {
        // Dereferences getView(), so it must be called while the fragment has a view.
        RelativeLayout googlePayButton = (RelativeLayout) fragment.getView().findViewById(R.id.btn_google_pay);
        if (googlePayButton != null) {
            googlePayButton.setVisibility(View.GONE);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, PaymentModel paymentModel) {
        // Other request codes are ignored. On success the token is stored before the SyncEvent is
        // posted, so listeners already see it. Cancel and error each end the payment with a
        // localized message; only cancel carries the "CANCELLED" status.
        if (requestCode == 42) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    onResultOk(data, paymentModel);
                    Log.d(GOOGLE_PAY_TAG, "Result OK");
                    EventBus.getDefault().post(new SyncEvent("", 18));
                    break;
                case Activity.RESULT_CANCELED:
                    Log.d(GOOGLE_PAY_TAG, "Canceled");
                    EventBus.getDefault().post(new PaymentEndedEventArgs(null, new ProcessResult("CANCELLED", fragment.getActivity().getString(R.string.google_pay_payment_cancelled))));
                    break;
                default:
                    Log.d(GOOGLE_PAY_TAG, "Error");
                    EventBus.getDefault().post(new PaymentEndedEventArgs(null, new ProcessResult(null, fragment.getActivity().getString(R.string.google_pay_payment_error))));
            }
        }
    }

    /**
     * Entry point that acts only when a Google Pay channel exists and the last selected channel's
     * config type is google_pay. The last selected channel must be non-null.
     */
    public void setGooglePayChannel(OnGooglePayButtonClicked onGooglePayButtonClicked, OnVisaCheckoutButtonHid onVisaCheckoutButtonHid, OnAllRequiredDataChecked onAllRequiredDataChecked, PaymentModel paymentModel) {
        Channel googlePayChannel = getGooglePayChannel(paymentModel.getChannels());
        Channel channelFromId = paymentModel.getLast_selected_channel();
        String paymentMethodDescription = null;
        try {
            paymentMethodDescription = channelFromId.getConfig() != null ? channelFromId.getConfig().getType() : null;
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        if (googlePayChannel != null && paymentMethodDescription != null && paymentMethodDescription.equals(GooglePayManager.GOOGLE_PAY_CONFIG_TYPE)) {
            // Visa Checkout is hidden before readiness is checked, so it stays hidden even if
            // Google Pay later turns out unavailable.
            if (onVisaCheckoutButtonHid != null)
                onVisaCheckoutButtonHid.invoke();
            ChannelConfigData googlePayConfigData = setGooglePayView(googlePayChannel, fragment.getActivity());
            // The button is wired and shown only when config data was returned and a click
            // callback was supplied.
            if (googlePayConfigData != null) {
                if (onGooglePayButtonClicked != null)
                    showGooglePayButton(onGooglePayButtonClicked, onAllRequiredDataChecked, googlePayConfigData, paymentModel);
            }
        }
    }

}
