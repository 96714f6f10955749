/*
 * Holds four required file names, one each for the dark, light, dark grayscale and light grayscale
 * variants, mapped from capitalized JSON keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PictureFileName(
    @Json(name = "DarkMode")
    val darkMode: String,
    @Json(name = "LightMode")
    val lightMode: String,
    @Json(name = "DarkModeGrayscale")
    val darkModeGrayscale: String,
    @Json(name = "LightModeGrayscale")
    val lightModeGrayscale: String
)
