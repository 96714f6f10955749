/*
 * Reads and writes AccountUpdate as a JSON object with four keys, each of them required and
 * non-null. Three keys hold lists, so their adapters are requested with parameterized List types
 * built through Types, which lets Moshi pick an adapter for each element type. Identity uses a
 * plain class adapter. fromJson fills nullable locals in a loop that does not depend on key order
 * and validates them only after the object is closed; toJson emits the keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AccountUpdateJsonAdapter(moshi: Moshi): JsonAdapter<AccountUpdate>() {
    /**
     * The index of each name here must line up with the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Consents", "Identity",
            "InvoiceProfiles", "PaymentProfiles")

    private val consentsAdapter: JsonAdapter<List<ConsentValue>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, ConsentValue::class.java),
            emptySet(),
            "consents")

    private val identityAdapter: JsonAdapter<AccountIdentity> = moshi.adapter(
            AccountIdentity::class.java,
            emptySet(),
            "identity")

    private val invoiceProfilesAdapter: JsonAdapter<List<InvoiceProfile>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, InvoiceProfile::class.java),
            emptySet(),
            "invoiceProfiles")

    private val paymentProfilesAdapter: JsonAdapter<List<PaymentProfile>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, PaymentProfile::class.java),
            emptySet(),
            "paymentProfiles")

    /**
     * Two failures are told apart: a key present with a JSON null throws as soon as it is read,
     * while a key that never appears throws when the object is built. For instance, an object
     * holding an empty Consents list and an Identity but nothing else parses both values and then
     * fails on the missing InvoiceProfiles. An empty list is accepted, since only null is checked.
     * Unknown keys are skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): AccountUpdate {
        var consents: List<ConsentValue>? = null
        var identity: AccountIdentity? = null
        var invoiceProfiles: List<InvoiceProfile>? = null
        var paymentProfiles: List<PaymentProfile>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> consents = consentsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("consents", "Consents", reader)
                1 -> identity = identityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("identity", "Identity", reader)
                2 -> invoiceProfiles = invoiceProfilesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("invoiceProfiles", "InvoiceProfiles", reader)
                3 -> paymentProfiles = paymentProfilesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentProfiles", "PaymentProfiles", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the required checks run, so a missing property is reported
        // only after the whole object has been consumed. The checks run in parameter order, so the
        // first absent property in the order Consents, Identity, InvoiceProfiles, PaymentProfiles
        // is the one named.
        reader.endObject()
        return AccountUpdate(
                consents = consents ?: throw Util.missingProperty("consents", "Consents", reader),
                identity = identity ?: throw Util.missingProperty("identity", "Identity", reader),
                invoiceProfiles = invoiceProfiles
                        ?: throw Util.missingProperty("invoiceProfiles",
                                "InvoiceProfiles", reader),
                paymentProfiles = paymentProfiles
                        ?: throw Util.missingProperty("paymentProfiles",
                                "PaymentProfiles", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"AccountUpdate"})"

    /**
     * The keys written here are the same names fromJson expects, so this adapter can read its own
     * output back.
     */
    override fun toJson(writer: JsonWriter, value_: AccountUpdate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Consents")
        consentsAdapter.toJson(writer, value_.consents)
        writer.name("Identity")
        identityAdapter.toJson(writer, value_.identity)
        writer.name("InvoiceProfiles")
        invoiceProfilesAdapter.toJson(writer, value_.invoiceProfiles)
        writer.name("PaymentProfiles")
        paymentProfilesAdapter.toJson(writer, value_.paymentProfiles)
        writer.endObject()
    }
}
