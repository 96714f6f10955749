/*
 * Returns a SessionManager looked up through qu.a_2.a(callbacks).g on every invoke. The result is
 * typed Any?, so callers must cast it.
 */
package pl.velvirix.ui

import android.content.ComponentCallbacks
import pl.velvirix.manager.SessionManager

class SessionManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ev.a_2?,
    private val parameters: Function0<Any?>?
) : Function0<Any?> {

    override operator fun invoke(): Any? {
        return qu.a_2.a(callbacks).g(SessionManager::class, qualifier, parameters)
    }
}
