/*
 * Resolves a PromotionListingsQueryParser from the Koin scope of the given component on each
 * invocation, passing along the stored qualifier and parameter supplier, for use as a () ->
 * PromotionListingsQueryParser factory.
 */
package pl.velvirix.ui

import android.content.ComponentCallbacks
import app.dalvozo.PromotionListingsQueryParser
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class NavigationSettingsInjector(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val properties: (() -> ParametersHolder)?,
) : () -> PromotionListingsQueryParser {
    override fun invoke(): PromotionListingsQueryParser {
        return componentCallbacks.getKoinScope().get(PromotionListingsQueryParser::class, qualifier, properties)
    }
}
