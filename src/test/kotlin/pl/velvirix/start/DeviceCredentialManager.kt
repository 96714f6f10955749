package pl.velvirix.start

import android.credentials.ClearCredentialStateException
import android.credentials.ClearCredentialStateRequest
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The phone's CredentialManager.clearCredentialState, which never answers in Robolectric (it has no
 * credential service): with no credential provider to tell, the state is cleared at once. Logging
 * out waits for it before the app shows the logged-out Profile tab.
 */
@Implements(android.credentials.CredentialManager::class, minSdk = 34)
class DeviceCredentialManager {

    @Implementation
    protected fun clearCredentialState(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: OutcomeReceiver<Void, ClearCredentialStateException>,
    ) {
        executor.execute { callback.onResult(null) }
    }
}
