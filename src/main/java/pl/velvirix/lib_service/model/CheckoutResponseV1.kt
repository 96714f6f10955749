package pl.velvirix.lib_service.model

import com.microsoft.clarity.qo.b
import com.microsoft.clarity.qo.c

/**
 * Neither property has a default or allows null, so the JSON must supply both keys with non-null
 * values.
 */
@c(generateAdapter = true)
data class CheckoutResponseV1(
    @b(name = "AllowedFeatures")
    val allowedFeatures: AllowedFeatures,
    @b(name = "Params")
    val params: CheckoutParamsResponse,
)
