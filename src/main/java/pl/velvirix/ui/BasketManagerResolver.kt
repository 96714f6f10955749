/*
 * Function object that fetches the basket manager from Koin each time it is called, so it can
 * stand wherever a no-argument lambda is expected.
 */
package pl.velvirix.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import pl.velvirix.lib_manager.BasketManager

/** Resolves [BasketManager] from the Koin container of [callbacks]. */
class BasketManagerResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<Any?> {
    /**
     * Nothing is cached: every call asks the container again, and a null qualifier selects the
     * unqualified definition.
     */
    override fun invoke(): Any? =
        callbacks.getKoin().get(BasketManager::class, qualifier, parameters)
}
