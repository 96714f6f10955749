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

/**
 * Parameter positions are a contract with callers, and the map and details ViewModels use
 * different orders.
 */
val DeliveryPointsModule = module {
    viewModel { params ->
        val deliveryPointsProvider: DeliveryPointsProvider = params[0]
        // Map screen parameters are [0] provider, [1] the enableMultiSelect flag and [2] the
        // selected ids string.
        val selectedDeliveryPointsId: String = params[2]
        DeliveryPointsMapViewModel(
            deliveryPointsProvider = deliveryPointsProvider,
            enableMultiSelect = params[1],
            // The interactor is registered under the provider's name
            interactor = get<DeliveryPointsInteractor2>(
                named(
                    when (deliveryPointsProvider) {
                        // Each name must match a qualifier registered below. The when has no else
                        // branch, so a new provider value won't compile until it is mapped here.
                        DeliveryPointsProvider.InPost -> "InPost"
                        DeliveryPointsProvider.PolishPost -> "PolishPost"
                        DeliveryPointsProvider.Neonet -> "Neonet"
                    }
                )
            ),
            mapBoundsCalculator = HuaweiMapBoundsCalculator(),
            dataSourceProvider = get(),
            productsRepository = get(),
            basketManager = get(),
            deliveryPointsMapRepository = get(),
            errorHandler = get(),
            screenTracker = get(),
            checkoutManager = get(),
            // Selected ids arrive as one "|"-separated string
            selectedDeliveryPointsIds = if (selectedDeliveryPointsId.isEmpty()) {
                // Kotlin splits "" into [""], so without this branch an empty string would give
                // one blank id instead of none.
                emptyList()
            } else {
                // For example "12|34" becomes ["12", "34"], and "12||34" keeps an empty middle id.
                selectedDeliveryPointsId.split("|")
            },
        )
    }

    viewModel { parameters ->
        val deliveryPointsProvider: DeliveryPointsProvider = parameters[0]
        // Details screen parameters are [0] provider, [1] point id and [2] isSelected.
        val id: String = parameters[1]
        val isSelected: Boolean = parameters[2]
        DeliveryPointDetailsViewModel(
            deliveryPointId = id,
            deliveryPointsProvider = deliveryPointsProvider,
            interactor = get<DeliveryPointsInteractor2>(
                named(
                    when (deliveryPointsProvider) {
                        DeliveryPointsProvider.InPost -> "InPost"
                        DeliveryPointsProvider.PolishPost -> "PolishPost"
                        DeliveryPointsProvider.Neonet -> "Neonet"
                    }
                )
            ),
            mapBoundsCalculator = HuaweiMapBoundsCalculator(),
            checkoutManager = get(),
            errorHandler = get(),
            screenTracker = get(),
            isSelected = isSelected,
        )
    }

    viewModel { params ->
        LocationHintsViewModel(
            deliveryPointsProvider = params[0],
            searchInterval = 500,
            repository = get(),
            errorHandler = get(),
            screenTracker = get(),
        )
    }

    // One location provider instance is shared for the life of the Koin context.
    single<DataSourceProvider> { UserLocationProviderImpl(context = get()) }
    // Registered as factories, so each ViewModel gets its own interactor instance.
    factory<DeliveryPointsInteractor2>(qualifier = named("InPost")) {
        InPostDeliveryPointsInteractor(
            landmarksRepository = get(),
            deliveryPointsRepository = get(),
        )
    }
    factory<DeliveryPointsInteractor2>(qualifier = named("PolishPost")) {
        PolishPostDeliveryPointsInteractor(
            deliveryPointsRepository = get(),
            polishPostPickupPointsRepository = get(),
        )
    }
    factory<DeliveryPointsInteractor2>(qualifier = named("Neonet")) {
        NeonetDeliveryPointsInteractor(
            deliveryPointsRepository = get(),
            neonetPickupPointsRepository = get(),
        )
    }
}
