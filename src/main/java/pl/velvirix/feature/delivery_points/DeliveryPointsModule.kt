/*
 * Registers the delivery-points screens with Koin: three view models built from positional
 * parameters supplied at injection time, one shared location data source, and three interactor
 * factories, each bound under a string qualifier. The map and details view models pick their
 * interactor by mapping the provider value to that qualifier string. Those strings must match the
 * factory qualifiers exactly, or resolution fails at runtime when the screen opens.
 */
package pl.velvirix.feature.delivery_points

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.velvirix.feature.delivery_points.location_hints.LocationHintsViewModel
import pl.velvirix.feature.delivery_points.map.DataSourceProvider
import pl.velvirix.feature.delivery_points.map.DeliveryPointsMapViewModel
import pl.velvirix.feature.delivery_points.map.platform.HuaweiMapBoundsCalculator
import pl.velvirix.feature.delivery_points.map.platform.UserLocationProviderImpl
import pl.velvirix.feature.delivery_points.map.point_details.DeliveryPointDetailsViewModel
import pl.velvirix.lib_common.model.DeliveryPointsProvider
import pl.velvirix.lib_ui_common.delivery_points.interactor.DeliveryPointsInteractor2
import pl.velvirix.lib_ui_common.delivery_points.interactor.InPostDeliveryPointsInteractor
import pl.velvirix.lib_ui_common.delivery_points.interactor.NeonetDeliveryPointsInteractor
import pl.velvirix.lib_ui_common.delivery_points.interactor.PolishPostDeliveryPointsInteractor

val DeliveryPointsModule = module {
    viewModel { params ->
        val deliveryPointsProvider: DeliveryPointsProvider = params[0]
        // Map screen parameters are [0] provider, [1] the fromCheckout flag and, optionally, [2] the
        // pickup point types string.
        val pickupPointTypes: String = if (params.size() > 2) params[2] else ""
        // Provider and fromCheckout are read by position and cast to the types the constructor
        // expects. A caller that passes them in another order or with another type fails here, not
        // at compile time.
        DeliveryPointsMapViewModel(
            deliveryPointsProvider = deliveryPointsProvider,
            fromCheckout = params[1],
            // The interactor is registered under the provider's name
            deliveryPointsInteractor = get<DeliveryPointsInteractor2>(
                named(
                    when (deliveryPointsProvider) {
                        // This when is used as a value and has no else branch, so adding a
                        // DeliveryPointsProvider value stops compilation until it is given a
                        // qualifier.
                        DeliveryPointsProvider.InPost -> "InPost"
                        DeliveryPointsProvider.PolishPost -> "PolishPost"
                        DeliveryPointsProvider.Neonet -> "Neonet"
                    }
                )
            ),
            mapCalculator = HuaweiMapBoundsCalculator(),
            userLocationProvider = get(),
            productsRepository = get(),
            basketManager = get(),
            deliveryPointsMapRepository = get(),
            errorReporter = get(),
            currentScreenManager = get(),
            checkoutManager = get(),
            // Pickup point types arrive as one "|"-separated string
            pickupPointTypes = if (pickupPointTypes.isEmpty()) {
                // Kotlin splits "" into [""], so without this branch an empty string would give
                // one blank type instead of none.
                emptyList()
            } else {
                // For example "a|b" gives ["a", "b"], but "a||b" gives ["a", "", "b"]: blank
                // entries between separators are kept.
                pickupPointTypes.split("|")
            },
        )
    }

    viewModel { parameters ->
        val deliveryPointsProvider: DeliveryPointsProvider = parameters[0]
        // Details screen parameters are [0] provider, [1] point id and [2] fromCheckout.
        val id: String = parameters[1]
        // Unlike the map screen, all three parameters are required here, and fromCheckout is the
        // third one, not the second.
        val fromCheckout: Boolean = parameters[2]
        DeliveryPointDetailsViewModel(
            deliveryPointId = id,
            deliveryPointsProvider = deliveryPointsProvider,
            deliveryPointsInteractor = get<DeliveryPointsInteractor2>(
                named(
                    when (deliveryPointsProvider) {
                        // This is the same provider-to-qualifier mapping as in the map view model,
                        // so both must change together when a provider is added or renamed.
                        DeliveryPointsProvider.InPost -> "InPost"
                        DeliveryPointsProvider.PolishPost -> "PolishPost"
                        DeliveryPointsProvider.Neonet -> "Neonet"
                    }
                )
            ),
            mapCalculator = HuaweiMapBoundsCalculator(),
            checkoutManager = get(),
            errorReporter = get(),
            currentScreenManager = get(),
            fromCheckout = fromCheckout,
        )
    }

    // Only the provider is taken from the caller; the 500 ms debounce is fixed here, not supplied
    // per screen.
    viewModel { params ->
        LocationHintsViewModel(
            deliveryPointsProvider = params[0],
            queryFlowDebounceMillis = 500,
            locationIqRepository = get(),
            errorReporter = get(),
            currentScreenManager = get(),
        )
    }

    // Declared as single, so one instance is created on first request and then reused by every
    // consumer that resolves DataSourceProvider.
    single<DataSourceProvider> { UserLocationProviderImpl(context = get()) }
    // Factories build a new interactor on every lookup, so each view model gets its own instance
    // and no state is shared between screens.
    factory<DeliveryPointsInteractor2>(qualifier = named("InPost")) {
        InPostDeliveryPointsInteractor(
            inPostPackStationsRepository = get(),
            deliveryPointsRepository = get(),
        )
    }
    // The qualifier string must match the one in both view model mappings above.
    factory<DeliveryPointsInteractor2>(qualifier = named("PolishPost")) {
        PolishPostDeliveryPointsInteractor(
            deliveryPointsRepository = get(),
            polishPostDeliveryPointsRepository = get(),
        )
    }
    // The qualifier string must match the one in both view model mappings above.
    factory<DeliveryPointsInteractor2>(qualifier = named("Neonet")) {
        NeonetDeliveryPointsInteractor(
            deliveryPointsRepository = get(),
            neonetPickupPointsRepository = get(),
        )
    }
}
