/*
 * Function object that resolves a ProductsRepository from Koin through the given component
 * callbacks with the stored qualifier and parameters; every invoke call repeats the lookup, and
 * Koin's definition decides whether the instance is shared.
 */
package pl.velvirix.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import pl.velvirix.lib_repository.ProductsRepository

class ProductsRepositoryGetter(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ProductsRepository>  {
    override fun invoke(): ProductsRepository = callbacks.get<ProductsRepository>(qualifier, parameters)
}
