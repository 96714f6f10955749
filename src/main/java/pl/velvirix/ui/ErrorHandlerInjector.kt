/*
 * Resolves an ErrorHandler from the component's Koin scope on each call, forwarding the stored
 * qualifier and parameter supplier, so callers can obtain the handler lazily through a () ->
 * ErrorHandler lambda.
 */
package pl.velvirix.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.velvirix.lib_common.error.ErrorHandler

@OptIn(KoinInternalApi::class)
class ErrorHandlerInjector(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val properties: (() -> ParametersHolder)?,
) : () -> ErrorHandler {
    override fun invoke(): ErrorHandler {
        return componentCallbacks.getKoinScope().get(ErrorHandler::class, qualifier, properties)
    }
}
