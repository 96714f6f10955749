package pl.velvirix.ui.navigation.intent_handler

import deeplink.DeepLinkMapper
import deeplink.DeepLinkParser
import deeplink.DeepLinkTracker
import deeplink.DeepLinkValidator
import featureconfig.FeatureConfig
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.UrlClassifier
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.manager.SessionManager

/**
 * Everything the deep link handling of the main activity works with: the app's hosts and base
 * addresses from the resources, and the services it calls.
 */
data class DeepLinkDependencies(
    val appHost: String,
    val wwwAppHost: String,
    val appUrlScheme: String,
    val basketManager: BasketManager,
    val boxRepository: BoxRepository,
    val comparatorRepository: ComparatorRepository,
    val deepLinkParser: DeepLinkParser,
    val deepLinkValidator: DeepLinkValidator,
    val globalParametersRepository: GlobalParametersRepository,
    val inspirationBaseUrl: String,
    val landingPageBaseUrl: String,
    val productsRepository: ProductsRepository,
    val sessionManager: SessionManager,
    val deepLinkTracker: DeepLinkTracker,
    val deepLinkMapper: DeepLinkMapper,
    val analyticsEvents: AnalyticsEvents,
    val urlClassifier: UrlClassifier,
    val errorReporter: ErrorHandler,
    val featureFlags: FeatureConfig,
    val tPayRedirectBaseUrl: String,
    val appsFlyerAppUri: String,
    val remoteConfig: FeatureConfig,
)
