/*
 * Binds to a Custom Tabs browser service while the observed lifecycle is started and unbinds it on
 * stop. On connect it keeps the client in session and warms it up. onStart builds a fresh
 * connection each time and binds only when a package resolves. onStop unbinds only if binding
 * reported success, then clears both fields.
 */
package pl.velvirix.ui.common

import android.app.Activity
import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import pl.velvirix.networking.error.report
import pl.velvirix.ui.common.util.custom_tabs.CustomTabsPackageResolver

class CustomTabsServiceBinder(private val activity: Activity) : LifecycleObserver {
    private var session: CustomTabsClient? = null

    private var serviceConnection: CustomTabsServiceConnection? = null

    /**
     * Holds the result of bindCustomTabsService and guards unbindService, so a connection that
     * never bound is not unbound.
     */
    private var bound = false

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        serviceConnection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                session = client
                try {
                    // Warm up service for loading browser
                    client.warmup(0L)
                } catch (exception: Exception) {
                    // A failed warmup is reported but leaves session set to the connected client.
                    report(exception)
                }
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                session = null
            }
        }
        // When no package resolves, bound stays false and onStop skips unbinding.
        CustomTabsPackageResolver.resolveCustomTabsPackage(activity)?.let { packageName ->
            bound = CustomTabsClient.bindCustomTabsService(activity, packageName, serviceConnection!!)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        if (serviceConnection != null && bound) {
            activity.unbindService(serviceConnection!!)
            bound = false
        }
        session = null
        serviceConnection = null
    }
}
