/*
 * Error body holding one validation detail object under the key detail.
 */
package pl.velvirix.lib_recommender_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class HTTPValidationError(
  public val detail: HTTPValidationErrorDetail,
)
