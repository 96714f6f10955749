package pl.syvelia.paymentsmobile.dotpay.managers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.syvelia.paymentsmobile.dotpay.AppSDK;
import pl.syvelia.paymentsmobile.dotpay.Configuration;
import pl.syvelia.paymentsmobile.dotpay.Constants;
import pl.syvelia.paymentsmobile.dotpay.activity.PaymentActivity;
import pl.syvelia.paymentsmobile.dotpay.activity.PaymentMethodsActivity;
import pl.syvelia.paymentsmobile.dotpay.activity.PaymentResultActivity;
import pl.syvelia.paymentsmobile.dotpay.communication.DotPayInvoker;
import pl.syvelia.paymentsmobile.dotpay.enums.ProcessResultType;
import pl.syvelia.paymentsmobile.dotpay.events.ChannelFilterCallback;
import pl.syvelia.paymentsmobile.dotpay.events.PaymentEndedEventArgs;
import pl.syvelia.paymentsmobile.dotpay.events.PaymentManagerCallback;
import pl.syvelia.paymentsmobile.dotpay.exeptions.NoSslConnectionException;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Channel;
import pl.syvelia.paymentsmobile.dotpay.model.Json.OperationTokenResult;
import pl.syvelia.paymentsmobile.dotpay.model.Json.PaymentResult;
import pl.syvelia.paymentsmobile.dotpay.model.MerchantInformation;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentInformation;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentModel;
import pl.syvelia.paymentsmobile.dotpay.model.ProcessResult;
import pl.syvelia.paymentsmobile.dotpay.model.ResponseError;

import app.masterpass.MasterpassFacade;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a payment: loads the merchant's channels, lets the user pick one (or takes the one given),
 * opens the payment page for it and reads the operation's result afterwards. The end of every
 * payment arrives as a PaymentEndedEventArgs on the event bus and is handed to the
 * PaymentManagerCallback: success when a payment result was read, failure otherwise.
 */
public class PaymentManager {

    /**
     * Payment page type: the page shows a button that returns to the url parameter.
     */
    private static final String PAYMENT_PAGE_TYPE = "0";
    private static final String PAYMENT_API_VERSION = "dev";

    private static PaymentManager instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private PaymentManagerCallback paymentManagerCallback;
    private ChannelFilterCallback channelFilterCallback;
    private WeakReference<Activity> resultWaitingActivity;
    private PaymentEndedEventArgs pendingResult;

    private PaymentManager() {
        EventBus.getDefault().register(this);
    }

    public static PaymentManager getInstance() {
        if (instance == null) {
            instance = new PaymentManager();
        }
        return instance;
    }

    /**
     * "Test version" selects the test payment server, anything else the release one. A change
     * rebuilds the payment API client on its next use.
     */
    public void setApplicationVersion(String applicationVersion) {
        PreferencesManager preferencesManager = AppSDK.getInstance().getPreferencesManager();
        if (!applicationVersion.equals(preferencesManager.getApplicationVersion())) {
            preferencesManager.setApplicationVersion(applicationVersion);
            DotPayInvoker.reset();
        }
    }

    public void setPaymentManagerCallback(PaymentManagerCallback paymentManagerCallback) {
        this.paymentManagerCallback = paymentManagerCallback;
    }

    public void setChannelFilterCallback(ChannelFilterCallback channelFilterCallback) {
        this.channelFilterCallback = channelFilterCallback;
    }

    /**
     * Empty when no default card is set.
     */
    public String getDefaultPaymentCardId() {
        return AppSDK.getInstance().getPreferencesManager().getDefaultPaymentCardId();
    }

    /**
     * Starts a payment in which the user picks the channel.
     */
    public void initialize(Activity activity, PaymentInformation paymentInformation) {
        startPayment(activity, paymentInformation, PaymentMethodsActivity.NOT_SELECTED_CHANNEL_ID);
    }

    /**
     * Starts a payment with the given channel. If the server does not offer that channel, the user
     * picks one instead.
     */
    public void payment(Activity activity, int channelId, PaymentInformation paymentInformation) {
        startPayment(activity, paymentInformation, channelId);
    }

