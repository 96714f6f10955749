/*
 * Looks up a ComparatorRepository in the component's Koin scope on every invocation, passing the
 * stored qualifier and parameter supplier through unchanged, so the instance can be fetched lazily
 * wherever a () -> ComparatorRepository is expected.
 */
package pl.velvirix.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.velvirix.lib_repository.ComparatorRepository

@OptIn(KoinInternalApi::class)
class ComparatorRepositoryInjector(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val properties: (() -> ParametersHolder)?,
) : () -> ComparatorRepository {
    override fun invoke(): ComparatorRepository {
        return componentCallbacks.getKoinScope().get(ComparatorRepository::class, qualifier, properties)
    }
}
