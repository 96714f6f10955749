/*
 * Holds the Custom Tabs callback, service connection and session as fields that subclasses share.
 */
package com.pelvinex.checkout;

abstract class CustomTabsComponents {
  androidx.browser.customtabs.CustomTabsCallback customTabsCallback;
  androidx.browser.customtabs.CustomTabsServiceConnection customTabsBinding;

  androidx.browser.customtabs.CustomTabsSession customTabsSession;
}
