package pl.velvirix.manager

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import com.genesys.cloud.messenger.transport.core.k_2
import com.genesys.cloud.messenger.transport.core.n_2
import pl.velvirix.networking.messaging.StartChatForegroundServiceWorker

internal class StartNotificationServiceAction(
    private val manager: ChatManager
) {
    suspend operator fun invoke(
        connected: Boolean,
        connectionState: n_2?
    ) {

        // Any state other than c_2, including a null connectionState, stops the notification
        // service.
        if (connectionState?.a() is k_2.a_2.c_2) {
            // When expedited quota is exhausted, the request runs as ordinary work.
            val request = OneTimeWorkRequest.Builder(
                StartChatForegroundServiceWorker::class.java
            ).setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST).build()
            // KEEP leaves any pending or running work under this name in place, so repeated calls
            // queue no duplicate.
            manager.workManager.enqueueUniqueWork(
                "ChatForegroundServiceWork",
                ExistingWorkPolicy.KEEP,
                request
            )
        } else {
            manager.notificationService.stop()
        }

        // The product list is cleared only when both connected and input enabled are true,
        // separately from the state check above.
        if (connected && manager.inputEnabledState.value) {
            manager.productsState.value = emptyList()

        }
    }

}
