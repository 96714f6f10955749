/*
 * Handles one connection update in two independent steps. First, a Configured state schedules the
 * chat foreground-service worker, while other states stop the notification service. Second, a
 * connected flag with input enabled clears the products list, and all the state involved lives on
 * ChatManager.
 */
package pl.velvirix.manager

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import com.genesys.cloud.messenger.transport.core.MessagingClient
import com.genesys.cloud.messenger.transport.core.StateChange
import pl.velvirix.networking.messaging.StartChatForegroundServiceWorker

internal class StartNotificationServiceAction(
    private val manager: ChatManager
) {
    suspend operator fun invoke(
        connected: Boolean,
        connectionState: StateChange?
    ) {

        // Any state other than Configured, including a null connectionState, stops the
        // notification service.
        if (connectionState?.newState is MessagingClient.State.Configured) {
            // Requests expedited work and falls back to ordinary work when the expedited quota is
            // used up.
            val request = OneTimeWorkRequest.Builder(
                StartChatForegroundServiceWorker::class.java
            ).setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST).build()
            // KEEP under a fixed unique name means repeated Configured updates leave an already
            // pending or running worker in place instead of adding another.
            manager.workManager.enqueueUniqueWork(
                "ChatForegroundServiceWork",
                ExistingWorkPolicy.KEEP,
                request
            )
        } else {
            manager.chatNotificationServiceManager.stopService()
        }

        // Runs whichever branch was taken above; for example, connected true with input enabled
        // clears the list even when the service was just stopped.
        if (connected && manager.inputEnabled.value) {
            manager.productsState.value = emptyList()

        }
    }

}
