/*
 * Maps ActionButton to and from JSON, with Title and Type required and the three parameter objects
 * optional with constructor defaults. fromJson records which optional keys were seen in a bitmask.
 * When all three appeared, it calls the primary constructor; otherwise it invokes Kotlin's
 * defaults constructor by reflection, so that unseen parameters take their declared defaults. That
 * reflected constructor is looked up once and cached in constructorRef for later calls.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActionButtonJsonAdapter(moshi: Moshi) : JsonAdapter<ActionButton>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Title", "Type",
            "SearchParams", "UrlParams", "ResourceIdentifierParams")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val typeAdapter: JsonAdapter<ActionButtonType> =
            moshi.adapter(ActionButtonType::class.java, emptySet(), "type")

    private val searchParamsAdapter: JsonAdapter<SearchParams> =
            moshi.adapter(SearchParams::class.java, emptySet(), "searchParams")

    private val urlParamsAdapter: JsonAdapter<UrlParams> = moshi.adapter(UrlParams::class.java,
            emptySet(), "urlParams")

    private val resourceIdentifierParamsAdapter: JsonAdapter<ResourceIdentifierParams> =
            moshi.adapter(ResourceIdentifierParams::class.java, emptySet(),
            "resourceIdentifierParams")


    override fun fromJson(reader: JsonReader): ActionButton {
        // The mask starts with every bit set, and each optional key seen clears the bit at its
        // constructor parameter index. SearchParams clears bit 2 (giving 0xfffffffb), UrlParams
        // clears bit 3 and ResourceIdentifierParams clears bit 4. A bit still set tells the
        // defaults constructor to use that parameter's default.
        var mask0 = -1
        var title: String? = null
        var type: ActionButtonType? = null
        var searchParams: SearchParams? = null
        var urlParams: UrlParams? = null
        var resourceIdentifierParams: ResourceIdentifierParams? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Title and Type reject an explicit null at once. They have no defaults and take
                // no part in the mask.
                0 -> title = titleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "Title", reader)
                1 -> type = typeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "Type", reader)
                2 -> {
                    // An explicit JSON null here still clears the bit, so null is passed as a real
                    // argument rather than falling back to the default.
                    searchParams = searchParamsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    urlParams = urlParamsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    resourceIdentifierParams = resourceIdentifierParamsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe3 is the mask with bits 2, 3 and 4 cleared, which is reached only when all
        // three optional keys were present. Example: a body with Title, Type and only UrlParams
        // ends with 0xfffffff7, which differs, so the reflective path runs with bits 2 and 4 still
        // set.
        return if (mask0 == 0xffffffe3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ActionButton(
                    title = title ?: throw Util.missingProperty("title", "Title", reader),
                    type = type ?: throw Util.missingProperty("type", "Type", reader),
                    searchParams = searchParams,
                    urlParams = urlParams,
                    resourceIdentifierParams = resourceIdentifierParams
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ActionButton> = this.constructorRef
                    ?: ActionButton::class.java.getDeclaredConstructor(String::class.java,
                            ActionButtonType::class.java, SearchParams::class.java,
                            UrlParams::class.java, ResourceIdentifierParams::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // Arguments mirror the lookup above: the five properties, then the mask as the Int,
            // then null in the DefaultConstructorMarker slot. Required properties are checked
            // before the call, so a missing Title or Type throws without reaching reflection.
            localConstructor.newInstance(
                    title ?: throw Util.missingProperty("title", "Title", reader),
                    type ?: throw Util.missingProperty("type", "Type", reader),
                    searchParams,
                    urlParams,
                    resourceIdentifierParams,
                    mask0,
                    null
            )
        }
    }

    /**
     * Holds the defaults constructor, filled on first use. Volatile makes a stored value visible
     * across threads; two threads racing only repeat an equivalent lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ActionButton>? = null

    override fun toString(): String =
            "GeneratedJsonAdapter(${"ActionButton"})"

    /**
     * Optional properties are handed to their adapters even when null, and the keys are written in
     * constructor order.
     */
    override fun toJson(writer: JsonWriter, value_: ActionButton?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }
        writer.beginObject()
        writer.name("Title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("Type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("SearchParams")
        searchParamsAdapter.toJson(writer, value_.searchParams)
        writer.name("UrlParams")
        urlParamsAdapter.toJson(writer, value_.urlParams)
        writer.name("ResourceIdentifierParams")
        resourceIdentifierParamsAdapter.toJson(writer, value_.resourceIdentifierParams)
        writer.endObject()
    }
}
