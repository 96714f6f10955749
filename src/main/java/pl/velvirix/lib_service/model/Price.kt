/*
 * An amount split into gross, net and tax parts, all non-null doubles; the class is Serializable
 * for Java serialization.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Price(
  @Json(name = "GrossValue") val grossValue: Double,
  @Json(name = "NetValue") val netValue: Double,
  @Json(name = "TaxValue") val taxValue: Double,
) : Serializable
