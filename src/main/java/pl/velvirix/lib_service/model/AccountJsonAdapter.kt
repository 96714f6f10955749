/*
 * Converts Account to and from a JSON object of ten capitalized keys, delegating each nested value
 * to an adapter looked up from the Moshi instance at construction. fromJson reads the object once,
 * routes each key by its index in options to the matching delegate, stores the result in a local
 * and skips keys it does not know. After the closing brace it builds the Account, requiring
 * account id, identity, authentication type and the five lists, while B2B and customer basket
 * settings may be absent or null. toJson writes all ten keys in the same fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AccountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Account>() {
    /**
     * The position of each name is the index selectName returns and the when branch that handles
     * it, so adding or reordering keys means changing both together; for example "B2B" is index 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AccountId", "Baskets", "Consents",
        "Identity", "InvoiceProfiles", "PaymentProfiles", "ShipmentProfiles", "B2B", "CustomerBasketSettings",
        "AuthenticationType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "accountId")

    /**
     * List adapters are built from parameterized types so the element type survives erasure; each
     * one delegates every element to the adapter Moshi resolves for that element class.
     */
    private val listOfBasketHeaderAdapter: JsonAdapter<List<BasketHeader>> =
        moshi.adapter<List<BasketHeader>>(Types.newParameterizedType(List::class.java, BasketHeader::class.java),
        emptySet(), "baskets")

    private val listOfConsentValueAdapter: JsonAdapter<List<ConsentValue>> =
        moshi.adapter<List<ConsentValue>>(Types.newParameterizedType(List::class.java,
        ConsentValue::class.java), emptySet(), "consents")

    /**
     * Nested identity objects go through whichever AccountIdentity adapter the Moshi instance
     * resolves, so that adapter's required-field rules apply inside this object.
     */
    private val accountIdentityAdapter: JsonAdapter<AccountIdentity> =
        moshi.adapter<AccountIdentity>(AccountIdentity::class.java, emptySet(), "identity")

    private val listOfCustomerInvoiceProfilesResponseAdapter: JsonAdapter<List<CustomerInvoiceProfilesResponse>> =
        moshi.adapter<List<CustomerInvoiceProfilesResponse>>(Types.newParameterizedType(List::class.java,
        CustomerInvoiceProfilesResponse::class.java), emptySet(), "invoiceProfiles")

    private val listOfPaymentProfileAdapter: JsonAdapter<List<PaymentProfile>> =
        moshi.adapter<List<PaymentProfile>>(Types.newParameterizedType(List::class.java,
        PaymentProfile::class.java), emptySet(), "paymentProfiles")

    private val listOfCustomerShipmentProfileResponseAdapter: JsonAdapter<List<CustomerShipmentProfileResponse>> =
        moshi.adapter<List<CustomerShipmentProfileResponse>>(Types.newParameterizedType(List::class.java,
        CustomerShipmentProfileResponse::class.java), emptySet(), "shipmentProfiles")

    /**
     * Only B2B and customer basket settings use nullable adapters, so only these two may be JSON
     * null.
     */
    private val nullableB2BInfoAdapter: JsonAdapter<B2BInfo?> = moshi.adapter<B2BInfo?>(B2BInfo::class.java,
        emptySet(), "b2b")

    private val nullableCustomerBasketSettingsResponseAdapter: JsonAdapter<CustomerBasketSettingsResponse?> =
        moshi.adapter<CustomerBasketSettingsResponse?>(CustomerBasketSettingsResponse::class.java,
        emptySet(), "customerBasketSettings")

    private val authenticationTypeAdapter: JsonAdapter<AuthenticationType> =
        moshi.adapter<AuthenticationType>(AuthenticationType::class.java, emptySet(), "authenticationType")

    /**
     * Capacity 29 is the exact text length: 21 for the prefix, 7 for "Account" and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Account").append(')')
    }

    /**
     * Each local starts null so that, after the loop, null means the key never appeared or, for
     * the two nullable fields, held null.
     */
    override fun fromJson(reader: JsonReader): Account {
        var accountIdValue: String? = null
        var basketsValue: List<BasketHeader>? = null
        var consentsValue: List<ConsentValue>? = null
        var identityValue: AccountIdentity? = null
        var invoiceProfilesValue: List<CustomerInvoiceProfilesResponse>? = null
        var paymentProfilesValue: List<PaymentProfile>? = null
        var shipmentProfilesValue: List<CustomerShipmentProfileResponse>? = null
        var b2bValue: B2BInfo? = null
        var customerBasketSettingsValue: CustomerBasketSettingsResponse? = null
        var authenticationTypeValue: AuthenticationType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accountIdValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId",
                        "AccountId", reader)
                }
                1 -> {
                    // An empty array is accepted and yields an empty list; only null or a missing
                    // key fails.
                    basketsValue = listOfBasketHeaderAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "baskets", "Baskets", reader)
                }
                2 -> {
                    consentsValue = listOfConsentValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "consents", "Consents", reader)
                }
                3 -> {
                    identityValue = accountIdentityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "identity", "Identity", reader)
                }
                4 -> {
                    invoiceProfilesValue = listOfCustomerInvoiceProfilesResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("invoiceProfiles", "InvoiceProfiles", reader)
                }
                5 -> {
                    paymentProfilesValue = listOfPaymentProfileAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("paymentProfiles", "PaymentProfiles", reader)
                }
                6 -> {
                    shipmentProfilesValue = listOfCustomerShipmentProfileResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shipmentProfiles", "ShipmentProfiles", reader)
                }
                7 -> {
                    // No null check here: a JSON null and an absent key both leave b2b as null.
                    b2bValue = nullableB2BInfoAdapter.fromJson(reader)
                }
                8 -> {
                    customerBasketSettingsValue = nullableCustomerBasketSettingsResponseAdapter.fromJson(reader)
                }
                9 -> {
                    authenticationTypeValue = authenticationTypeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("authenticationType", "AuthenticationType", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too keeps the reader positioned at the next name, even
                    // when the unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are reported only now, once the whole object has been read; for a
        // repeated key the last value read is the one used.
        return Account(
            accountId = accountIdValue ?: throw Util.missingProperty("accountId", "AccountId", reader),
            baskets = basketsValue ?: throw Util.missingProperty("baskets", "Baskets", reader),
            consents = consentsValue ?: throw Util.missingProperty("consents", "Consents", reader),
            identity = identityValue ?: throw Util.missingProperty("identity", "Identity", reader),
            invoiceProfiles = invoiceProfilesValue ?: throw Util.missingProperty("invoiceProfiles",
                "InvoiceProfiles", reader),
            paymentProfiles = paymentProfilesValue ?: throw Util.missingProperty("paymentProfiles",
                "PaymentProfiles", reader),
            shipmentProfiles = shipmentProfilesValue ?: throw Util.missingProperty("shipmentProfiles",
                "ShipmentProfiles", reader),
            b2b = b2bValue,
            customerBasketSettings = customerBasketSettingsValue,
            authenticationType = authenticationTypeValue ?:
                throw Util.missingProperty("authenticationType", "AuthenticationType", reader)
        )
    }

    /**
     * Null is rejected rather than written; wrapping with nullSafe() lets a null Account be
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Account?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in the order of options; whether a null B2B or basket settings
        // value appears depends on the writer's null handling.
        writer.beginObject()
        writer.name("AccountId")
        stringAdapter.toJson(writer, value_.accountId)
        writer.name("Baskets")
        listOfBasketHeaderAdapter.toJson(writer, value_.baskets)
        writer.name("Consents")
        listOfConsentValueAdapter.toJson(writer, value_.consents)
        writer.name("Identity")
        accountIdentityAdapter.toJson(writer, value_.identity)
        writer.name("InvoiceProfiles")
        listOfCustomerInvoiceProfilesResponseAdapter.toJson(writer, value_.invoiceProfiles)
        writer.name("PaymentProfiles")
        listOfPaymentProfileAdapter.toJson(writer, value_.paymentProfiles)
        writer.name("ShipmentProfiles")
        listOfCustomerShipmentProfileResponseAdapter.toJson(writer, value_.shipmentProfiles)
        writer.name("B2B")
        nullableB2BInfoAdapter.toJson(writer, value_.b2b)
        writer.name("CustomerBasketSettings")
        nullableCustomerBasketSettingsResponseAdapter.toJson(writer, value_.customerBasketSettings)
        writer.name("AuthenticationType")
        authenticationTypeAdapter.toJson(writer, value_.authenticationType)
        writer.endObject()
    }
}
