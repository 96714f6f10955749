package pl.velvirix.di

import org.koin.dsl.module
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EcommerceTracker
import pl.velvirix.lib_analytics.FacebookAnalyticsManagerImpl
import pl.velvirix.lib_analytics.HuaweiAnalyticsTracker

val analyticsModule = module {
    single<EcommerceTracker> {
        FacebookAnalyticsManagerImpl(get())
    }

    // ecommerceTracker = get() resolves to the EcommerceTracker single above, so both share one
    // instance.
    single<AnalyticsEvents> {
        HuaweiAnalyticsTracker(
          application = get(),
          eventTracker = get(),
          ecommerceTracker = get(),
          screenTracker = get(),
          baseUrl = "https://www.shop.example",
          itemListPreferences = get()
        )
    }
}
