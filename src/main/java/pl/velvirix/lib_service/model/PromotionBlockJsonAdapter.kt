/*
 * Reads and writes PromotionBlock as a JSON object with capitalized keys, passing each property to
 * a Moshi adapter built once in the constructor. fromJson accepts keys in any order. It rejects
 * Name, Text, Id, Category or Photo when they are null or absent, and records in a bitmask whether
 * Buttons and Links appeared. If both appeared it calls the primary constructor. Otherwise it uses
 * a defaults constructor found by reflection and cached in a volatile field. toJson writes the
 * keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class PromotionBlockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromotionBlock>() {

    /**
     * Filled on the first fromJson that lacks Buttons or Links. Two threads may both look it up
     * before either stores it, and the later store overwrites the earlier one.
     */
    @Volatile
    private var cachedConstructor: Constructor<PromotionBlock>? = null

    /**
     * Key order sets the indices selectName returns, from Name at 0 to Photo at 6. These match the
     * branches in fromJson and mask bits 2 and 3 for Buttons and Links.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Name", "Text", "Buttons", "Links", "Id", "Category", "Photo")

    /**
     * A single String adapter serves both Name and Text.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val buttonsAdapter: JsonAdapter<List<ActionButton>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ActionButton::class.java
        ),
        emptySet(),
        "buttons"
    )

    private val linksAdapter: JsonAdapter<List<ActionLink>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ActionLink::class.java
        ),
        emptySet(),
        "links"
    )

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val categoryAdapter: JsonAdapter<PromotionCategory> = moshi.adapter(
        PromotionCategory::class.java,
        emptySet(),
        "category"
    )

    private val photoAdapter: JsonAdapter<Photo> = moshi.adapter(Photo::class.java, emptySet(), "photo")

    override fun fromJson(reader: JsonReader): PromotionBlock {
        var nameCopy: String? = null
        var textCopy: String? = null
        var buttonsCopy: List<ActionButton>? = null
        var linksCopy: List<ActionLink>? = null
        var idCopy: Int? = null
        var categoryCopy: PromotionCategory? = null
        var photoCopy: Photo? = null
        // A cleared bit marks an optional property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown key. An unknown
            // key's name and value are both skipped so the reader stays aligned.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    nameCopy = nameAdapter.fromJson(reader)
                    if (nameCopy == null) {
                        throw unexpectedNull("name", "Name", reader)
                    }
                }
                1 -> {
                    textCopy = nameAdapter.fromJson(reader)
                    if (textCopy == null) {
                        throw unexpectedNull("text", "Text", reader)
                    }
                }
                2 -> {
                    buttonsCopy = buttonsAdapter.fromJson(reader)
                    // Bit 2 is cleared even when the value is JSON null, so an explicit null
                    // Buttons reaches the constructor as null instead of its default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    linksCopy = linksAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    idCopy = idAdapter.fromJson(reader)
                    if (idCopy == null) {
                        throw unexpectedNull("id", "Id", reader)
                    }
                }
                5 -> {
                    categoryCopy = categoryAdapter.fromJson(reader)
                    if (categoryCopy == null) {
                        throw unexpectedNull("category", "Category", reader)
                    }
                }
                6 -> {
                    photoCopy = photoAdapter.fromJson(reader)
                    if (photoCopy == null) {
                        throw unexpectedNull("photo", "Photo", reader)
                    }
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with only bits 2 and 3 cleared, meaning both Buttons and Links were
        // present. No defaults are needed, so the primary constructor is called directly.
        @Suppress("UNCHECKED_CAST")
        return if (mask0 == 0xfffffff3.toInt()) {
            PromotionBlock(
                nameCopy ?: throw missingProperty("name", "Name", reader),
                textCopy ?: throw missingProperty("text", "Text", reader),
                buttonsCopy,
                linksCopy,
                idCopy ?: throw missingProperty("id", "Id", reader),
                categoryCopy ?: throw missingProperty("category", "Category", reader),
                photoCopy ?: throw missingProperty("photo", "Photo", reader)
            )
        } else {
            // Kotlin's defaults constructor takes the seven properties, then an Int mask whose set
            // bits choose which parameters to default, then a marker argument passed as null.
            val localConstructor = this.cachedConstructor ?: PromotionBlock::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                Int::class.java,
                PromotionCategory::class.java,
                Photo::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.cachedConstructor = it }
            // Example: if only Buttons is present, mask0 is 0xfffffffb. Bit 3 stays set, so Links
            // takes its declared default while Buttons uses buttonsCopy. Required properties are
            // checked here as well, so a missing one throws before the constructor runs.
            val localResult = localConstructor.newInstance(
                nameCopy ?: throw missingProperty("name", "Name", reader),
                textCopy ?: throw missingProperty("text", "Text", reader),
                buttonsCopy,
                linksCopy,
                idCopy ?: throw missingProperty("id", "Id", reader),
                categoryCopy ?: throw missingProperty("category", "Category", reader),
                photoCopy ?: throw missingProperty("photo", "Photo", reader),
                mask0,
                null
            )
            localResult
        }
    }

    /**
     * Writes keys in the same order as options, each followed by its adapter's output. A null
     * PromotionBlock is rejected, so nullable use needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PromotionBlock?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("Text")
        nameAdapter.toJson(writer, value_.text)
        writer.name("Buttons")
        buttonsAdapter.toJson(writer, value_.buttons)
        writer.name("Links")
        linksAdapter.toJson(writer, value_.links)
        writer.name("Id")
        idAdapter.toJson(writer, value_.id)
        writer.name("Category")
        categoryAdapter.toJson(writer, value_.category)
        writer.name("Photo")
        photoAdapter.toJson(writer, value_.photo)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length of GeneratedJsonAdapter(PromotionBlock).
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PromotionBlock").append(')')
    }
}
