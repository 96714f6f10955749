/*
 * Hosts the payment-method list fragment under a styled toolbar and, when the user backs out,
 * decides whether to move on to PaymentActivity or end the flow as cancelled. setUpView builds the
 * layout, adds PaymentMethodsFragment and then binds it as the Callbacks receiver. A back key
 * press therefore reaches the fragment first, and onBackPressed then runs determinePaymentAction.
 * The outcome depends on the last selected channel in the shared payment model held by AppSDK's
 * data manager. A cancellation is reported as a PaymentEndedEventArgs posted on the default
 * EventBus.
 */
package pl.syvelia.paymentsmobile.dotpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import pl.syvelia.paymentsmobile.dotpay.AppSDK;
import pl.syvelia.paymentsmobile.dotpay.Configuration;
import pl.syvelia.paymentsmobile.dotpay.R;
import pl.syvelia.paymentsmobile.dotpay.events.PaymentEndedEventArgs;
import pl.syvelia.paymentsmobile.dotpay.fragment.PaymentMethodsFragment;
import pl.syvelia.paymentsmobile.dotpay.model.ProcessResult;
import pl.syvelia.paymentsmobile.dotpay.utils.AnimationHelper;
import pl.syvelia.paymentsmobile.dotpay.utils.ResourcesHelper;

import org.greenrobot.eventbus.EventBus;

public class PaymentMethodsActivity extends BaseActivity {

  /**
   * Channel id that counts as no choice: a selected channel whose id equals 0 leads to
   * cancellation rather than to PaymentActivity.
   */
  public static final int NOT_SELECTED_CHANNEL_ID = 0;
  private PaymentMethodsFragment paymentMethodsFragment;

  Toolbar toolbar;

  private Callbacks mCallbacks;

  /**
   * Posts a CANCELLED result, closes this screen and only then clears the data manager, so the
   * payment data is dropped after listeners have been told.
   */
  private void cancelPaymentAction() {
    EventBus.getDefault().post(new PaymentEndedEventArgs(null,
        new ProcessResult("CANCELLED", getString(R.string.dpsdk_payment_cancelled))));
    finish();
    AppSDK.getInstance().getDataManager().clear();
  }

  /**
   * Three outcomes: a selected channel with a non-zero id opens PaymentActivity, a selected
   * channel with id 0 cancels and clears the data, and no selected channel posts the CANCELLED
   * event only, leaving the screen and the data manager as they are.
   */
  private void determinePaymentAction() {
    if (AppSDK.getInstance().getDataManager().getPaymentModel().getLastSelectedChannel() != null) {
      if (getChannelId() != NOT_SELECTED_CHANNEL_ID) {
        startPaymentActivity();
      } else {
        cancelPaymentAction();
      }
    } else {
      EventBus.getDefault().post(new PaymentEndedEventArgs(null,
          new ProcessResult("CANCELLED", getString(R.string.dpsdk_payment_cancelled))));
    }
  }

  private int getChannelId() {
    // Only called from the branch where the last selected channel is already known to be non-null.
    return AppSDK.getInstance().getDataManager().getPaymentModel().getLast_selected_channel().getId();
  }

  /**
   * Must run after startPaymentMethodsFragment, because before that the field is null, instanceof
   * fails and the exception is thrown.
   */
  private void initCallback() {
    if (paymentMethodsFragment instanceof Callbacks) {
      mCallbacks = paymentMethodsFragment;
    } else {
      throw new IllegalStateException("Fragment must implement the callbacks.");
    }
  }

  private void initToolBar() {
    toolbar = findViewById(R.id.toolbar);
    toolbar.setVisibility(View.VISIBLE);
    toolbar.setBackgroundColor(
        ResourcesHelper.getColor(this, Configuration.getToolBarBackgroundColor()));
    toolbar.setTitleTextColor(
        ResourcesHelper.getColor(this, Configuration.getToolBarTitleTextColor()));
    toolbar.setTitle(R.string.dpsdk_channel_form_title);
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
    }
  }

  private void startPaymentActivity() {
    startActivity(new Intent(this, PaymentActivity.class));
    AnimationHelper.startAnimatedActivity(this, AnimationHelper.AnimationDirection.LEFT_RIGHT);
  }

  private void startPaymentMethodsFragment() {
    PaymentMethodsFragment fragment = PaymentMethodsFragment.newInstance();
    paymentMethodsFragment = fragment;
    AnimationHelper.startAnimatedFragment(this, R.id.paymentMethod_fragment_container, fragment,
        false);
  }

  @Override
  public void onBackPressed() {
    // The default back handling runs first, then the next step is chosen from the current channel
    // selection.
    super.onBackPressed();
    determinePaymentAction();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the first event of a held back key notifies the fragment; repeats skip the callback,
    // and every event still goes on to the default handling.
    if ((keyCode == KeyEvent.KEYCODE_BACK)&& (event.getRepeatCount() == 0)) {
      if (mCallbacks != null) {
        mCallbacks.onBackPressedCallback();
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // The toolbar up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void setUpView(Bundle savedInstanceState) {
    // Has to come before setContentView, as Android rejects window features requested once content
    // has been set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dpsdk_channel_activity);
    initToolBar();
    startPaymentMethodsFragment();
    initCallback();
  }

  public interface Callbacks {
    void onBackPressedCallback();
  }

}
