package pl.velvirix.networking.messaging

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import org.koin.android.ext.android.inject

/**
 * Foreground service that keeps the chat notification up while a chat is running. Started through
 * NotificationServiceController or StartChatForegroundServiceWorker; stopping it removes the
 * notification.
 */
class ChatNotificationService : Service() {

    private val chatNotificationManager by inject<ChatNotificationManager>()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notification = chatNotificationManager.createNotification()
        // From API 34 the remote-messaging foreground type is passed, as the worker does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                ChatNotificationManager.NOTIFICATION_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_REMOTE_MESSAGING
            )
        } else {
            startForeground(ChatNotificationManager.NOTIFICATION_ID, notification)
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        chatNotificationManager.cancelNotification()
        super.onDestroy()
    }
}
