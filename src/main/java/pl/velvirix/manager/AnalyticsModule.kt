/*
 * Registers HmsAnalyticsStub in Koin as both SalesforceManager and ScreenTracker, and each binding
 * builds its own instance.
 */
package pl.velvirix.manager

import app.notifications.SalesforceManager
import org.koin.dsl.module
import pl.velvirix.lib_analytics.ScreenTracker

val analyticsModule = module {
    single<SalesforceManager> {
        HmsAnalyticsStub()
    }

    single<ScreenTracker> {
        HmsAnalyticsStub()
    }
}
