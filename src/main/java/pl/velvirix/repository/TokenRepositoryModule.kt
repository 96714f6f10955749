/*
 * Koin module binding StringValueSource to a single HmsTokenRepository using the default IO
 * dispatcher.
 */
package pl.velvirix.repository

import android.content.Context
import org.koin.dsl.module
import pl.velvirix.lib_repository.StringValueSource

val TokenRepositoryModule = module {
    single<StringValueSource> { HmsTokenRepository(get<Context>()) }
}
