/*
 * Converts InsuranceCompanyV2DTO to and from a JSON object with capitalised keys. The constructor
 * resolves one delegate adapter per value type from the given Moshi instance, and fromJson and
 * toJson reuse them on every call. fromJson reads the keys in any order and stores each value in a
 * nullable local. It builds the data class only after the whole object is read. A JSON null for a
 * required key therefore throws at once, and a missing required key is caught at the end. toJson
 * writes the six keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InsuranceCompanyV2DTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsuranceCompanyV2DTO>() {

    /**
     * Each name's position in this list is the index that selectName returns, so this list and the
     * when branches in fromJson must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Documents",
        "Name",
        "Code",
        "VariantSelection",
        "Variants",
        "NumberOfTranches"
    )

    private val documentsAdapter: JsonAdapter<List<DocumentDTO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DocumentDTO::class.java),
        emptySet(),
        "documents"
    )
    /**
     * Shared by Name and Code; fromJson can still return null through this adapter, so both uses
     * check the result.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )
    /**
     * This is the same String type as stringAdapter, but its null result is kept as is, so
     * VariantSelection accepts a JSON null.
     */
    private val variantSelectionAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "variantSelection"
    )
    private val variantsAdapter: JsonAdapter<List<VariantV2DTO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, VariantV2DTO::class.java),
        emptySet(),
        "variants"
    )
    private val numberOfTranchesAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "numberOfTranches"
    )

    override fun fromJson(reader: JsonReader): InsuranceCompanyV2DTO {
        var documents: List<DocumentDTO>? = null
        var name: String? = null
        var code: String? = null
        var variantSelection: String? = null
        var variants: List<VariantV2DTO>? = null
        var numberOfTranches: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options gives -1; a key seen twice keeps its last value, because each
            // match simply reassigns the local.
            when (reader.selectName(options)) {
                0 -> documents = documentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "documents",
                    "Documents",
                    reader
                )
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "Name",
                    reader
                )
                2 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code",
                    "Code",
                    reader
                )
                // No null check here: a JSON null and an absent key both leave variantSelection
                // null.
                3 -> variantSelection = variantSelectionAdapter.fromJson(reader)
                4 -> variants = variantsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "variants",
                    "Variants",
                    reader
                )
                5 -> numberOfTranches = numberOfTranchesAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("numberOfTranches", "NumberOfTranches", reader)
                -1 -> {
                    // Both skips are needed: first the name, then its whole value, including
                    // nested arrays or objects, so that the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any required local still null here was never present, so it is reported as a missing
        // property rather than as an unexpected null.
        return InsuranceCompanyV2DTO(
            documents = documents ?: throw Util.missingProperty("documents", "Documents", reader),
            name = name ?: throw Util.missingProperty("name", "Name", reader),
            code = code ?: throw Util.missingProperty("code", "Code", reader),
            variantSelection = variantSelection,
            variants = variants ?: throw Util.missingProperty("variants", "Variants", reader),
            numberOfTranches = numberOfTranches ?: throw Util.missingProperty(
                "numberOfTranches",
                "NumberOfTranches",
                reader
            )
        )
    }

    /**
     * Only a null for the whole object is rejected; a null VariantSelection is still passed to its
     * adapter under its key.
     */
    override fun toJson(writer: JsonWriter, value_: InsuranceCompanyV2DTO?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in" +
                    " .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("Documents")
        documentsAdapter.toJson(writer, value_.documents)
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("Code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("VariantSelection")
        variantSelectionAdapter.toJson(writer, value_.variantSelection)
        writer.name("Variants")
        variantsAdapter.toJson(writer, value_.variants)
        writer.name("NumberOfTranches")
        numberOfTranchesAdapter.toJson(writer, value_.numberOfTranches)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InsuranceCompanyV2DTO)"
    }

}
