/*
 * Describes an error by a required message and url, with a status number that may be absent.
 */
package pl.velvirix.ui.feature.box.opening_box.common.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoxWebViewErrorDetails(
    val message: String,
    val status: Int?,
    val url: String
)
