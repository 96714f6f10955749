/*
 * Builds EmptyCheckoutState from the scope's ScreenTracker and AnalyticsEvents and reads no
 * injection parameters. checkoutModule registers it with viewModel, so it lives as long as the
 * owning screen's view model store.
 */
package pl.velvirix.ui.feature.checkout

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.ui.feature.checkout.empty.EmptyCheckoutState

internal object EmptyCheckoutDefinition : Lambda<EmptyCheckoutState>(2), Function2<Scope, ParametersHolder, EmptyCheckoutState> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        EmptyCheckoutState(scope.get(ScreenTracker::class), scope.get(AnalyticsEvents::class))
}
