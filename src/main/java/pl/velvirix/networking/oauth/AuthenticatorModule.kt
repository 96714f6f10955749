package pl.velvirix.networking.oauth

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The account authenticator that the authenticator service hands to the system; the
 * AccountManager it works with comes from networkModule.
 */
val authenticatorModule: Module = module {
    single { AccountAuthenticator(context = get(), tokenRepository = get(), globalMessageDispatcher = get()) }
}
