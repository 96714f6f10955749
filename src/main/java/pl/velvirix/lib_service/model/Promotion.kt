package pl.velvirix.lib_service.model

import com.microsoft.clarity.qo.b
import com.microsoft.clarity.qo.c

/**
 * Both fields are non-null, so JSON without Id or Product fails to parse.
 */
@c(generateAdapter = true)
data class Promotion(
	@b(name = "Id")
	val id: String,
	@b(name = "Product")
	val product: Product,

)
