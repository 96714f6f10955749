/*
 * Function object that resolves the SalesMaster2 repository from Koin each time it is called,
 * usable wherever a no-argument lambda is expected.
 */
package pl.velvirix.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import pl.velvirix.lib_repository.SalesMaster2Repository

/** Resolves [SalesMaster2Repository] from the Koin container of [callbacks]. */
class SalesMaster2RepositoryResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<Any?> {
    /**
     * There is no caching, so the instance's lifetime follows the container's definition and every
     * call performs the lookup again.
     */
    override fun invoke(): Any? =
        callbacks.getKoin().get(SalesMaster2Repository::class, qualifier, parameters)
}
