/*
 * Builds the view model that lists the variants of one additional service type, whose type name
 * comes from parameter 0. A regulations link is attached only for one combination of build flag
 * and service type, and every other combination passes null.
 */
package pl.velvirix.ui.feature.checkout

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.R
import pl.velvirix.lib_service.model.AdditionalServiceType
import pl.velvirix.ui.feature.checkout.additional_services.variants.AdditionalServiceVariantsViewModel
import app.display.PriceFormatter

internal object AdditionalServiceVariantFactory {

    fun create(
        scope: Scope,
        parameters: ParametersHolder,
    ): AdditionalServiceVariantsViewModel {
        val config = scope.get<Context>().resources
        // The flag comes from a boolean resource, so its value depends on the build's resources
        // and not on the caller.
        val isXkom = config.getBoolean(R.bool.is_xkom)
        val serviceType = parameters.get<String>(0)
        // Both conditions must hold: only with the flag set and the type name equal to the
        // computer assembly type name is the fixed document link used; otherwise the view model
        // gets null.
        val link = when {
            isXkom && serviceType == AdditionalServiceType.COMPUTER_ASSEMBLY.typeName -> {
                "https://lp.shop.example/a/static/regulaminy/2025-03-28_regulamin_montazu_desktopa.pdf"
            }
            else -> null
        }

        return AdditionalServiceVariantsViewModel(
            additionalServiceTypeName = serviceType,
            basketManager = scope.get(),
            errorReporter = scope.get(),
            priceFormatter = PriceFormatter,
            regulationsUrl = link,
        )
    }
}
