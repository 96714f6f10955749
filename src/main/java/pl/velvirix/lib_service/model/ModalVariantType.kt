/*
 * Lists modal variants. Unknown lacks @Json, so Moshi's enum adapter maps it by its constant name.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ModalVariantType {
	@Json(name = "Basic")
	Basic,

	@Json(name = "Insurance")
	Insurance,

	@Json(name = "TeacherCoupon")
	TeacherCoupon,

	Unknown
}
