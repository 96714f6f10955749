/*
 * Retrieves a GlobalParametersRepository from the Koin scope belonging to the given component
 * every time it is invoked, using the stored qualifier and parameter supplier, so it can act as a
 * lazy () -> GlobalParametersRepository factory.
 */
package pl.velvirix.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.velvirix.lib_repository.GlobalParametersRepository

@OptIn(KoinInternalApi::class)
class GlobalParametersInjector(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val properties: (() -> ParametersHolder)?,
) : () -> GlobalParametersRepository {
    override fun invoke(): GlobalParametersRepository {
        return componentCallbacks.getKoinScope().get(GlobalParametersRepository::class, qualifier, properties)
    }
}