    /**
     * Synchronous: reads the state of an operation from the server. Throws when the server cannot
     * be reached or refuses the request.
     */
    public PaymentResult getTransactionStatus(String id, String token, String number, String lang)
            throws NoSslConnectionException, IOException {
        Response<PaymentResult> response =
                DotPayInvoker.getInstance().checkTransactionResult(id, token, number, lang);
        if (response == null) {
            throw new IOException("The payment operation could not be read");
        }
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException(readError(response).getErrorMessage());
        }
        PaymentResult paymentResult = response.body();
        paymentResult.setRecipientId(id);
        paymentResult.setToken(token);
        if (paymentResult.getNumber() == null) {
            paymentResult.setNumber(number);
        }
        paymentResult.setPaymentLanguage(lang);
        return paymentResult;
    }

    /**
     * Address of the payment page for the channel selected on the model, with the payment, the
     * sender data and the additional parameters as query parameters.
     */
    public String getPaymentUrl(PaymentModel paymentModel) {
        Uri.Builder builder = Uri.parse(getPaymentPageBaseUrl()).buildUpon()
                .appendQueryParameter("id", paymentModel.getRecipientId())
                .appendQueryParameter("amount", paymentModel.getStringAmount())
                .appendQueryParameter("currency", paymentModel.getCurrency())
                .appendQueryParameter("description", paymentModel.getDescription())
                .appendQueryParameter("lang", paymentModel.getLanguage())
                .appendQueryParameter("channel",
                        String.valueOf(paymentModel.getLastSelectedChannel().getId()))
                .appendQueryParameter("ch_lock", "1")
                .appendQueryParameter("type", PAYMENT_PAGE_TYPE)
                .appendQueryParameter("url", Constants.PAYMENT_RETURN_URL)
                .appendQueryParameter("api_version", PAYMENT_API_VERSION);
        if (paymentModel.getControl() != null) {
            builder.appendQueryParameter("control", paymentModel.getControl());
        }
        appendParameters(builder, paymentModel.getSenderInformation());
        appendParameters(builder, paymentModel.getAdditionalInformation());
        return builder.build().toString();
    }

    /**
     * Called when the payment page has returned. Reads the operation of this payment in the
     * background and ends the payment with it; the activity is closed then.
     */
    public void checkPaymentResult(Activity activity) {
        resultWaitingActivity = new WeakReference<>(activity);
        final PaymentModel paymentModel = AppSDK.getInstance().getDataManager().getPaymentModel();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(readPaymentResult(paymentModel));
            }
        });
    }

    /**
     * The result shown on the result screen, if one is waiting for confirmation.
     */
    public PaymentEndedEventArgs getPendingResult() {
        return pendingResult;
    }

    /**
     * The user has seen the result screen: the result goes to the callback.
     */
    public void onResultConfirmed() {
        PaymentEndedEventArgs args = pendingResult;
        pendingResult = null;
        if (args != null) {
            deliver(args);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentEnded(PaymentEndedEventArgs args) {
        Activity activity = resultWaitingActivity != null ? resultWaitingActivity.get() : null;
        resultWaitingActivity = null;
        if (activity != null) {
            if (args.getPaymentResult() != null && Configuration.isPaymentResultEnabled()) {
                pendingResult = args;
                activity.startActivity(new Intent(activity, PaymentResultActivity.class));
                activity.finish();
                return;
            }
            activity.finish();
        }
        deliver(args);
    }

    private void startPayment(final Activity activity, PaymentInformation paymentInformation,
                              final int channelId) {
        DataManager dataManager = AppSDK.getInstance().getDataManager();
        dataManager.clear();
        final PaymentModel paymentModel = dataManager.getPaymentModel();
        fillModel(paymentModel, paymentInformation);
        DotPayInvoker.getInstance().getInternalChannels(paymentModel.getRecipientId(),
                paymentModel.getStringAmount(), paymentModel.getCurrency(),
                paymentModel.getLanguage(), paymentModel.getCredit_card_customer_id(),
                new HashMap<String, String>()).enqueue(new Callback<MerchantInformation>() {
            @Override
            public void onResponse(Call<MerchantInformation> call,
                                   Response<MerchantInformation> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    endPayment(new ProcessResult("APPLICATION_ERROR",
                            readError(response).getErrorMessage()));
                    return;
                }
                onChannelsLoaded(activity, paymentModel, response.body(), channelId);
            }

            @Override
            public void onFailure(Call<MerchantInformation> call, Throwable t) {
                endPayment(new ProcessResult("CONNECTION_ERROR", t.getMessage()));
            }
        });
    }

    private void fillModel(PaymentModel paymentModel, PaymentInformation paymentInformation) {
        paymentModel.setRecipientId(paymentInformation.getMerchantId());
        paymentModel.setAmount(paymentInformation.getAmount());
        paymentModel.setDescription(paymentInformation.getDescription());
        paymentModel.setCurrency(paymentInformation.getCurrency());
        paymentModel.setControl(paymentInformation.getControl());
        paymentModel.setLanguage(Locale.getDefault().getLanguage());
        Map<String, String> senderInformation = paymentInformation.getSenderInformation();
        paymentModel.setSenderInformation(senderInformation != null
                ? new LinkedHashMap<>(senderInformation) : null);
        if (paymentInformation.getAdditionalInformation() != null) {
            paymentModel.setAdditionalInformation(paymentInformation.getAdditionalInformation());
        }
    }

    private void onChannelsLoaded(Activity activity, PaymentModel paymentModel,
                                  MerchantInformation merchantInformation, int channelId) {
        List<Channel> channels = merchantInformation.getChannels();
        if (channelFilterCallback != null) {
            channels = new ArrayList<>(channelFilterCallback.filter(channels));
        }
        paymentModel.setChannels(channels);
        paymentModel.setForms(new ArrayList<>(merchantInformation.getForms()));
        paymentModel.setPaymentDetails(merchantInformation.getPaymentDetails());
        MasterpassManager masterpassManager = MasterpassManager.getInstance();
        if (masterpassManager.checkMasterpassChannelAvailability(paymentModel)) {
            MasterpassFacade.init(activity.getApplicationContext());
            masterpassManager.configureMasterpassSdkUsingConfig(paymentModel);
        }
        if (Configuration.isLastSelectedChannelLoaded()) {
            int lastChannelId = AppSDK.getInstance().getPreferencesManager().getLastSelectedChannelId();
            for (Channel channel : channels) {
                channel.setLastSelected(channel.getId() == lastChannelId);
            }
        }
        if (channelId != PaymentMethodsActivity.NOT_SELECTED_CHANNEL_ID) {
            paymentModel.setChannel(paymentModel.getLanguage(), channelId);
            if (paymentModel.getLastSelectedChannel() != null) {
                activity.startActivity(new Intent(activity, PaymentActivity.class));
                return;
            }
        }
        activity.startActivity(new Intent(activity, PaymentMethodsActivity.class));
    }

    /**
     * The operation token request finds this payment's operation by merchant, amount, currency,
     * control and channel; its token and number then give the operation's state.
     */
    private PaymentEndedEventArgs readPaymentResult(PaymentModel paymentModel) {
        try {
            Response<OperationTokenResult> tokenResponse = DotPayInvoker.getInstance()
                    .checkOperationToken(paymentModel.getRecipientId(),
                            paymentModel.getStringAmount(), paymentModel.getCurrency(),
                            paymentModel.getControl(),
                            String.valueOf(paymentModel.getLastSelectedChannel().getId()));
            if (tokenResponse == null) {
                return new PaymentEndedEventArgs(null, new ProcessResult("CONNECTION_ERROR", (String) null));
            }
            if (!tokenResponse.isSuccessful() || tokenResponse.body() == null) {
                return new PaymentEndedEventArgs(null, new ProcessResult("OPERATION_NOT_FOUND",
                        readError(tokenResponse).getErrorMessage()));
            }
            OperationTokenResult operation = tokenResponse.body();
            PaymentResult paymentResult = getTransactionStatus(paymentModel.getRecipientId(),
                    operation.getToken(), operation.getNumber(), paymentModel.getLanguage());
            return new PaymentEndedEventArgs(paymentResult, new ProcessResult(ProcessResultType.OK));
        } catch (NoSslConnectionException e) {
            return new PaymentEndedEventArgs(null, new ProcessResult("CONNECTION_ERROR", e.getMessage()));
        } catch (IOException e) {
            return new PaymentEndedEventArgs(null, new ProcessResult("APPLICATION_ERROR", e.getMessage()));
        }
    }

    private void endPayment(ProcessResult processResult) {
        EventBus.getDefault().post(new PaymentEndedEventArgs(null, processResult));
    }

    private void deliver(PaymentEndedEventArgs args) {
        if (paymentManagerCallback == null) {
            return;
        }
        if (args.getPaymentResult() != null) {
            paymentManagerCallback.onPaymentSuccess(args);
        } else {
            paymentManagerCallback.onPaymentFailure(args);
        }
    }

    private ResponseError readError(Response<?> response) {
        ResponseError responseError = new ResponseError();
        String body = null;
        try {
            if (response.errorBody() != null) {
                body = response.errorBody().string();
            }
        } catch (IOException e) {
            // unreadable body: ResponseError falls back to its generic message
        }
        responseError.setErrorMessage(body);
        return responseError;
    }

    /**
     * The test or the release base URL, as the application version selects.
     */
    public String getPaymentPageBaseUrl() {
        String applicationVersion = AppSDK.getInstance().getPreferencesManager().getApplicationVersion();
        return applicationVersion.equalsIgnoreCase(PreferencesManager.TEST_VERSION)
                ? Constants.DOT_PAY_WEB_PAYMENT_URL_TEST : Constants.DOT_PAY_WEB_PAYMENT_URL_RELEASE;
    }

    private void appendParameters(Uri.Builder builder, Map<String, String> parameters) {
        if (parameters == null) {
            return;
        }
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            if (entry.getValue() != null) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
    }
}
