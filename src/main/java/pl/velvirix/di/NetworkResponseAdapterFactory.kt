/*
 * Supplies a new NetworkResponseCallAdapterFactory on each invocation without using the scope or
 * the parameters, because the adapter needs no other dependencies.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service_common.NetworkResponseCallAdapterFactory
import retrofit2.CallAdapter

internal object NetworkResponseAdapterFactory: (Scope, ParametersHolder) -> CallAdapter.Factory {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CallAdapter.Factory {
        return NetworkResponseCallAdapterFactory()
    }
}
