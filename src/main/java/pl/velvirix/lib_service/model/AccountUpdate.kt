package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Object representing customer account patial update
 * @property consents list of customer's consents
 * @property identity customer's identity
 * @property invoiceProfiles list of customer's invoice profiles
 * @property paymentProfiles list of customer's payment profiles
 */
@JsonClass(generateAdapter = true)
data class AccountUpdate(
        @Json(name = "Consents") val consents: List<ConsentValue>,
        @Json(name = "Identity") val identity: AccountIdentity,
        @Json(name = "InvoiceProfiles") val invoiceProfiles: List<InvoiceProfile>,
        @Json(name = "PaymentProfiles") val paymentProfiles: List<PaymentProfile>
)
