/*
 * Converts CalculateOffersResponseV2DTO to and from a JSON object with four keys: BasketToken,
 * ProductId, WarrantyLength and InsuranceCompanies. fromJson reads the keys in any order into
 * nullable locals, skips unrecognised keys, and builds the DTO only after endObject, so every key
 * is required. A value that is present but null fails at once; a key that is absent fails when the
 * DTO is built. writeDto emits the four keys in the fixed order above. The three delegate adapters
 * are obtained once from the constructor's Moshi instance and reused on every call.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("Unused", "SpellCheckingInspection")
class CalculateOffersResponseV2DTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<CalculateOffersResponseV2DTO>() {

    /**
     * Positions 0 to 3 in this list are the branch numbers in fromJson's when; reordering the list
     * without changing the branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("BasketToken", "ProductId", "WarrantyLength", "InsuranceCompanies")

    /**
     * This one String adapter serves both BasketToken and ProductId, even though its field-name
     * argument says only basketToken.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "basketToken")

    /**
     * Int::class.javaPrimitiveType is always non-null for Int, so the !! never throws.
     */
    private val warrantyLengthAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "warrantyLength")

    private val insuranceCompaniesAdapter: JsonAdapter<List<InsuranceCompanyV2DTO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, InsuranceCompanyV2DTO::class.java),
        emptySet(),
        "insuranceCompanies"
    )

    override fun toJson(writer: JsonWriter, value: CalculateOffersResponseV2DTO?) {
        writeDto(writer, value)
    }

    override fun fromJson(reader: JsonReader): CalculateOffersResponseV2DTO {
        var basketToken: String? = null
        var productId: String? = null
        var warrantyLength: Int? = null
        var insuranceCompanies: List<InsuranceCompanyV2DTO>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> basketToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "basketToken", "BasketToken", reader
                )

                1 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "productId", "ProductId", reader
                )

                // For example, {"WarrantyLength":null} throws here, while omitting WarrantyLength
                // entirely throws missingProperty from the constructor call below.
                2 -> warrantyLength = warrantyLengthAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "warrantyLength",
                    "WarrantyLength", reader
                )

                // A repeated InsuranceCompanies key replaces the earlier list; the lists are not
                // merged.
                3 -> insuranceCompanies =
                    insuranceCompaniesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "insuranceCompanies", "InsuranceCompanies", reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CalculateOffersResponseV2DTO(
            basketToken = basketToken ?: throw Util.missingProperty(
                "basketToken", "BasketToken", reader
            ),
            productId = productId ?: throw Util.missingProperty(
                "productId", "ProductId", reader
            ),
            warrantyLength = warrantyLength ?: throw Util.missingProperty(
                "warrantyLength", "WarrantyLength", reader
            ),
            insuranceCompanies = insuranceCompanies ?: throw Util.missingProperty(
                "insuranceCompanies",
                "InsuranceCompanies", reader
            )
        )
    }

    fun writeDto(writer: JsonWriter, dto: CalculateOffersResponseV2DTO?) {
        // A null DTO throws NullPointerException; callers that write nullable values must wrap
        // this adapter with nullSafe(), as the message states.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BasketToken")
        stringAdapter.toJson(writer, dto.basketToken)
        writer.name("ProductId")
        stringAdapter.toJson(writer, dto.productId)
        writer.name("WarrantyLength")
        warrantyLengthAdapter.toJson(writer, dto.warrantyLength)
        writer.name("InsuranceCompanies")
        insuranceCompaniesAdapter.toJson(writer, dto.insuranceCompanies)
        writer.endObject()
    }

    /**
     * Capacity 50 is the exact length of the result: 21 for the prefix, 28 for the class name and
     * 1 for the closing paren.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("CalculateOffersResponseV2DTO").append(')')
    }
}
