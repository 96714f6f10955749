/*
 * Registers two analytics singletons in Koin: an EcommerceTracker backed by
 * FacebookAnalyticsManagerImpl, and an AnalyticsEvents backed by HuaweiAnalyticsTracker, which
 * takes that tracker, other resolved managers and a fixed base URL.
 */
package pl.velvirix.di

import org.koin.dsl.module
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EcommerceTracker
import pl.velvirix.lib_analytics.FacebookAnalyticsManagerImpl
import pl.velvirix.lib_analytics.HuaweiAnalyticsTracker

val analyticsModule = module {
    single<EcommerceTracker> {
        // Koin resolves the constructor argument by type on first request; no binding for it is
        // declared in this module.
        FacebookAnalyticsManagerImpl(get())
    }

    // facebookAnalyticsManager = get() resolves to the EcommerceTracker single above, so both share
    // one instance.
    single<AnalyticsEvents> {
        HuaweiAnalyticsTracker(
          app = get(),
          appsFlyerManager = get(),
          facebookAnalyticsManager = get(),
          salesforceAnalyticsManager = get(),
          baseUrl = "https://www.shop.example",
          analyticsPreferencesDataStore = get()
        )
    }
}
