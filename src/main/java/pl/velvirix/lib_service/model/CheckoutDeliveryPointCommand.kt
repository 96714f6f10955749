package pl.velvirix.lib_service.model

import com.microsoft.clarity.qo.b
import com.microsoft.clarity.qo.c

/**
 * Id is the only field and is declared non-null.
 */
@c(generateAdapter = true)
data class CheckoutDeliveryPointCommand(
    @b(name = "Id") val id: String
)
