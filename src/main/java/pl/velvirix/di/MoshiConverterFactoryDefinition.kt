/*
 * Wraps the Moshi instance bound as apiMoshi in a Retrofit converter factory, so request and
 * response bodies use whatever adapters that Moshi instance carries.
 */
package pl.velvirix.di

import com.squareup.moshi.Moshi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

internal object MoshiConverterFactoryDefinition {
    fun createMoshiConverterFactory(scope: Scope, parameters: ParametersHolder): Converter.Factory {
        val moshi: Moshi = scope.get<Moshi>(Moshi::class, named("apiMoshi"), null);
        return MoshiConverterFactory.create(moshi);
    };
}
