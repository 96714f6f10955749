/*
 * Resolves a GooglePayHandler from the component's Koin scope whenever it is invoked, forwarding
 * the stored qualifier and parameter supplier unchanged, so it can back a lazy () ->
 * GooglePayHandler initializer.
 */
package pl.velvirix.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.velvirix.lib_ui_common.google_pay.GooglePayHandler

@OptIn(KoinInternalApi::class)
class GooglePayInjector(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val properties: (() -> ParametersHolder)?,
) : () -> GooglePayHandler {
    override fun invoke(): GooglePayHandler {
        return componentCallbacks.getKoinScope().get(GooglePayHandler::class, qualifier, properties)
    }
}
