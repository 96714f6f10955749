/*
 * Registers a Koin module that builds every view model of the box feature, resolving repositories,
 * session, analytics and error reporting from the container through get(). Several definitions
 * also read runtime values through parameters.get(index), so whoever requests those view models
 * must pass the values in the index order used here. Price, date and producer-name formatting are
 * passed as objects named directly here rather than resolved, so swapping them means editing this
 * module.
 */
package pl.velvirix.ui.feature.box

import com.squareup.moshi.Moshi
import app.delivery.DateFormats
import app.display.PriceFormatter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.ui.feature.box.box_items_to_draw_drawer.BoxItemsToDrawViewModel
import pl.velvirix.ui.feature.box.box_notifications_drawer.BoxNotificationsViewModel
import pl.velvirix.ui.feature.box.content.BoxContentViewModel
import pl.velvirix.ui.feature.box.matched_offers.MatchedOffersViewModel
import pl.velvirix.ui.feature.box.newsletter.NewsletterViewModel
import pl.velvirix.ui.feature.box.opening_box.OpeningBoxViewModel
import pl.velvirix.ui.feature.box.potential_promotions.PotentialPromotionsViewModel
import pl.velvirix.ui.feature.box.recently_drawn_promotions.RecentlyDrawnPromotionsViewModel

val boxModule = module {

	// serverTimeDeviationThresholdMillis is fixed here at 30_000 rather than injected, so changing it means editing
	// this module.
	viewModel {
		BoxViewModel(
			boxRepository = get(),
			sessionManager = get(),
			timeRepository = get(),
			globalParametersRepository = get(),
			serverTimeDeviationThresholdMillis = 30_000L,
			analyticsEvents = get(),
			boxNotificationsPermissionHelper = get(),
			buildVersionProvider = get(),
			boxExactAlarmsPermissionHelper = get(),
			errorReporter = get(),
			boxAlarmsManager = get(),
			priceFormatter = PriceFormatter,
			globalMessageDispatcher = get(),
			dateFormatter = DateFormats,
		)
	}

	// Positional parameters: callers must pass the box id first and the promotion id second.
	viewModel { parameters ->
		BoxContentViewModel(
			boxRepository = get(),
			boxId = parameters.get(0),
			promotionId = parameters.get(1),
			timeRepository = get(),
			basketManager = get(),
			sessionManager = get(),
			errorReporter = get(),
			analyticsEvents = get(),
			priceFormatter = PriceFormatter,
		)
	}

	// The initial box id is the only positional parameter; a new default Moshi instance and the
	// fixed website and rotator URLs are created here on each construction.
	viewModel { parameters ->
		OpeningBoxViewModel(
			boxRepository = get(),
			sessionManager = get(),
			initialBoxId = parameters.get(0),
			timeRepository = get(),
			analyticsEvents = get(),
			boxAlarmsManager = get(),
			boxNotificationsPermissionHelper = get(),
			errorReporter = get(),
			priceFormatter = PriceFormatter,
			moshi = Moshi.Builder().build(),
			globalMessageDispatcher = get(),
			websiteBaseUrl = "https://www.shop.example",
			rotatorUrl = "https://www.shop.example/unbox/rotator/",
		)
	}

	// No parameters are read, so callers request this view model without arguments; a missing
	// container definition for any get() makes Koin fail when the view model is created.
	viewModel {
		NewsletterViewModel(
			sessionManager = get(),
			errorReporter = get(),
			urlProvider = get(),
		)
	}

	viewModel {
		MatchedOffersViewModel(
			consentsRepository = get(),
			sessionManager = get(),
			errorReporter = get(),
			urlProvider = get(),
		)
	}

	// The view model reads the time from the system clock each time it needs it.
	viewModel { parameters ->
		BoxNotificationsViewModel(
			boxRepository = get(),
			buildVersionProvider = get(),
			boxNotificationsPermissionHelper = get(),
			boxExactAlarmsPermissionHelper = get(),
			nowProvider = Clock.DEFAULT,
			boxNotificationsDrawerType = parameters.get(0),
		)
	}

	// The rarity type must be passed as the first parameter, and it is the only runtime value this
	// view model takes.
	viewModel { parameters ->
		RecentlyDrawnPromotionsViewModel(
			boxRarityType = parameters.get(0),
			analyticsEvents = get(),
			boxRepository = get(),
			errorReporter = get(),
			priceFormatter = PriceFormatter,
		)
	}

	// The box id must be the first and only parameter.
	viewModel { parameters ->
		BoxItemsToDrawViewModel(
			boxId = parameters.get(0),
			boxRepository = get(),
			errorReporter = get(),
		)
	}

	// No parameters are read; producer names are formatted by the ProducerNameFormatter object
	// passed as the string provider.
	viewModel {
		PotentialPromotionsViewModel(
			boxRepository = get(),
			productStringProvider = ProducerNameFormatter,
			priceFormatter = PriceFormatter,
			errorReporter = get(),
			analyticsEvents = get(),
		)
	}
}
