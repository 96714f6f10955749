/*
 * Registers a Koin singleton MessagingManager built from four injected constructor arguments.
 */
package pl.velvirix.networking.messaging

import org.koin.dsl.module

val pushModule = module {
    single<MessagingManager> {
        ChannelNotificationRepository(
            get(),
            get(),
            get(),
            get()
        )
    }
}
