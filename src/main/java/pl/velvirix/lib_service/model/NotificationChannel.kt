/*
 * Enumerates notification channels; three constants carry JSON names and UNKNOWN uses its constant
 * name.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = false)
enum class NotificationChannel: Serializable {
    @Json(name = "Orders") ORDERS,
    @Json(name = "HotShot") HOTSHOT,
    @Json(name = "None") NONE,
    UNKNOWN
}
