/*
 * Error body of code, message and free-form details, all nullable.
 */
package pl.velvirix.lib_virtual_assistant_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    val code: String?,

    val message: String?,

    val details: Any?
)
