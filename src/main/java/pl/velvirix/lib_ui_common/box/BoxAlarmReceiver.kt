/*
 * Schedules, cancels and handles exact box reminder alarms. scheduleAlarm registers a broadcast
 * PendingIntent that carries a RemindOrder. When it fires, onReceive reads the order back and
 * posts a notification whose text depends on it. If the checker allows notifications, the same
 * text is also recorded in the notification repository on an IO coroutine. The extra key links
 * scheduling to receiving, and the request code links scheduling to cancelling.
 */
package pl.velvirix.lib_ui_common.box

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Parcelable

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent.inject

import pl.velvirix.lib_common.intent_handler.Deeplink
import pl.velvirix.lib_common.util.unitIfFailure
import pl.velvirix.lib_repository.NotificationRepository
import pl.velvirix.lib_ui_common.R
import pl.velvirix.lib_ui_common.box_alarms.BoxAlarmData
import pl.velvirix.lib_ui_common.box_alarms.remindOrderMultiplier

import kotlin.random.Random

class BoxAlarmReceiver : BroadcastReceiver() {
    private val boxRepository: NotificationRepository by inject(NotificationRepository::class.java)
    private val notificationChecker: NotificationsEnabledChecker by inject(NotificationsEnabledChecker::class.java)

    /**
     * One IO scope per receiver instance that is never cancelled here; onReceive does not wait for
     * work launched in it.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing intent or extra yields null, which showNotification treats as a reminder
        // without a dedicated message.
        val remindOrder =
            intent?.getParcelableExtra<BoxAlarmData.RemindOrder>(REMIND_ORDER_KEY)

        dispatchNotification(context, remindOrder)
    }

    private fun dispatchNotification(
        context: Context?,
        remindOrder: BoxAlarmData.RemindOrder?,
    ) {
        if (context != null) {
            showNotification(context, remindOrder)
        }
    }

    private fun showNotification(context: Context, remindOrder: BoxAlarmData.RemindOrder?) {
        // The notification opens the app's launcher activity (a receiver's context is no activity).
        val activity = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component ?: return
        val intent = Intent().setComponent(activity).apply {
            action = Intent.ACTION_MAIN
            data = Uri.parse(Deeplink.Box.uri)
            putExtra("fromNotification", true)

            // NEW_TASK is needed because the activity is started from a receiver, not from an
            // activity.
            addCategory(Intent.CATEGORY_LAUNCHER)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Request code 0 with UPDATE_CURRENT makes every notification reuse one PendingIntent,
        // with its extras replaced by the latest ones.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val title = context.getString(R.string.box_alarm_notification_title)

        // Reminders without a dedicated message get a random one
        val content = when (remindOrder) {
            // Null and any other RemindOrder fall to else, where Random.nextInt(5) picks an index
            // from 0 to 4.
            BoxAlarmData.RemindOrder.Second -> context.getString(R.string.box_alarm_notification_second_reminder)
            BoxAlarmData.RemindOrder.Third -> context.getString(R.string.box_alarm_notification_third_reminder)
            BoxAlarmData.RemindOrder.Last -> context.getString(R.string.box_alarm_notification_last_reminder)
            else -> listOf(
                context.getString(R.string.box_alarm_notification_message_1),
                context.getString(R.string.box_alarm_notification_message_2),
                context.getString(R.string.box_alarm_notification_message_3),
                context.getString(R.string.box_alarm_notification_message_4),
                context.getString(R.string.box_alarm_notification_message_5),
            ).let { it[Random.nextInt(it.size)] }
        }

        // The channel id comes from the same string resource that NotificationsEnabledChecker
        // looks up; setAutoCancel dismisses the notification once tapped.
        val builder = NotificationCompat.Builder(context, context.getString(R.string.box_alarm_notification_channel))
            .setSmallIcon(R.drawable.box_notification_icon)
            .setContentTitle(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val notificationManagerTo = NotificationManagerCompat.from(context)
        // Posting is silently skipped without POST_NOTIFICATIONS; the repository save below does
        // not depend on this check.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            notificationManagerTo.notify(NOTIFICATION_ID, builder.build())
        }

        // The save happens only when the checker reports notifications enabled and the channel
        // usable.
        if (notificationChecker.canShowNotifications() == false) return

        coroutineScope.launch {
            // One millisecond timestamp forms both the id and the receive time, so 1700 gives id
            // boxalarm_1700.
            val time = System.currentTimeMillis()
            boxRepository
                .saveNotificationAsync(
                    id = "boxalarm_$time",
                    title,
                    content,
                    data = Deeplink.Box.uri,
                    receiveTime = time,
                )
                .unitIfFailure()
        }
    }

    companion object {
        private const val REMIND_ORDER_KEY = "RemindOrder"

        // Same id for every box alarm notification, so a newer one replaces the previous one
        private const val NOTIFICATION_ID = 98435278

        /**
         * Sets a wall-clock wake-up alarm that fires even in idle mode. Calling again with the
         * same streamdId replaces the earlier alarm, because the PendingIntent matches and
         * FLAG_UPDATE_CURRENT overwrites its RemindOrder extra.
         */
        fun scheduleAlarm(
            context: Context,
            time: Long,
            streamdId: Int,
            remindOrder: BoxAlarmData.RemindOrder,
        ) {
            // Without an AlarmManager nothing is scheduled and no error is raised.
            val manager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            val intent = Intent(context, BoxAlarmReceiver::class.java).apply {
                // RemindOrder is an enum and so also Serializable; the cast selects the Parcelable
                // overload that getParcelableExtra reads back.
                putExtra(REMIND_ORDER_KEY, remindOrder as Parcelable)
            }
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                streamdId, // Id must be unique for each intent
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
            )
            manager?.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                time,
                pendingIntent,
            )
        }

        /**
         * Intent matching ignores extras, so this bare intent matches alarms with any RemindOrder.
         * Each entry's request code is remindOrderMultiplier() times streamdId, and FLAG_NO_CREATE
         * returns null when no match exists, so absent alarms are skipped.
         */
        fun cancelAlarms(
            context: Context,
            streamdId: Int,
        ) {
            val manager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            val intent = Intent(context, BoxAlarmReceiver::class.java)

            BoxAlarmData.RemindOrder.entries.forEach { remindOrder ->
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    remindOrder.remindOrderMultiplier() * streamdId,
                    intent,
                    PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE,
                )

                pendingIntent?.let { manager?.cancel(it) }
            }
        }
    }
}
