package pl.syvelia.paymentsmobile.dotpay.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import app.masterpass.MasterpassFacade;
import callbacks.PaymentResultCallback;
import payment.PaymentSdkResult;
import pl.weldarex.masterpass.model.sdk.MCWPaymentData;

import pl.syvelia.paymentsmobile.dotpay.AppSDK;
import pl.syvelia.paymentsmobile.dotpay.Configuration;
import pl.syvelia.paymentsmobile.dotpay.R;
import pl.syvelia.paymentsmobile.dotpay.events.PaymentEndedEventArgs;
import pl.syvelia.paymentsmobile.dotpay.fragment.TransferBankWebView;
import pl.syvelia.paymentsmobile.dotpay.fragment.UserDataFragment;
import pl.syvelia.paymentsmobile.dotpay.managers.MasterpassManager;
import pl.syvelia.paymentsmobile.dotpay.managers.PaymentManager;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Channel;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentModel;
import pl.syvelia.paymentsmobile.dotpay.model.ProcessResult;
import pl.syvelia.paymentsmobile.dotpay.utils.AnimationHelper;
import pl.syvelia.paymentsmobile.dotpay.utils.ResourcesHelper;

/**
 * Pays with the channel selected on the payment model: first the data the channel's forms ask
 * for (when any), then the payment page. Back cancels the payment.
 */
public class PaymentActivity extends BaseActivity implements PaymentResultCallback {

    Toolbar toolbar;

    private void initToolBar(Channel channel) {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(
                ResourcesHelper.getColor(this, Configuration.getToolBarBackgroundColor()));
        toolbar.setTitleTextColor(
                ResourcesHelper.getColor(this, Configuration.getToolBarTitleTextColor()));
        toolbar.setTitle(channel.getName());
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Replaces the form with the payment page.
     */
    public void startBankPayment() {
        AnimationHelper.startAnimatedFragment(this, R.id.fragment_container,
                new TransferBankWebView(), false);
    }

    /**
     * The Masterpass channel pays in the Masterpass wallet screens instead of the payment page.
     */
    private void startMasterpassPayment(PaymentModel paymentModel) {
        Map<String, String> sender = paymentModel.getSenderInformation() != null
                ? paymentModel.getSenderInformation() : new HashMap<String, String>();
        MasterpassFacade.startPayment(this, this, new MCWPaymentData(
                paymentModel.getPaymentDetails().getReceiver(), sender.get("phone"),
                sender.get("firstname"), sender.get("lastname"), sender.get("email"), null, null,
                paymentModel.getStringAmount(), paymentModel.getCurrency()));
    }

    /**
     * A paid wallet payment ends as the payment page does: its operation is read from the server.
     * A canceled one ends as the back key does, a failed one with its status.
     */
    @Override
    public void onPaymentResult(PaymentSdkResult result) {
        String status = result.getStatus().name();
        if (MasterpassManager.MASTERPASS_SUCCESS_PAYMENT_RESULT.equals(status)) {
            PaymentManager.getInstance().checkPaymentResult(this);
            return;
        }
        if (MasterpassManager.MASTERPASS_CANCELED_PAYMENT_RESULT.equals(status)) {
            onBackPressed();
            return;
        }
        EventBus.getDefault().post(new PaymentEndedEventArgs(null, new ProcessResult(status, (String) null)));
        finish();
        AppSDK.getInstance().getDataManager().clear();
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new PaymentEndedEventArgs(null,
                new ProcessResult("CANCELLED", getString(R.string.dpsdk_payment_cancelled))));
        finish();
        AppSDK.getInstance().getDataManager().clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Without a selected channel (e.g. after the process was restarted) there is nothing to pay
     * with, so the screen closes.
     */
    @Override
    public void setUpView(Bundle savedInstanceState) {
        PaymentModel paymentModel = AppSDK.getInstance().getDataManager().getPaymentModel();
        Channel channel = paymentModel.getLastSelectedChannel();
        if (channel == null) {
            finish();
            return;
        }
        setContentView(R.layout.dpsdk_activity_main);
        initToolBar(channel);
        AppSDK.getInstance().getPreferencesManager().setLastSelectedChannelId(channel.getId());
        if (savedInstanceState == null && MasterpassManager.getInstance().checkIfIsMasterpassChannel(channel)) {
            startMasterpassPayment(paymentModel);
        } else if (savedInstanceState == null) {
            Fragment fragment = UserDataFragment.isDataRequired(paymentModel)
                    ? UserDataFragment.newInstance() : new TransferBankWebView();
            AnimationHelper.startAnimatedFragment(this, R.id.fragment_container, fragment, false);
        }
    }
}
