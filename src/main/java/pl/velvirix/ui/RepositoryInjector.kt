/*
 * Fetches a BoxRepository from the Koin scope of the given component every time it is invoked,
 * handing over the stored qualifier and parameter supplier, so it can stand in for a () ->
 * BoxRepository.
 */
package pl.velvirix.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.velvirix.lib_repository.BoxRepository

@OptIn(KoinInternalApi::class)
class RepositoryInjector(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val properties: (() -> ParametersHolder)?,
) : () -> BoxRepository {
    override fun invoke(): BoxRepository {
        return componentCallbacks.getKoinScope().get(BoxRepository::class, qualifier, properties)
    }
}
