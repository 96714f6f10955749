/*
 * Moshi model of an account as received, mapping PascalCase JSON keys to properties. Only b2b and
 * customerBasketSettings are nullable, so if any other key is missing or null, the adapter Moshi
 * builds for this class throws instead of returning an Account.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Account(
	@Json(name = "AccountId")
	val accountId: String,
	@Json(name = "Baskets")
	val baskets: List<BasketHeader>,
	@Json(name = "Consents")
	val consents: List<ConsentValue>,
	@Json(name = "Identity")
	val identity: AccountIdentity,
	@Json(name = "InvoiceProfiles")
	val invoiceProfiles: List<CustomerInvoiceProfilesResponse>,
	@Json(name = "PaymentProfiles")
	val paymentProfiles: List<PaymentProfile>,
	@Json(name = "ShipmentProfiles")
	val shipmentProfiles: List<CustomerShipmentProfileResponse>,
	@Json(name = "B2B")
	val b2b: B2BInfo?,
	@Json(name = "CustomerBasketSettings")
	val customerBasketSettings: CustomerBasketSettingsResponse?,
	@Json(name = "AuthenticationType")
	val authenticationType: AuthenticationType
)
