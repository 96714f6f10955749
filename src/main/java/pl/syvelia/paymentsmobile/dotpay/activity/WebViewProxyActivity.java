/*
 * Hosts WebViewProxyFragment below a toolbar styled from Configuration, handing the fragment the
 * bundle stored under PAYMENT_DATA in the starting intent. Back presses do not leave directly:
 * they open a dialog, and only the listener passed to that dialog finishes the activity.
 */
package pl.syvelia.paymentsmobile.dotpay.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import pl.syvelia.paymentsmobile.dotpay.Configuration;
import pl.syvelia.paymentsmobile.dotpay.R;
import pl.syvelia.paymentsmobile.dotpay.fragment.WebViewProxyFragment;
import pl.syvelia.paymentsmobile.dotpay.utils.AnimationHelper;
import pl.syvelia.paymentsmobile.dotpay.utils.DialogFactory;
import pl.syvelia.paymentsmobile.dotpay.utils.ResourcesHelper;

public class WebViewProxyActivity extends BaseActivity {

  /**
   * Keys for intent extras and bundle entries, plus numeric process type codes; only PAYMENT_DATA
   * is read in this class.
   */
  public static final String PROCESS_TYPE = "process_type";
  public static final String CURRENCY = "currency";
  public static final String EMAIL = "email";
  public static final String LANGUAGE = "language";
  public static final String MERCHANT_ID = "merchant_id";
  public static final String PAYMENT_DATA = "paymentData";
  public static final String PAYMENT_CARD_DATA = "paymentCardData";
  public static final int ONE_CLICK_TYPE = 1;
  public static final int REGISTRATION_TYPE = 2;
  public static final int PAY_4_TYPE = 4;

  Toolbar toolbar;

  private Bundle getRegistrationData() {
    // Returns null when the intent carries no such extra; the value is passed to the fragment as
    // it is.
    return getIntent().getBundleExtra(PAYMENT_DATA);
  }

  private void initToolBar() {
    toolbar = findViewById(R.id.toolbar);
    toolbar.setBackgroundColor(
        ResourcesHelper.getColor(this, Configuration.getToolBarBackgroundColor()));
    toolbar.setTitleTextColor(
        ResourcesHelper.getColor(this, Configuration.getToolBarTitleTextColor()));
    setSupportActionBar(toolbar);
  }

  private void startWebViewProxyFragment(Bundle data) {
    AnimationHelper.startAnimatedFragment(this, R.id.fragment_container,
        WebViewProxyFragment.newInstance(data), true);
    // getSupportActionBar is non-null here because initToolBar has already installed the toolbar
    // as the action bar, so setUpView must keep that order.
    getSupportActionBar().setTitle(R.string.dpsdk_payment_detail_title_header);
  }

  public void createSimpleOkErrorDialog() {
    DialogFactory.createSimpleOkNoErrorDialog(this,
        getString(R.string.dpsdk_card_registration_cancelation), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialoginterface, int i) {
            WebViewProxyActivity.this.finish();
          }
        }).show();
  }

  @Override
  public void onBackPressed() {
    createSimpleOkErrorDialog();
  }

  @Override
  public void setUpView(Bundle savedInstanceState) {
    setContentView(R.layout.dpsdk_activity_main);
    initToolBar();
    startWebViewProxyFragment(getRegistrationData());
  }
}
