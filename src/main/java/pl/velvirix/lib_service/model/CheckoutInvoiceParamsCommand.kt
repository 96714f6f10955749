package pl.velvirix.lib_service.model

import com.microsoft.clarity.ec.b
import com.microsoft.clarity.qo.c

/**
 * Every field defaults to null, so a JSON object missing any of these keys still builds.
 */
@c(generateAdapter = true)
data class CheckoutInvoiceParamsCommand(
    @com.microsoft.clarity.qo.b(name = "ResourceId")
    val resourceId: b<String>? = null,
    @com.microsoft.clarity.qo.b(name = "Name")
    val name: b<String>? = null,
    @com.microsoft.clarity.qo.b(name = "Address")
    val address: b<CheckoutAddressCommand>? = null,
    @com.microsoft.clarity.qo.b(name = "TaxNumber")
    val taxNumber: b<String>? = null,
    @com.microsoft.clarity.qo.b(name = "BuyerType")
    val buyerType: b<BuyerType>? = null,
)
