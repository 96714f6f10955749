package pl.velvirix.di

import org.koin.dsl.module

/**
 * The local database and the analytics trackers.
 */
val dataModule = module {
    includes(databaseModule, analyticsModule)
}

/**
 * Shared preferences, plain and encrypted, and the stores built on them.
 */
val storageModule = module {
    includes(PreferencesModuleHolder.module)
}

/**
 * The data layer declares no mappers of its own.
 */
val mapperModule = module {
}

/**
 * The data layer declares no use cases of its own.
 */
val useCaseModule = module {
}
