/*
 * Supplies a two-tab pager: a TransferFragment first and a TransferBankWebView second, with tab
 * titles taken from a string array resource.
 */
package pl.syvelia.paymentsmobile.dotpay.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import pl.syvelia.paymentsmobile.dotpay.R;
import pl.syvelia.paymentsmobile.dotpay.fragment.TransferBankWebView;
import pl.syvelia.paymentsmobile.dotpay.fragment.TransferFragment;

public class EtransferPagerAdapter extends FragmentPagerAdapter {

  final static int ITEMS = 2; //Number of Tabs
  private Context context;
  String[] tabs;

  public EtransferPagerAdapter(FragmentManager fragmentManager, Context context) {
    super(fragmentManager);
    this.context = context;
    tabs = context.getResources().getStringArray(R.array.dpsdk_tab_array);
  }

  @Override
  public Fragment getItem(int position) {
    // Any position other than 0 yields TransferBankWebView. A new fragment is built on each call,
    // which FragmentPagerAdapter makes only when that page is not already in the fragment manager.
    switch (position) {
      case 0:
        return new TransferFragment();
      default:
        return new TransferBankWebView();
    }
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // The string array needs at least two entries; any other position gets an empty title.
    switch (position) {
      case 0:
        return tabs[position];
      case 1:
        return tabs[position];
    }

    return "";

  }

  @Override
  public int getCount() {
    return ITEMS;
  }


}
