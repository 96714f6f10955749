package com.pelvinex.checkout;

abstract class CustomTabsComponents {
  androidx.browser.customtabs.g_2 customTabsCallback;
  androidx.browser.customtabs.f_2 customTabsBinding;

  androidx.browser.customtabs.c_2 customTabsSession;
}
