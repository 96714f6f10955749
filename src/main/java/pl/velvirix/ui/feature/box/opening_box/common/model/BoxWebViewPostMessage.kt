/*
 * Carries a callbackFn name and a force flag, both of which the JSON must supply.
 */
package pl.velvirix.ui.feature.box.opening_box.common.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoxWebViewPostMessage(
    val callbackFn: String,
    val force: Boolean
)
