package pl.velvirix.ui.feature.box

import com.squareup.moshi.Moshi
import app.delivery.DateFormats
import app.display.PriceFormatter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.ui.feature.box.box_notifications_drawer.BoxNotificationsViewModel
import pl.velvirix.ui.feature.box.content.BoxContentViewModel
import pl.velvirix.ui.feature.box.matched_offers.MatchedOffersViewModel
import pl.velvirix.ui.feature.box.newsletter.NewsletterViewModel
import pl.velvirix.ui.feature.box.opening_box.OpeningBoxViewModel
import pl.velvirix.ui.feature.box.potential_promotions.PotentialPromotionsViewModel
import pl.velvirix.ui.feature.box.recently_drawn_promotions.RecentlyDrawnPromotionsViewModel

/**
 * Each viewModel factory builds a new instance per ViewModelStoreOwner; the formatter and date
 * objects are passed as shared singletons, not resolved through get().
 */
val boxModule = module {

	// autoRefreshTime is fixed here at 30_000 rather than injected, so changing it means editing
	// this module.
	viewModel {
		BoxViewModel(
			boxRepository = get(),
			sessionManager = get(),
			timeRepository = get(),
			globalParametersRepository = get(),
			autoRefreshTime = 30_000L,
			analyticsEvents = get(),
			notificationsEnabledChecker = get(),
			buildVersionChecker = get(),
			exactAlarmsPermission = get(),
			errorHandler = get(),
			boxAlarmsManager = get(),
			priceFormatter = PriceFormatter,
			uiEventBus = get(),
			dateFormats = DateFormats,
		)
	}

	// Positional parameters: callers must pass the box variant id first and the session id second.
	viewModel { parameters ->
		BoxContentViewModel(
			boxRepository = get(),
			boxVariantId = parameters.get(0),
			sessionId = parameters.get(1),
			timeRepository = get(),
			basketManager = get(),
			sessionManager = get(),
			errorHandler = get(),
			analyticsEvents = get(),
			priceFormatter = PriceFormatter,
		)
	}

	// A fresh Moshi instance is built every time this view model is created.
	viewModel { parameters ->
		OpeningBoxViewModel(
			boxRepository = get(),
			sessionManager = get(),
			boxVariantId = parameters.get(0),
			timeRepository = get(),
			analyticsEvents = get(),
			boxAlarmsManager = get(),
			notificationsEnabledChecker = get(),
			errorHandler = get(),
			priceFormatter = PriceFormatter,
			moshi = Moshi.Builder().build(),
			uiEventBus = get(),
			baseUrl = "https://www.shop.example",
			baseWebUrl = "https://www.shop.example/unbox/rotator/",
		)
	}

	viewModel {
		NewsletterViewModel(
			sessionManager = get(),
			errorHandler = get(),
			staticPageUrls = get(),
		)
	}

	viewModel {
		MatchedOffersViewModel(
			consentsRepository = get(),
			sessionManager = get(),
			errorHandler = get(),
			staticPageUrls = get(),
		)
	}

	// Clock.now() runs once when the view model is created, so the value is fixed at that moment.
	viewModel { parameters ->
		BoxNotificationsViewModel(
			boxRepository = get(),
			buildVersionChecker = get(),
			notificationsEnabledChecker = get(),
			exactAlarmPermission = get(),
			currentTimeProvider = Clock.now(),
			drawerType = parameters.get(0),
		)
	}

	// The rarity type must be the first and only parameter.
	viewModel { parameters ->
		RecentlyDrawnPromotionsViewModel(
			rarityType = parameters.get(0),
			analyticsEvents = get(),
			boxRepository = get(),
			errorHandler = get(),
			priceFormatter = PriceFormatter,
		)
	}

	viewModel {
		PotentialPromotionsViewModel(
			boxRepository = get(),
			producerNameFormatter = ProducerNameFormatter,
			priceFormatter = PriceFormatter,
			errorHandler = get(),
			analyticsEvents = get(),
		)
	}
}
