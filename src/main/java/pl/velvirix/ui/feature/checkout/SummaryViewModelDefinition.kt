/*
 * Assembles SummaryViewModel, mostly from scope lookups whose types follow the constructor, plus
 * fixed formatter objects such as OrderAddressFormatter and TaxNumberFormatter. It reads no
 * injection parameters. Its only logic of its own is the shipment method label, built from
 * dictionary lookups on each call.
 */
package pl.velvirix.ui.feature.checkout

import android.content.Context
import app.display.PriceFormatter
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.R
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_repository.DictionariesRepository
import pl.velvirix.lib_ui_common.checkout.BasketPriceResolver
import pl.velvirix.ui.feature.checkout.summary.SummaryViewModel

internal object SummaryViewModelDefinition : Lambda<SummaryViewModel>(2), Function2<Scope, ParametersHolder, SummaryViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SummaryViewModel {
        // Context and the dictionaries repository are fetched once because the shipment labeler
        // lambda captures both, and the repository is also passed to the view model.
        val context = scope.get<Context>()
        val dictionariesRepository = scope.get<DictionariesRepository>()

        // A non-null shipperCode yields the courier text with that shipper's name, or with an
        // empty name if the code is unknown. A null code falls back to the shipment group's name,
        // or to empty text if the group is missing.
        return SummaryViewModel(
            basketManager = scope.get(),
            checkoutManager = scope.get(),
            boxPromotionTimerHelperItemFlowProvider = scope.get(),
            globalParametersRepository = scope.get(),
            errorHandler = scope.get(),
            priceFormatter = PriceFormatter,
            producerNameFormatter = ProducerNameFormatter,
            analyticsEvents = scope.get(),
            screenTracker = scope.get(),
            deliveryAddressFormatter = OrderAddressFormatter,
            dictionariesRepository = dictionariesRepository,
            recipientAddressLines = scope.get(),
            postCodeFormatter = scope.get(),
            taxNumberFormatter = TaxNumberFormatter,
            shipmentMethodLabeler = { shipperCode, shipmentGroup ->
                if (shipperCode != null)
                    context.getString(
                        R.string.basket_shipment_courier_with_shipper,
                        dictionariesRepository.shippers[shipperCode]?.name.orEmpty(),
                    )
                else dictionariesRepository.shipmentGroups[shipmentGroup]?.name.orEmpty()
            },
            basketPriceResolver = BasketPriceResolver,
            staticPageUrls = scope.get(),
            clock = Clock.DEFAULT,
        )
    }
}
