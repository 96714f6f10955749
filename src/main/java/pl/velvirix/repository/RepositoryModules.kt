package pl.velvirix.repository

import org.koin.dsl.module
import pl.velvirix.lib_repository.ChatRepository
import pl.velvirix.manager.remoteConfigModule

/**
 * Values the app gets from remote services: the HMS push token, the anonymous application id and
 * the remote configuration.
 */
val remoteRepositoryModule = module {
    includes(TokenRepositoryModule, AaidRepositoryModule, remoteConfigModule)
}

/**
 * Repositories that keep their data on the device only.
 */
val localRepositoryModule = module {
    single { ChatRepository(get()) }
}
