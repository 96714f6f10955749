/*
 * Pairs a required callbackFn string with error details that may be null.
 */
package pl.velvirix.ui.feature.box.opening_box.common.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoxWebViewError(
    val callbackFn: String,
    val error: BoxWebViewErrorDetails?
)
