/*
 * Converts VariantDTO to and from a JSON object with the keys Name, Type, AvailableInsuranceOffers
 * and InsurancePeriods. fromJson matches each key against the options table, decodes the value
 * with a delegate and skips unknown keys. It builds the DTO only after the object ends, and it
 * requires all four values. toJson writes the four keys in that same order. A single String
 * delegate handles both Name and Type.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VariantDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VariantDTO>() {
    /**
     * Indexes 0 to 3 in this table correspond to the branches in fromJson, so the order must stay
     * in step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Name", "Type",
            "AvailableInsuranceOffers", "InsurancePeriods")

    /**
     * This is the only String delegate, and both fromJson and toJson also use it for Type, so
     * replacing it changes how both properties are handled.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * The list delegates are requested for parameterized List types so that each element is
     * decoded as its DTO class.
     */
    private val availableInsuranceOffersAdapter: JsonAdapter<List<AvailableInsuranceOfferDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    AvailableInsuranceOfferDTO::class.java), emptySet(), "availableInsuranceOffers")

    private val insurancePeriodsAdapter: JsonAdapter<List<InsurancePeriodDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    InsurancePeriodDTO::class.java), emptySet(), "insurancePeriods")

    override fun fromJson(reader: JsonReader): VariantDTO {
        // Each value stays null until its key is seen; if a key repeats, the last value wins.
        var name: String? = null
        var type: String? = null
        var availableInsuranceOffers: List<AvailableInsuranceOfferDTO>? = null
        var insurancePeriods: List<InsurancePeriodDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("name", "Name", reader)
                // Type goes through nameAdapter, so it follows the same string rules as Name; a
                // JSON null throws with the labels type and Type.
                1 -> type = nameAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("type", "Type", reader)
                // An empty array is accepted as an empty list; only null throws.
                2 -> availableInsuranceOffers = availableInsuranceOffersAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("availableInsuranceOffers", "AvailableInsuranceOffers", reader)
                3 -> insurancePeriods = insurancePeriodsAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("insurancePeriods", "InsurancePeriods", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested arrays or objects, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"Name":"A","Type":"B","AvailableInsuranceOffers":[]} has no
        // InsurancePeriods key, so the loop finishes normally but missingProperty then throws for
        // insurancePeriods.
        return VariantDTO(
                name = name ?: throw Util.missingProperty("name", "Name", reader),
                type = type ?: throw Util.missingProperty("type", "Type", reader),
                availableInsuranceOffers = availableInsuranceOffers ?: throw
                Util.missingProperty("availableInsuranceOffers", "AvailableInsuranceOffers", reader),
                insurancePeriods = insurancePeriods ?: throw
                Util.missingProperty("insurancePeriods", "InsurancePeriods", reader)
        )
    }

    /**
     * A null value throws; otherwise all four keys are always written.
     */
    override fun toJson(writer: JsonWriter, value_: VariantDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("Type")
        nameAdapter.toJson(writer, value_.type)
        writer.name("AvailableInsuranceOffers")
        availableInsuranceOffersAdapter.toJson(writer, value_.availableInsuranceOffers)
        writer.name("InsurancePeriods")
        insurancePeriodsAdapter.toJson(writer, value_.insurancePeriods)
        writer.endObject()
    }

    /**
     * 32 is only the builder's initial capacity for this descriptive name.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("VariantDTO").append(')')
    }
}
