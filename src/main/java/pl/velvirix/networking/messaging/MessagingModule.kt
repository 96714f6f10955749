package pl.velvirix.networking.messaging

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Both are singles, so one ChatNotificationManager and one coroutine scope exist per Koin
 * container.
 */
val messagingModule: Module = module {
    single<NotificationServiceController> {
        NotificationServiceControllerImpl(context = get())
    }
    single {
        ChatNotificationManager(context = get(), chatManager = get(), chatItemRepresentationHelper = get())
    }
}
