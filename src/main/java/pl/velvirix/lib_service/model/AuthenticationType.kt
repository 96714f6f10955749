/*
 * Lists the authentication kinds, which Moshi's built-in enum handling writes by constant name.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AuthenticationType {
  Unknown,
  None,
  Classic,
  External,
  Hybrid
}
