/*
 * Resolves a UiEventBus from the component's Koin scope on every invocation, forwarding the stored
 * qualifier and parameter supplier, so the bus can be obtained lazily through a () -> UiEventBus
 * lambda.
 */
package pl.velvirix.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pl.velvirix.lib_ui_common.UiEventBus

@OptIn(KoinInternalApi::class)
class UiCommonInjector(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val properties: (() -> ParametersHolder)?,
) : () -> UiEventBus {
    override fun invoke(): UiEventBus {
        return componentCallbacks.getKoinScope().get(UiEventBus::class, qualifier, properties)
    }
}
