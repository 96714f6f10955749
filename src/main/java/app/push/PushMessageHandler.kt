/*
 * Handles push messages whose data map holds the "message" key. It shows them as system
 * notifications that open MainActivity, converts them into HistoricalPush records and gates
 * actions on the user's notification settings. handleMessage picks the title and body from the
 * message, or falls back to the data "message" entry, then showNotification builds and posts the
 * notification. The "Parameter" data entry travels as an intent extra, and HiddenParamsParser
 * parses it both for the history id and for the action-type check. A shared atomic counter gives
 * each notification and its pending intent a distinct id.
 */
package app.push

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger
import pl.velvirix.R
import pl.velvirix.lib_repository.NotificationSettings
import pl.velvirix.networking.messaging.LocalMessage
import pl.velvirix.ui.MainActivity
import pl.velvirix.ui.navigation.hiddenparams.HiddenParams
import pl.velvirix.ui.navigation.hiddenparams.HiddenParamsParser

class PushMessageHandler(
    private val context: Context,
    private val notificationManager: NotificationManagerCompat,
    private val notificationSettingsRepository: NotificationSettings
) : PushHandler {

    data class NotificationContent(val title: String?, val text: String?)

    /**
     * Incremented before use, so the first notification gets id 1; the counter is per instance, so
     * ids restart for a new handler.
     */
    private val notificationIds = AtomicInteger(0)

    private fun showNotification(content: NotificationContent, parameter: String?) {
        val intent = Intent(context, MainActivity::class.java).apply {
            if (parameter != null) putExtra(PARAMETER_KEY, parameter)
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
        }
        /**
         * Reusing this id as the pending intent request code keeps each notification's intent
         * distinct, so FLAG_UPDATE_CURRENT cannot overwrite another notification's Parameter
         * extra.
         */
        val notificationId = notificationIds.incrementAndGet()
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                notificationId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        val notificationBuilder = NotificationCompat.Builder(
            context,
            context.getString(R.string.fcm_default_channel_id)
        )
            .setSmallIcon(R.drawable.icon_notification)
            .setContentTitle(content.title.takeUnless { it.isNullOrEmpty() }
                ?: context.getString(R.string.app_name))
            .setContentText(content.text)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(pendingIntent)
        /**
         * Without the POST_NOTIFICATIONS grant, the notification is built but nothing is posted
         * and no error is raised.
         */
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            notificationManager.notify(notificationId, notificationBuilder.build())
        }
    }

    override fun buildHistoricalPush(message: LocalMessage): PushHandler.HistoricalPush {
        val body = message.bodyText ?: ""
        val title = message.titleText ?: ""
        // A missing Parameter entry becomes an empty string, so the parser and the stored data
        // never see null.
        val dataRaw = message.dataMap[PARAMETER_KEY] as String? ?: ""
        val dataParsed = HiddenParamsParser.parse(dataRaw)
        // Without a MessageIdentifier, firstOrNull gives null and the id becomes "params_null".
        return PushHandler.HistoricalPush(
            id = "params_"+dataParsed.getParam("MessageIdentifier")
                .firstOrNull(),
            title = title.trim(),
            message = body.trim(),
            data = dataRaw,
            receiveTime = System.currentTimeMillis(),
        )
    }

    override fun canHandle(message: LocalMessage) = message.dataMap.containsKey(MESSAGE_KEY)

    override suspend fun handleMessage(message: LocalMessage) {
        // Title and body are used only when both are present; otherwise the title stays null and
        // showNotification falls back to the app name.
        val content = if ((message.titleText != null) && (message.bodyText != null)) {
            NotificationContent(message.titleText, message.bodyText)
        } else NotificationContent(null, message.dataMap[MESSAGE_KEY] as String?)
        showNotification(content, message.dataMap[PARAMETER_KEY] as String?)
    }

    override suspend fun isActionEnabled(message: LocalMessage): Boolean {
        return if(!areNotificationsEnabled(context)) false
        else {
            val dataRaw = message.dataMap[PARAMETER_KEY] as String?
            val data = HiddenParamsParser.parse(dataRaw ?: "")
            when(data.actionType) {
                HiddenParams.ActionType.ORDERS -> notificationSettingsRepository.isBadgeEnabled()
                HiddenParams.ActionType.HOTSHOT -> notificationSettingsRepository.isPushEnabled()
                HiddenParams.ActionType.GENERAL -> notificationSettingsRepository.isSoundEnabled()
                else -> true
            }
        }
    }

    companion object {
        const val PARAMETER_KEY = "Parameter"
        const val MESSAGE_KEY = "message"
    }
}
