/*
 * Function object that resolves the update listener from Koin on each call, fitting anywhere a
 * no-argument lambda is expected.
 */
package pl.velvirix.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import update.UpdateListener

/** Resolves [UpdateListener] from the Koin container of [callbacks]. */
class UpdateListenerResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<Any?> {
    /**
     * Every invocation is a fresh lookup, and null parameters mean no injection parameters are
     * passed.
     */
    override fun invoke(): Any? =
        callbacks.getKoin().get(UpdateListener::class, qualifier, parameters)
}
