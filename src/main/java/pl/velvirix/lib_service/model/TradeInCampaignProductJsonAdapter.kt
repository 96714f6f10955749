/*
 * Reads and writes TradeInCampaignProduct as a JSON object with fifteen PascalCase keys. fromJson
 * collects each key into a nullable local and builds the object only after the closing brace. A
 * required key that never appeared is therefore reported once the whole object is read, while a
 * required key set to JSON null fails at once. Header, BonusValue and BonusDescription may be
 * absent or null. toJson writes all fifteen keys in a fixed order through the same five adapters,
 * which are created once per adapter instance from the Moshi passed in.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TradeInCampaignProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TradeInCampaignProduct>() {
    /**
     * The position of each name here is the number the when in fromJson matches on, from 0 for Id
     * to 14 for MinimumBasePriceToActivateBonus. Adding or reordering names therefore requires
     * renumbering those branches. Matching is exact, so a key such as id is treated as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id",
            "Name",
            "StartDate",
            "EndDate",
            "Header",
            "Paragraph",
            "DeviceEstimationValue",
            "DeviceEstimationDescription",
            "DeviceEstimationPictureUrl",
            "BonusValue",
            "BonusDescription",
            "CampaignProductDescription",
            "CampaignProductPictureUrl",
            "CampaignProductName",
            "MinimumBasePriceToActivateBonus")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * This is kept separate from stringAdapter because its results are used even when null; header
     * and bonusDescription take them without any null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "header")

    /**
     * doubleAdapter asks for the primitive double type for the two required amounts.
     * nullableDoubleAdapter asks for the boxed Double type so that BonusValue can hold null.
     */
    private val doubleAdapter: JsonAdapter<Double>
            = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "deviceEstimationValue")

    private val nullableDoubleAdapter: JsonAdapter<Double?>
            = moshi.adapter(Double::class.javaObjectType, emptySet(), "bonusValue")

    override fun fromJson(reader: JsonReader): TradeInCampaignProduct {
        var id: Int? = null
        var name: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var header: String? = null
        var paragraph: String? = null
        var deviceEstimationValue: Double? = null
        var deviceEstimationDescription: String? = null
        var deviceEstimationPictureUrl: String? = null
        var bonusValue: Double? = null
        var bonusDescription: String? = null
        var campaignProductDescription: String? = null
        var campaignProductPictureUrl: String? = null
        var campaignProductName: String? = null
        var minimumBasePriceToActivateBonus: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each required key uses an elvis so that an explicit JSON null stops reading with
                // unexpectedNull, naming both the Kotlin property and the JSON key. For example,
                // {"Name": null} fails at the Name branch before any later key is read.
                0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "Id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "Name", reader)
                2 -> startDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("startDate",
                        "StartDate", reader)
                3 -> endDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("endDate",
                        "EndDate", reader)
                // Header has no null check, so a missing key and a JSON null both leave header
                // null.
                4 -> header = nullableStringAdapter.fromJson(reader)
                5 -> paragraph = stringAdapter.fromJson(reader) ?: throw unexpectedNull("paragraph",
                        "Paragraph", reader)
                6 -> deviceEstimationValue = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "deviceEstimationValue", "DeviceEstimationValue", reader)
                7 -> deviceEstimationDescription = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "deviceEstimationDescription", "DeviceEstimationDescription", reader)
                8 -> deviceEstimationPictureUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "deviceEstimationPictureUrl", "DeviceEstimationPictureUrl", reader)
                // Both bonus fields are optional: a BonusValue of null or a missing BonusValue key
                // gives bonusValue null, and the same holds for BonusDescription.
                9 -> bonusValue = nullableDoubleAdapter.fromJson(reader)
                10 -> bonusDescription = nullableStringAdapter.fromJson(reader)
                11 -> campaignProductDescription = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("campaignProductDescription",
                        "CampaignProductDescription", reader)
                12 -> campaignProductPictureUrl = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("campaignProductPictureUrl",
                        "CampaignProductPictureUrl", reader)
                13 -> campaignProductName = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("campaignProductName", "CampaignProductName", reader)
                14 -> minimumBasePriceToActivateBonus = doubleAdapter.fromJson(reader)
                        ?: throw unexpectedNull("minimumBasePriceToActivateBonus",
                        "MinimumBasePriceToActivateBonus", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // endObject has already consumed the closing brace, leaving the reader after this object.
        // Any required local still null here means its key never appeared, and missingProperty
        // reports the first such argument in the order written. For example, with both Name and
        // Paragraph absent, the error names name.
        return TradeInCampaignProduct(
                id = id ?: throw missingProperty("id", "Id", reader),
                name = name ?: throw missingProperty("name", "Name", reader),
                startDate = startDate ?: throw missingProperty("startDate", "StartDate", reader),
                endDate = endDate ?: throw missingProperty("endDate", "EndDate", reader),
                header = header,
                paragraph = paragraph ?: throw missingProperty("paragraph", "Paragraph", reader),
                deviceEstimationValue = deviceEstimationValue ?: throw missingProperty(
                        "deviceEstimationValue", "DeviceEstimationValue", reader),
                deviceEstimationDescription = deviceEstimationDescription ?: throw
                        missingProperty("deviceEstimationDescription",
                        "DeviceEstimationDescription", reader),
                deviceEstimationPictureUrl = deviceEstimationPictureUrl ?: throw
                        missingProperty("deviceEstimationPictureUrl", "DeviceEstimationPictureUrl",
                        reader),
                bonusValue = bonusValue,
                bonusDescription = bonusDescription,
                campaignProductDescription = campaignProductDescription ?: throw
                        missingProperty("campaignProductDescription", "CampaignProductDescription",
                        reader),
                campaignProductPictureUrl = campaignProductPictureUrl ?: throw
                        missingProperty("campaignProductPictureUrl", "CampaignProductPictureUrl",
                        reader),
                campaignProductName = campaignProductName ?: throw
                        missingProperty("campaignProductName", "CampaignProductName", reader),
                minimumBasePriceToActivateBonus = minimumBasePriceToActivateBonus ?: throw
                        missingProperty("minimumBasePriceToActivateBonus",
                        "MinimumBasePriceToActivateBonus", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: TradeInCampaignProduct?) {
        // A null value is rejected rather than written as JSON null; callers that need null must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value.id)
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.name("StartDate")
        stringAdapter.toJson(writer, value.startDate)
        writer.name("EndDate")
        stringAdapter.toJson(writer, value.endDate)
        writer.name("Header")
        // Header, BonusValue and BonusDescription are passed through even when null. Whether the
        // key then appears with a null value depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.header)
        writer.name("Paragraph")
        stringAdapter.toJson(writer, value.paragraph)
        writer.name("DeviceEstimationValue")
        doubleAdapter.toJson(writer, value.deviceEstimationValue)
        writer.name("DeviceEstimationDescription")
        stringAdapter.toJson(writer, value.deviceEstimationDescription)
        writer.name("DeviceEstimationPictureUrl")
        stringAdapter.toJson(writer, value.deviceEstimationPictureUrl)
        writer.name("BonusValue")
        nullableDoubleAdapter.toJson(writer, value.bonusValue)
        writer.name("BonusDescription")
        nullableStringAdapter.toJson(writer, value.bonusDescription)
        writer.name("CampaignProductDescription")
        stringAdapter.toJson(writer, value.campaignProductDescription)
        writer.name("CampaignProductPictureUrl")
        stringAdapter.toJson(writer, value.campaignProductPictureUrl)
        writer.name("CampaignProductName")
        stringAdapter.toJson(writer, value.campaignProductName)
        writer.name("MinimumBasePriceToActivateBonus")
        doubleAdapter.toJson(writer, value.minimumBasePriceToActivateBonus)
        writer.endObject()
    }

    /**
     * The capacity 44 matches the length of the result: 21 characters of prefix, 22 of class name
     * and 1 parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("TradeInCampaignProduct").append(')')
    }
}
