/*
 * Koin factory that builds a ContentApiService around the ContentApi resolved from the scope.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.content.ContentApi
import pl.velvirix.lib_service.service.content.ContentApiService

object ContentRepositoryFactory {
    fun createContentRepository(
        scope: Scope,
        parameters: ParametersHolder
    ): ContentApiService {
        // Resolving by KClass throws if no ContentApi definition can be reached from this scope.
        return ContentApiService(scope.get(ContentApi::class))
    }
}
