package pl.velvirix.di

import android.app.Application
import android.content.Context
import app.analytics.AppsFlyerAnalyticsTracker
import deeplink.DeepLinkMapper
import deeplink.DeepLinkParser
import deeplink.DeepLinkTracker
import deeplink.DeepLinkValidator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pl.velvirix.R
import pl.velvirix.lib_analytics.EventTracker
import pl.velvirix.lib_common.util.UrlClassifier
import pl.velvirix.lib_repository.LinkRepository
import pl.velvirix.manager.ChatBubbleManager
import pl.velvirix.ui.MainViewModel

/**
 * The app shell: deep link handling, the pending attribution link and its tracker, the shop's own
 * addresses and the chat bubble shown over every screen.
 */
val appModule = module {
    single { DeepLinkParser() }
    single { DeepLinkValidator() }
    single { DeepLinkTracker(get()) }
    single { DeepLinkMapper() }
    single { LinkRepository() }
    single {
        val context = get<Context>()
        UrlClassifier(setOf(context.getString(R.string.app_host), context.getString(R.string.www_app_host)))
    }
    single { ChatBubbleManager(get()) }
    // The attribution tracker that App starts; the tree holds no AppsFlyer dev key.
    single<EventTracker> { AppsFlyerAnalyticsTracker(get<Application>(), "", get()) }
}

/**
 * The view models of the app shell; each owner gets its own instance.
 */
val viewModelModule = module {
    viewModel { MainViewModel(get(), get(), get(), get(), get()) }
}
