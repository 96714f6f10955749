/*
 * Exposes whether the app is in the foreground as a flow driven by lifecycle start and stop
 * events, and reports false until the first start. On each start it also logs to analytics whether
 * notifications are currently enabled.
 */
package pl.velvirix.lifecycle_component

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.velvirix.lib_analytics.AnalyticsEvents

/**
 * This [AppForegroundTracker] is a lifecycle component meant to keep track of application foreground status.
 *
 * @see foreground Flow
 */
class AppForegroundTracker(private val context: Context) : LifecycleObserver, KoinComponent {
    private val analyticsEvents: AnalyticsEvents by inject()
    private val notificationManager by lazy { NotificationManagerCompat.from(context) }
    private val foregroundState = MutableStateFlow(false)
    /**
     * This is a read-only view of foregroundState. Because a StateFlow backs it, new collectors
     * get the current value at once, and repeated equal values are not emitted again.
     */
    val foreground: Flow<Boolean> = foregroundState

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        foregroundState.value = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        foregroundState.value = true
        analyticsEvents.logNotificationToggle(notificationManager.areNotificationsEnabled())
    }
}
