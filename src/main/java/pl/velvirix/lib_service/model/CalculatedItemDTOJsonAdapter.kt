/*
 * Converts a CalculatedItemDTO to and from a JSON object with five PascalCase keys. fromJson
 * matches each key by its index in the options table, reads the value with the adapter for its
 * type and keeps it in a local variable, skipping keys it does not know. After the object ends,
 * every property must have been present, and a JSON null for any of them throws. toJson writes the
 * five keys back in one fixed order using the same adapters.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST")
class CalculatedItemDTOJsonAdapter(moshi: Moshi) :
        JsonAdapter<CalculatedItemDTO>() {
    /**
     * Branch numbers in fromJson are positions in this list, so "ProducentWarranty" is 3 and
     * "InsuranceOffers" is 4; reordering the list without the branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("InsuranceCompanies",
            "ProductId", "MinInsurancePremium", "ProducentWarranty", "InsuranceOffers")
    private val nullableListOfNullableInsuranceCompanyDTOAdapter:
            JsonAdapter<List<InsuranceCompanyDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    InsuranceCompanyDTO::class.java), emptySet(),
                    "insuranceCompanies")
    /**
     * Although typed as nullable, a null result is rejected in fromJson, so productId is never
     * null in a constructed object.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "productId")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "minInsurancePremium")
    /**
     * Reading uses the reader's int parsing, so a value with a fraction such as 24.5 fails with a
     * JsonDataException rather than being rounded.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet(),
            "producentWarranty")
    private val nullableListOfNullableInsuranceOfferDTOAdapter:
            JsonAdapter<List<InsuranceOfferDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    InsuranceOfferDTO::class.java), emptySet(),
                    "insuranceOffers")

    /**
     * Each local starts null and is set once its key is read; a repeated key overwrites the
     * earlier value.
     */
    override fun fromJson(reader: JsonReader): CalculatedItemDTO {
        var insuranceCompanies: List<InsuranceCompanyDTO>? = null
        var productId: String? = null
        var minInsurancePremium: Double? = null
        var producentWarranty: Int? = null
        var insuranceOffers: List<InsuranceOfferDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> insuranceCompanies =
                        nullableListOfNullableInsuranceCompanyDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("insuranceCompanies", "InsuranceCompanies", reader)
                // An explicit "ProductId": null throws unexpectedNull, naming both the property
                // and the JSON key.
                1 -> productId = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "ProductId", reader)
                2 -> minInsurancePremium =
                        doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minInsurancePremium", "MinInsurancePremium", reader)
                3 -> producentWarranty =
                        nullableIntAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("producentWarranty", "ProducentWarranty", reader)
                4 -> insuranceOffers =
                        nullableListOfNullableInsuranceOfferDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("insuranceOffers", "InsuranceOffers", reader)
                -1 -> {
                    // The unmatched name must be consumed before its value can be skipped;
                    // skipValue also drops nested arrays or objects whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing-property checks run in argument order, so with both ProductId and
        // InsuranceOffers absent the error names productId.
        return CalculatedItemDTO(insuranceCompanies
                ?: throw Util.missingProperty("insuranceCompanies", "InsuranceCompanies", reader),
                productId ?: throw Util.missingProperty("productId", "ProductId", reader),
                minInsurancePremium
                        ?: throw Util.missingProperty("minInsurancePremium",
                                "MinInsurancePremium", reader),
                producentWarranty
                        ?: throw Util.missingProperty("producentWarranty", "ProducentWarranty",
                                reader), insuranceOffers
                ?: throw Util.missingProperty("insuranceOffers", "InsuranceOffers", reader))
    }

    /**
     * A null value throws; callers must use a nullSafe() wrapper to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CalculatedItemDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always has all five keys in this order, since every property is non-null by the
        // time an object exists.
        writer.beginObject()
        writer.name("InsuranceCompanies")
        nullableListOfNullableInsuranceCompanyDTOAdapter.toJson(writer, value_.insuranceCompanies)
        writer.name("ProductId")
        nullableStringAdapter.toJson(writer, value_.productId)
        writer.name("MinInsurancePremium")
        doubleAdapter.toJson(writer, value_.minInsurancePremium)
        writer.name("ProducentWarranty")
        nullableIntAdapter.toJson(writer, value_.producentWarranty)
        writer.name("InsuranceOffers")
        nullableListOfNullableInsuranceOfferDTOAdapter.toJson(writer, value_.insuranceOffers)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CalculatedItemDTO)"
}
