/*
 * Holds one banner read from the JSON keys named in its annotations. Id, Title, Photo and
 * BannerType are non-null and so must be present, while subtitle, description, URL, HTML code,
 * variables and conditions may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Banner(
    @Json(name = "Id")
    val id: String,
    
    @Json(name = "Title")
    val title: String,
    
    @Json(name = "Subtitle")
    val subtitle: String?,
    
    @Json(name = "Description")
    val description: String?,
    
    @Json(name = "Photo")
    val photo: Photo,
    
    @Json(name = "Url")
    val url: String?,
    
    @Json(name = "HtmlCode")
    val htmlCode: String?,
    
    @Json(name = "BannerType")
    val bannerType: BannerType,
    
    @Json(name = "Variables")
    val variables: List<ContentVariable>?,
    
    @Json(name = "Conditions")
    val conditions: String?
)
