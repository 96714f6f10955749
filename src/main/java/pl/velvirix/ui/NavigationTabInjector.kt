/*
 * Looks up a ProductQueryParser in the component's Koin scope each time it is called, forwarding
 * the stored qualifier and parameter supplier, so it can serve as a lazy () -> ProductQueryParser
 * provider.
 */
package pl.velvirix.ui

import android.content.ComponentCallbacks
import app.dalvozo.ProductQueryParser
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class NavigationTabInjector(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val properties: (() -> ParametersHolder)?,
) : () -> ProductQueryParser {
    override fun invoke(): ProductQueryParser {
        return componentCallbacks.getKoinScope().get(ProductQueryParser::class, qualifier, properties)
    }
}
