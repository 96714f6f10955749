package pl.velvirix.networking.messaging

import chat.ChatItemRepresentationHelper
import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The manager and controller are singles, so one ChatNotificationManager and one coroutine scope
 * exist per Koin container.
 */
val messagingModule: Module = module {
    single<NotificationServiceController> {
        NotificationServiceControllerImpl(context = get())
    }
    single {
        ChatNotificationManager(context = get(), chatManager = get(), chatItemRepresentationHelper = get())
    }
    single { ChatItemRepresentationHelper(get()) }
    // Built by Koin's WorkerFactory, which hands over the WorkerParameters.
    worker { parameters -> StartChatForegroundServiceWorker(get(), get(), parameters.get()) }
}
