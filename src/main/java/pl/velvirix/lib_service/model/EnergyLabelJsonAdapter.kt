/*
 * Converts EnergyLabel to and from a JSON object with keys EnergyClass, ImageLink and
 * ProductInfoSheetLink, all through one non-null string adapter. Reading fails with unexpectedNull
 * as soon as any of these holds JSON null. It fails with missingProperty after the object ends if
 * any key was absent, so every returned label has all three strings. Writing emits the keys in the
 * same fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EnergyLabelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnergyLabel>() {
    /**
     * Order matters: selectName returns 0, 1 or 2 by position in this list, and the when branches
     * in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "EnergyClass",
        "ImageLink",
        "ProductInfoSheetLink"
    )

    private val stringAdapter: JsonAdapter<String>
    = moshi.adapter(String::class.java, emptySet(), "energyClass")

    private fun writeLabel(writer: JsonWriter, label: EnergyLabel?) {
        // A null label throws, so wrap this adapter with nullSafe() to write null.
        if (label == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("EnergyClass")
        stringAdapter.toJson(writer, label.energyClass)
        writer.name("ImageLink")
        stringAdapter.toJson(writer, label.imageUrl)
        writer.name("ProductInfoSheetLink")
        stringAdapter.toJson(writer, label.infoSheetUrl)
        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value: EnergyLabel?) {
        writeLabel(writer, value)
    }

    override fun fromJson(reader: JsonReader): EnergyLabel {
        var energyClass: String? = null
        var imageUrl: String? = null
        var infoSheetUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    energyClass = stringAdapter.fromJson(reader)
                    if (energyClass == null)
                        throw Util.unexpectedNull("energyClass", "EnergyClass", reader)
                }
                1 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null)
                        throw Util.unexpectedNull("imageUrl", "ImageLink", reader)
                }
                2 -> {
                    infoSheetUrl = stringAdapter.fromJson(reader)
                    if (infoSheetUrl == null) {
                        throw Util.unexpectedNull("infoSheetUrl", "ProductInfoSheetLink", reader)
                    }
                }
                -1 -> {
                    // Unrecognized keys are consumed along with their values, so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked in field order, so a body missing both EnergyClass and ImageLink reports only
        // EnergyClass.
        if (energyClass == null) {
            throw Util.missingProperty("energyClass", "EnergyClass", reader)
           }
        if (imageUrl == null) {
            throw Util.missingProperty("imageUrl", "ImageLink", reader)
           }
        if (infoSheetUrl == null) {
            throw Util.missingProperty("infoSheetUrl", "ProductInfoSheetLink", reader)
           }
        // All three locals are smart-cast to String here, since each null path above throws.
        return EnergyLabel(
            energyClass = energyClass,
            imageUrl = imageUrl,
            infoSheetUrl = infoSheetUrl,
        )
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("EnergyLabel").append(')')
    }
}
