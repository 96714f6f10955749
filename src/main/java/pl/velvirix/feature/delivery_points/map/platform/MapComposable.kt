package pl.velvirix.feature.delivery_points.map.platform

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.map.model.MapData
import app.map.model.MapViewport
import app.map.model.XDMapMarker
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds
import com.huawei.hms.maps.model.MarkerOptions

/**
 * The Huawei map with the screen's markers and camera. A tap on a delivery point's marker reports
 * that marker; a tap elsewhere reports a map click; every camera move reports the new viewport.
 * The user's own marker is drawn but reports no taps.
 */
@Composable
internal fun MapComposable(
    mapData: MapData,
    onClusterClick: (List<XDMapMarker>) -> Unit,
    onMarkerClick: (XDMapMarker) -> Unit,
    onMapStateChanged: (MapViewport?) -> Unit,
    onMapClick: () -> Unit,
    onMapLoaded: () -> Unit,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
) {
    val markerClick = rememberUpdatedState(onMarkerClick)
    val stateChanged = rememberUpdatedState(onMapStateChanged)
    val mapClick = rememberUpdatedState(onMapClick)
    val loaded = rememberUpdatedState(onMapLoaded)
    val holder = remember { arrayOfNulls<HuaweiMap>(1) }

    AndroidView(
        factory = { context ->
            MapView(context).apply {
                getMapAsync { map ->
                    holder[0] = map
                    map.setOnMarkerClickListener { marker ->
                        (marker.tag as? XDMapMarker)?.let { markerClick.value(it) }
                        true
                    }
                    map.setOnMapClickListener { mapClick.value() }
                    map.setOnCameraIdleListener {
                        stateChanged.value(map.cameraBounds?.toViewport())
                    }
                    map.setOnMapLoadedCallback { loaded.value() }
                }
            }
        },
        update = {
            val map = holder[0] ?: return@AndroidView
            map.clear()
            mapData.markers.forEach { marker -> map.addMarker(marker.toOptions()).tag = marker }
            mapData.userMarker?.let { map.addMarker(it.toOptions()) }
            if (map.cameraBounds?.toViewport() != mapData.viewport) {
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(mapData.viewport.toBounds(), 0))
            }
        },
        modifier = modifier.padding(contentPadding),
    )
}

private fun XDMapMarker.toOptions() = MarkerOptions()
    .position(LatLng(latitude, longitude))
    .icon(BitmapDescriptorFactory.fromResource(icon))
    .zIndex(zIndex)

private fun MapViewport.toBounds() = LatLngBounds(
    LatLng(southWestLatitude, southWestLongitude),
    LatLng(northEastLatitude, northEastLongitude),
)

private fun LatLngBounds.toViewport() = MapViewport(
    northEastLatitude = northeast.latitude,
    northEastLongitude = northeast.longitude,
    southWestLatitude = southwest.latitude,
    southWestLongitude = southwest.longitude,
)
