/*
 * Registers a single BoxNotificationsManager built from the Context's notification manager and
 * string resources; the two get() calls resolve the repository and version checker.
 */
package pl.velvirix.networking.messaging

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import org.koin.dsl.module
import pl.velvirix.R

internal val messagingNotificationsModule = module {
    single {
        val context = get<Context>()
        BoxNotificationsManager(
            NotificationManagerCompat.from(context),
            context.getString(R.string.box_channel_id),
            context.getString(R.string.box_channel_name),
            get(),
            get()
        )
    }
}
