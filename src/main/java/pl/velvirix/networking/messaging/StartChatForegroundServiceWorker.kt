/*
 * A WorkManager worker that promotes itself to foreground with a chat notification, then starts
 * ChatNotificationService as a foreground service. Each step that throws is logged and ends the
 * work as failed.
 */
package pl.velvirix.networking.messaging

import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import timber.log.Timber

internal class StartChatForegroundServiceWorker(
    private val appContext: Context,
    private val notificationManager: ChatNotificationManager,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    private fun buildNotification() = notificationManager.createNotification()

    override suspend fun doWork(): Result {
        try {
            // If the worker cannot go to the foreground, the service is never started.
            setForeground(getForegroundInfo())
        } catch (e: Exception) {
            Timber.e(e)
            return Result.failure()
        }

        return try {
            // Any exception from starting the service also ends the work as failed.
            ContextCompat.startForegroundService(
                applicationContext,
                Intent(applicationContext, ChatNotificationService::class.java)
            )
            Result.success()
        } catch (e: Exception) {
            Timber.e(e)
            Result.failure()
        }
    }

    override suspend fun getForegroundInfo() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundInfo(
                147258369,
                buildNotification(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_REMOTE_MESSAGING
            )
        } else {
            ForegroundInfo(147258369, buildNotification())
        }
}
