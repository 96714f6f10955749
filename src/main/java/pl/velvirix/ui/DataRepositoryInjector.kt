/*
 * Fetches a CountersRepository from the Koin scope of the given component each time it is called,
 * handing over the stored qualifier and parameter supplier; it fits anywhere a () ->
 * CountersRepository factory is needed.
 */
package pl.velvirix.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.velvirix.lib_repository.CountersRepository

@OptIn(KoinInternalApi::class)
class DataRepositoryInjector(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val properties: (() -> ParametersHolder)?,
) : () -> CountersRepository {
    override fun invoke(): CountersRepository {
        return componentCallbacks.getKoinScope().get(CountersRepository::class, qualifier, properties)
    }
}
