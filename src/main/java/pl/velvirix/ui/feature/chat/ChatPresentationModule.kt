/*
 * Registers the chat feature's dependencies with Koin: a shared ChatService and ChatNavigator, the
 * chat view models, and a family of ChatScreen factories told apart by string qualifiers. Each
 * ChatScreen factory reads its navigator from injection parameter 0, so any caller resolving a
 * screen must pass parametersOf(navigator), as ChatViewModel's definition does for the "Chatting"
 * screen. The screens get their other collaborators from the container by type, plus the shared
 * formatters and fixed config values given here.
 */
package pl.velvirix.ui.feature.chat

import app.display.PriceFormatter
import chatservice.ChatService
import kotlinx.coroutines.flow.map
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_repository.ChatRepository
import pl.velvirix.manager.ChatManager
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.feature.chat.screens.AddProductScreen
import pl.velvirix.ui.feature.chat.screens.BasketProductShareScreen
import pl.velvirix.ui.feature.chat.screens.ChatNavigator
import pl.velvirix.ui.feature.chat.screens.ChatNavigatorImpl
import pl.velvirix.ui.feature.chat.screens.ChatScreen
import pl.velvirix.ui.feature.chat.screens.ChattingScreen
import pl.velvirix.ui.feature.chat.screens.CompareProductsScreen
import pl.velvirix.ui.feature.chat.screens.LastWatchedProductsScreen
import pl.velvirix.ui.feature.chat.screens.OrdersScreen
import pl.velvirix.ui.feature.chat.screens.OrdersSource
import pl.velvirix.ui.feature.chat.trusted_advisor.TrustedAdvisorViewModel

val chatPresentationModule = module {
    single { ChatService(get()) }
    // A single navigator means every plain get<ChatNavigator>() returns the same instance. The
    // screens, however, use whatever navigator their caller passes.
    single<ChatNavigator> { ChatNavigatorImpl() }
    viewModel {
        val navigator = get<ChatNavigator>()
        val chatManager = get<ChatManager>()
        val chatRepository = get<ChatRepository>()
        // The qualifier must match the "Chatting" factory below. Passing the same navigator gives
        // the view model and its chatting screen one shared navigator.
        val chattingScreen = get<ChatScreen>(named("Chatting")) { parametersOf(navigator) }
        // The three unnamed get() calls are resolved by the types of ChatViewModel's constructor
        // parameters.
        ChatViewModel(chatManager, navigator, chatRepository, get(), get(), get(), chattingScreen)
    }
    // A factory builds a new ChattingScreen on every resolution. The account status flow is mapped
    // through toNullable before the screen receives it.
    factory<ChatScreen>(named("Chatting")) { parameterList ->
        ChattingScreen(
            navigator = parameterList.get<ChatNavigator>(0),
            chatManager = get(),
            accountChangeMessageFlow = get<SessionManager>()
                .accountStatusFlow.map { it.toNullable() },
            config = ChattingScreen.Config(5000L),
            analyticsEvents = get()
        )
    }

    // The current product id comes from ScreenTracker's page state, mapped through toNullable, so
    // the screen follows the page currently tracked.
    factory<ChatScreen>(named("ShareProduct")) { parameterList ->
        AddProductScreen(
            navigator = parameterList.get<ChatNavigator>(0),
            currentProductIdFlow = get<ScreenTracker>()
                .pageStateFlow.map { it.toNullable() },
            productsRepository = get(),
            chatManager = get(),
            basketManager = get(),
            comparatorRepository = get(),
            lastWatchedProductsRepository = get(),
            contentDebounceTime = 200L,
            errorReporter = get(),
            productStringProvider = ProducerNameFormatter,
            priceFormatter = PriceFormatter
        )
    }
    factory<ChatScreen>(named("ShareLastWatchedProducts")) { parameterList ->
        LastWatchedProductsScreen(
            chatManager = get(),
            chatNavigator = parameterList.get<ChatNavigator>(0),
            productsRepository = get(),
            lastWatchedProductsRepository = get(),
            errorReporter = get(),
            productStringProvider = ProducerNameFormatter,
            priceFormatter = PriceFormatter
        )
    }

    factory<ChatScreen>(named("ShareBasketProducts")) { parameterList ->
        BasketProductShareScreen(
            chatManager = get(),
            chatNavigator = parameterList.get<ChatNavigator>(0),
            productsRepository = get(),
            basketManager = get(),
            errorReporter = get(),
            productStringProvider = ProducerNameFormatter,
            priceFormatter = PriceFormatter
        )
    }

    factory<ChatScreen>(named("ShareCompareProducts")) { parameterList ->
        CompareProductsScreen(
            chatManager = get(),
            chatNavigator = parameterList.get<ChatNavigator>(0),
            comparatorRepository = get(),
            productsRepository = get(),
            errorReporter = get(),
            productStringProvider = ProducerNameFormatter,
            priceFormatter = PriceFormatter
        )
    }

    // Unlike the product-sharing screens, this one takes no formatters; its data comes from
    // OrdersSource.
    factory<ChatScreen>(named("ShareOrders")) { parameterList ->
        OrdersScreen(
            chatManager = get(),
            chatNavigator = parameterList.get<ChatNavigator>(0),
            ordersSource = get(),
            errorReporter = get()
        )
    }
    // Being a factory, each resolution of the "ShareOrders" screen gets its own OrdersSource.
    factory { OrdersSource(get(), get()) }

    // All three dependencies are resolved by constructor parameter type.
    viewModel { TrustedAdvisorViewModel(get(), get(), get()) }
}
