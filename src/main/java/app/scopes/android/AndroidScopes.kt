/*
 * resolveServiceScope and closeServiceScope throw IllegalStateException through error unless the
 * service implements AndroidScopeComponent; lazyServiceScope runs that check only on first access.
 */
package app.scopes.android

import android.app.Service
import org.koin.android.scope.AndroidScopeComponent
import qu.b

object AndroidScopes {

    fun resolveServiceScope(service: Service): gv.b {
        if (service !is AndroidScopeComponent) {
            error(message = "Service should implement AndroidScopeComponent")
        }
        val registry = b.a(service)
        val serviceScope = registry.g(wu.b.a(service))
        // The lookup result is returned when non-null; only otherwise is the second call made,
        // with the service as its third argument.
        return serviceScope ?: registry.b(wu.b.a(service), wu.b.b(service), service)
    }

    fun closeServiceScope(service: Service) {
        if (service !is AndroidScopeComponent) {
            error(message = "Service should implement AndroidScopeComponent")
        }
        service.i().c()
    }

    /**
     * Kotlin's default lazy is synchronized, so resolution runs at most once per returned Lazy.
     */
    fun lazyServiceScope(service: Service): Lazy<gv.b> {
        return lazy { resolveServiceScope(service = service) }
    }
}
