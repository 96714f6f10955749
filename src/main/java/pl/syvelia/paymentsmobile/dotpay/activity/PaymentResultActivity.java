/*
 * Shows the payment result in ResultFragment, inside a container coloured from Configuration and
 * under a styled toolbar, and keeps the back key from leaving the screen.
 */
package pl.syvelia.paymentsmobile.dotpay.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import pl.syvelia.paymentsmobile.dotpay.Configuration;
import pl.syvelia.paymentsmobile.dotpay.R;
import pl.syvelia.paymentsmobile.dotpay.fragment.ResultFragment;
import pl.syvelia.paymentsmobile.dotpay.utils.AnimationHelper;
import pl.syvelia.paymentsmobile.dotpay.utils.ResourcesHelper;

public class PaymentResultActivity extends AppCompatActivity {

  FrameLayout resultContainer;

  Toolbar toolbar;

  private void initFragment() {
    ResultFragment fragment = ResultFragment.newInstance();
    AnimationHelper.startAnimatedFragment(this, R.id.result_container, fragment, false);
  }

  private void initToolBar() {
    toolbar = findViewById(R.id.toolbar);
    toolbar.setTitle(R.string.dpsdk_payment_title_header);
    toolbar.setBackgroundColor(
        ResourcesHelper.getColor(this, Configuration.getToolBarBackgroundColor()));
    toolbar.setTitleTextColor(
        ResourcesHelper.getColor(this, Configuration.getToolBarTitleTextColor()));
    setSupportActionBar(toolbar);
  }

  private void setUpStyle() {
    // Runs after setContentView, because the container is looked up in the inflated layout.
    resultContainer = findViewById(R.id.result_container);
    resultContainer.setBackgroundColor(
        ResourcesHelper.getColor(this, Configuration.getPaymentResultBackgroundColor()));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dpsdk_activity_result);
    initToolBar();
    setUpStyle();
    // After recreation the fragment manager restores the existing ResultFragment, so a new one is
    // added only on a fresh start; this avoids two stacked copies.
    if (savedInstanceState == null) {
      initFragment();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returning true consumes the first back key press, so the default back handling never runs.
    // Repeat events for a held key are passed on unchanged.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

}
