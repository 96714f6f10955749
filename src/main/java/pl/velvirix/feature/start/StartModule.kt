/*
 * Registers the start screen's dependencies with Koin: one shared DaytimeChecker and factories for
 * StartViewModel and StartNotificationsViewModel. The StartViewModel factory reads the display
 * width and turns fixed dp sizes into pixels using the container's Context. It hands those values
 * to the view model and to the two interactors it builds inline, mostly through width-computing
 * lambdas. Other collaborators come from the container through get, so their types must be
 * registered in a loaded module, while objects such as PriceFormatter and GooglePayUtil are passed
 * in directly.
 */
package pl.velvirix.feature.start

import android.content.Context
import app.daytime.DaytimeChecker
import app.display.DurationFormatter
import app.display.PriceFormatter
import featureconfig.FeatureConfig
import java.time.format.DateTimeFormatter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import pl.velvirix.feature.start.dialogs.notifications.StartNotificationsViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.preferences.StringStore
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_interactor.CarouselProductsInteractor
import pl.velvirix.lib_interactor.GroupsInteractor
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.DeviceRegistrationRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.GroupsRepository
import pl.velvirix.lib_repository.HotShotRepository
import pl.velvirix.lib_repository.NewsCommentsRepository
import pl.velvirix.lib_repository.OrdersRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_repository.RecentProductsRepository
import pl.velvirix.lib_repository.TimeRepository
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.UiEventBus
import pl.velvirix.lib_ui_common.ViewItemListEventsHandler
import pl.velvirix.lib_ui_common.countdown_timer.CountdownController
import pl.velvirix.lib_ui_common.countdown_timer.CountdownTimerImpl
import pl.velvirix.lib_ui_common.google_pay.GooglePayHandler
import pl.velvirix.lib_ui_common.google_pay.GooglePayUtil
import pl.velvirix.lib_ui_common.util.ColorResolver
import pl.velvirix.lib_ui_common.util.ItemWidthCalculator
import pl.velvirix.lib_ui_common.util.calculateItemWidth
import pl.velvirix.ui.util.dpToPxInt

/**
 * Koin must load this module at startup before the start view models can be injected; it does not
 * register the Context or the repositories it asks for.
 */
val startModule: Module = module {
    // Because it is registered as single, every get<DaytimeChecker>() in this container returns
    // the same instance, including the one in the StartViewModel factory.
    single { DaytimeChecker() }
    // This block runs each time the view model is created, so the width and pixel values are read
    // at that moment; the lambdas below capture them, so an existing view model keeps the old
    // width after it changes.
    viewModel {
        val context = get<Context>()

        // All dimensions below are in pixels
        val displayWidth = context.resources.displayMetrics.widthPixels
        // These four small-tile sizes are used only inside the per-position lambda passed to
        // StartViewModel, which calls ItemWidthCalculator.calculate again on each invocation.
        val smallTileMaxWidth = context.dpToPxInt(400)
        val smallTileSpacing = context.dpToPxInt(8)
        val smallTileHorizontalSpacingMin = context.dpToPxInt(16)
        val smallTileHorizontalSpacingMax = context.dpToPxInt(24)

        // These three values go only to the GroupsInteractor width lambda, in this order after
        // displayWidth.
        val dsSpacing1 = context.dpToPxInt(16)
        val dsSpacing05 = context.dpToPxInt(8)
        val dsSpacing6 = context.dpToPxInt(96)

        // These two values are used only by the CarouselProductsInteractor width lambda, which
        // passes 0 as the third argument to calculateItemWidth.
        val bannerSpacing = context.dpToPxInt(8)
        val bannerItemWidth = context.dpToPxInt(112)

        // Arguments are positional, so their order must match the StartViewModel constructor;
        // swapping two of the same type, such as the two Int pixel values or two lambdas, would
        // still compile but give each the other's meaning.
        StartViewModel(
            get<AnalyticsEvents>(),
            get<ContentRepository>(),
            get<NewsCommentsRepository>(),
            get<TimeRepository>(),
            get<HotShotRepository>(),
            get<OrdersRepository>(),
            get<AccountService>(),
            get<DeviceRegistrationRepository>(),
            get<GlobalParametersRepository>(),
            Clock.DEFAULT,
            PriceFormatter,
            get<FeatureConfig>(),
            CountdownController { start, duration, onTick, onFinish ->
                CountdownTimerImpl(start, duration, onTick, onFinish)
            },
            { orderNumber: String -> context.getString(R.string.order_number_label, orderNumber) },
            get<ErrorHandler>(),
            get<DaytimeChecker>(),
            DateTimeFormatter.ofPattern("d MMMM"),
            ProducerNameFormatter,
            get<ScreenTracker>(),
            DurationFormatter,
            { position: Int ->
                ItemWidthCalculator.calculate(
                    displayWidth,
                    smallTileMaxWidth,
                    smallTileHorizontalSpacingMin,
                    smallTileSpacing,
                    smallTileHorizontalSpacingMax
                ).resolveForItemCount(position).itemWidth
            },
            context.dpToPxInt(28),
            context.dpToPxInt(5),
            get<ColorResolver>(),
            get<BoxRepository>(),
            get<StringStore>(),
            get<UiEventBus>(),
            context.resources.getBoolean(R.bool.google_pay_enabled),
            GooglePayUtil,
            get<GooglePayHandler>(),
            context.getString(R.string.outlet_group_url),
            CarouselProductsInteractor(
                viewItemListEventsHandler = get<ViewItemListEventsHandler>(),
                analyticsEvents = get<AnalyticsEvents>(),
                errorReporter = get<ErrorHandler>(),
                contentRepository = get<ContentRepository>(),
                lastWatchedProductsRepository = get<RecentProductsRepository>(),
                productsRepository = get<ProductsRepository>(),
                productWidthPxCalculator = { width: Int ->
                    calculateItemWidth(displayWidth, bannerSpacing, 0, bannerItemWidth, width)
                }
            ),
            GroupsInteractor(
                get<GroupsRepository>(),
                get<ErrorHandler>(),
                { width: Int ->
                    calculateItemWidth(
                        displayWidth,
                        dsSpacing1,
                        dsSpacing05,
                        dsSpacing6,
                        width,
                        4
                    )
                }
            )
        )
    }
    // It takes no dependencies, so it resolves without any other registration in the container.
    viewModel { StartNotificationsViewModel() }
}
