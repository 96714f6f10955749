/*
 * Supplies the library's empty event sink, ignoring both scope and parameters.
 */
package pl.velvirix.ui.feature.checkout

import events.EventSink
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NoOpEventSinkFactory {

    fun create(
        scope: Scope,
        parameters: ParametersHolder,
    ): EventSink = EventSink.Empty()
}
