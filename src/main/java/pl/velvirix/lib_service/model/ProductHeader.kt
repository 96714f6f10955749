/*
 * Holds a product's summary, mapped from PascalCase JSON keys, where id, producer, category and
 * mainPhoto may be null. Because it is Java-serialized, every object it references must also be
 * serializable at runtime.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductHeader(
    @Json(name = "Id")
    val id: String?,
    @Json(name = "Name")
    val name: String,
    @Json(name = "PriceInfo")
    val priceInfo: PriceInfo,
    @Json(name = "Producer")
    val producer: ProducerHeader?,
    @Json(name = "Category")
    val category: CategoryHeader?,
    @Json(name = "MainPhoto")
    val mainPhoto: Photo?,
    @Json(name = "IsEsd")
    val isEsd: Boolean,
    @Json(name = "IsGiftCard")
    val isGiftCard: Boolean
) : Serializable
