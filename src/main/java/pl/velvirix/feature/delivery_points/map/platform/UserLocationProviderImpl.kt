/*
 * Streams the device location from the Huawei fused location client as one shared Flow. A
 * callbackFlow requests high-accuracy updates on the main looper and also emits the last known
 * location when there is one. Closing the flow unregisters the callback. Values are conflated, and
 * shareIn runs a single upstream for all collectors in the process lifecycle scope, stops it when
 * the last collector leaves and replays the newest location to new ones.
 */
package pl.velvirix.feature.delivery_points.map.platform

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.FusedLocationProviderClient
import app.map.model.Location
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn
import pl.velvirix.feature.delivery_points.map.DataSourceProvider

internal class UserLocationProviderImpl(context: Context) : DataSourceProvider {

    /**
     * Lazy, so the client is created only when the flow first starts, not when the provider is
     * built.
     */
    private val fusedClientLazy = lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    private val fusedClient: FusedLocationProviderClient get() = fusedClientLazy.value

    private val locationRequest = LocationRequest.create().apply {
        interval = LOCATION_UPDATE_INTERVAL_MS
        fastestInterval = LOCATION_FASTEST_INTERVAL_MS
        priority = LOCATION_REQUEST_PRIORITY
    }

    private val userLocation = callbackFlow {
        val callback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                trySendBlocking(
                    Location(
                        locationResult.lastLocation.latitude,
                        locationResult.lastLocation.longitude
                    )
                )
            }
        }

        fusedClient.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
        // The cached last location can arrive before any fresh update and is skipped when null.
        fusedClient.lastLocation.addOnSuccessListener {
            if (it != null) {
                trySendBlocking(Location(it.latitude, it.longitude))
            }
        }

        // Runs when collection stops, so the client drops the callback and stops sending updates.
        awaitClose {
            fusedClient.removeLocationUpdates(callback)
        }
    }
        .buffer(capacity = Channel.CONFLATED)
        .shareIn(
            scope = ProcessLifecycleOwner.get().lifecycleScope,
            started = SharingStarted.WhileSubscribed(),
            replay = 1
        )

    override fun locationUpdates(): Flow<Location> {
        return userLocation
    }

    private companion object {
        /**
         * Updates are requested every 2 s, but faster ones are accepted down to every 1 s.
         */
        const val LOCATION_UPDATE_INTERVAL_MS = 2000L
        const val LOCATION_FASTEST_INTERVAL_MS = 1000L
        const val LOCATION_REQUEST_PRIORITY = LocationRequest.PRIORITY_HIGH_ACCURACY
    }
}
