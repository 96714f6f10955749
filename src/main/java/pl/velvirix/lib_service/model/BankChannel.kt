/*
 * Describes one bank channel by a required enum Id plus an optional name, description and picture,
 * and is Java-serializable as long as its Picture is.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BankChannel(
    @Json(name = "Id")
    val id: BankChannelCode,
    
    @Json(name = "Name")
    val name: String?,
    
    @Json(name = "Description")
    val description: String?,
    
    @Json(name = "Picture")
    val picture: Picture?
) : Serializable
