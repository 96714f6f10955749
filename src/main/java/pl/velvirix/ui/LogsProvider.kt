/*
 * Resolves a LogExporter on each invoke via qu.a_2.a(callbacks).g. Nothing is cached here, so
 * every call repeats the lookup.
 */
package pl.velvirix.ui

import android.content.ComponentCallbacks
import pl.velvirix.lib_ui_common.logs.LogExporter

class LogsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ev.a_2?,
    private val parameters: Function0<Any?>?
) : Function0<Any?> {

    override operator fun invoke(): Any? {
        return qu.a_2.a(callbacks).g(LogExporter::class, qualifier, parameters)
    }
}
