/*
 * Koin module binding StringValueProvider to a single HmsAaidRepository built from the container's
 * Context.
 */
package pl.velvirix.repository

import android.content.Context
import org.koin.dsl.module
import pl.velvirix.lib_repository.StringValueProvider

internal val AaidRepositoryModule = module {
    single<StringValueProvider> { HmsAaidRepository(get<Context>()) }
}
