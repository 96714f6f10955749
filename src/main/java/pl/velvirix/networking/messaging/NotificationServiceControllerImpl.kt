/*
 * Starts ChatNotificationService through ContextCompat.startForegroundService, which uses
 * startForegroundService on Android O and later. It stops the service with the same explicit
 * intent.
 */
package pl.velvirix.networking.messaging

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

internal class NotificationServiceControllerImpl(private val context: Context) : NotificationServiceController {

    override fun stopService() {
        context.stopService(Intent(context, ChatNotificationService::class.java))
    }

    override fun startService() {
        val intent = Intent(context, ChatNotificationService::class.java)
        ContextCompat.startForegroundService(context, intent)
    }

}
