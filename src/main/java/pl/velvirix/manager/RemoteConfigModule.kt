/*
 * Binds RemoteConfigRepository as the single FeatureConfig, and Koin's get() supplies its
 * ErrorHandler.
 */
package pl.velvirix.manager

import featureconfig.FeatureConfig
import org.koin.dsl.module

val remoteConfigModule = module {
    single<FeatureConfig> {
        RemoteConfigRepository(
            get()
        )
    }
}
