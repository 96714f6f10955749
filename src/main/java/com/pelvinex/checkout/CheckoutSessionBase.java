/*
 * Holds a session's context, profile and purchase info, and serves the profile as a
 * ProfileProvider. Only the purchase info can change after construction.
 */
package com.pelvinex.checkout;

import android.content.Context;

/**
 * Holds the context, profile and purchase info of a checkout session.
 */
abstract class CheckoutSessionBase implements ProfileProvider {

  private Context context;
  private PurchaseInfo purchaseInfo;
  private Profile profile;

  CheckoutSessionBase(Context context, Profile profile,
      PurchaseInfo purchaseInfo) {
    this.context = context;
    this.profile = profile;
    this.purchaseInfo = purchaseInfo;
  }

  @Override
  public final Profile getProfile() {
    return profile;
  }

  /**
   * getPurchaseInfo returns whatever this call set last.
   */
  public void setPurchaseInfo(PurchaseInfo purchaseInfo) {
    this.purchaseInfo = purchaseInfo;
  }

  final Context getContext() {
    return context;
  }

  public final PurchaseInfo getPurchaseInfo() {
    return purchaseInfo;
  }
}
