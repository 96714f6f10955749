/*
 * Converts between a JSON object with capitalised keys and a Box. fromJson reads keys in any order
 * into nullable locals and skips keys it does not know. Only after the closing brace does it check
 * that every required value was seen, and then it calls the constructor. toJson writes the same
 * eight keys in one fixed order, so fromJson can read its output back. The value adapters are
 * looked up once from the given Moshi, so that instance must already supply one for every type
 * used here.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.Instant

class BoxJsonAdapter(moshi: Moshi) : JsonAdapter<Box>() {
    /**
     * The order of these names fixes the indices tested in fromJson, so adding or reordering a
     * name means changing the when branches to match. Matching is exact, so a lowercase "boxId"
     * key is skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BoxId",
            "Name", "RequirementsDescription", "RecordDiscountText", "Requirements",
            "HasCustomerOpenedBox", "NextBoxOpeningPossibleDate", "ActionText")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "boxId")

    /**
     * The last argument is a property name used only in error messages. The four text fields all
     * share this one adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val requirementsAdapter: JsonAdapter<List<BoxRequirement>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BoxRequirement::class.java),
                    emptySet(), "requirements")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hasCustomerOpenedBox")

    /**
     * Typed nullable to match the date, which fromJson stores without a null check.
     */
    private val instantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java, emptySet(),
            "nextBoxOpeningPossibleDate")

    override fun fromJson(reader: JsonReader): Box {
        var boxId: Int? = null
        var name: String? = null
        var requirementsDescription: String? = null
        var recordDiscountText: String? = null
        var requirements: List<BoxRequirement>? = null
        var hasCustomerOpenedBox: Boolean? = null
        var nextBoxOpeningPossibleDate: Instant? = null
        var actionText: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the matching name in options, or -1 for any other key.
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    boxId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boxId",
                            "BoxId", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "Name", reader)
                }
                2 -> {
                    requirementsDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "requirementsDescription",
                            "RequirementsDescription", reader)
                }
                3 -> {
                    recordDiscountText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "recordDiscountText",
                            "RecordDiscountText", reader)
                }
                4 -> {
                    // Unlike the text fields, requirements has no null check, so both a JSON null
                    // and an absent key leave it null.
                    requirements = requirementsAdapter.fromJson(reader)
                }
                5 -> {
                    hasCustomerOpenedBox = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hasCustomerOpenedBox",
                            "HasCustomerOpenedBox", reader)
                }
                6 -> {
                    nextBoxOpeningPossibleDate = instantAdapter.fromJson(reader)
                }
                7 -> {
                    actionText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionText",
                            "ActionText", reader)
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and then its whole
                    // value are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only here, once the whole object is read. For example,
        // {"Name":"x"} fails with BoxId missing even though Name was found. Requirements and the
        // date may stay null.
        return Box(boxId ?: throw Util.missingProperty("boxId", "BoxId", reader),
                name ?: throw Util.missingProperty("name", "Name", reader),
                requirementsDescription ?: throw Util.missingProperty("requirementsDescription",
                        "RequirementsDescription", reader),
                recordDiscountText ?: throw Util.missingProperty("recordDiscountText",
                        "RecordDiscountText", reader),
                requirements,
                hasCustomerOpenedBox ?: throw Util.missingProperty("hasCustomerOpenedBox",
                        "HasCustomerOpenedBox", reader),
                nextBoxOpeningPossibleDate,
                actionText ?: throw Util.missingProperty("actionText", "ActionText", reader))
    }

    override fun toJson(writer: JsonWriter, value: Box?) {
        // A null Box is rejected outright. The nullSafe() wrapper named in the message is how a
        // null gets written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BoxId")
        intAdapter.toJson(writer, value.boxId)
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.name("RequirementsDescription")
        stringAdapter.toJson(writer, value.requirementsDescription)
        writer.name("RecordDiscountText")
        stringAdapter.toJson(writer, value.recordDiscountText)
        writer.name("Requirements")
        requirementsAdapter.toJson(writer, value.requirements)
        writer.name("HasCustomerOpenedBox")
        booleanAdapter.toJson(writer, value.hasCustomerOpenedBox)
        writer.name("NextBoxOpeningPossibleDate")
        instantAdapter.toJson(writer, value.nextBoxOpeningPossibleDate)
        writer.name("ActionText")
        stringAdapter.toJson(writer, value.actionText)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Box)"
    }
}
