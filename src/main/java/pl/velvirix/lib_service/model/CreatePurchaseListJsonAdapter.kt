/*
 * Maps CreatePurchaseList to and from a JSON object with keys ParentPurchaseListId, Name and
 * Items. fromJson records in a bit mask which defaulted keys appeared. Name has no default, so it
 * uses no bit and is checked on both construction paths. If both defaulted keys were read, the
 * constructor is called directly. Otherwise the synthetic default-argument constructor is looked
 * up once, cached and given the mask.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class CreatePurchaseListJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePurchaseList>() {
    private val options: JsonReader.Options = JsonReader.Options
            .of("ParentPurchaseListId", "Name", "Items")

    private val parentPurchaseListIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "parentPurchaseListId")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val itemsAdapter: JsonAdapter<List<PurchaseListItemUpdate>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    PurchaseListItemUpdate::class.java), emptySet(), "items")

    @Volatile
    private var constructorRef: Constructor<CreatePurchaseList>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CreatePurchaseList)"

    override fun fromJson(reader: JsonReader): CreatePurchaseList {
        var parentPurchaseListIdValue: String? = null
        var nameValue: String? = null
        var itemsValue: List<PurchaseListItemUpdate>? = null
        // Bit 0 is ParentPurchaseListId and bit 2 is Items. Bit 1 sits at Name's position but is
        // never cleared.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    parentPurchaseListIdValue = this.parentPurchaseListIdAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                // Name may be missing but not null: a JSON null throws here, while a missing key
                // throws only when the object is built.
                1 -> nameValue = this.nameAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("name", "Name", reader)
                2 -> {
                    // Items is rejected when null, which is why the cast in the direct path holds
                    // once bit 2 is clear.
                    itemsValue = this.itemsAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("items", "Items", reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffa means bits 0 and 2 are clear. For {"Name":"A"} the mask stays -1, so the
        // reflective path runs and both defaults apply. An explicit null parent id still clears
        // bit 0 and passes null.
        return if (mask == 0xfffffffa.toInt()) {
            @Suppress("UNCHECKED_CAST")
            CreatePurchaseList(
                    parentPurchaseListId = parentPurchaseListIdValue,
                    name = nameValue ?: throw Util
                            .missingProperty("name", "Name", reader),
                    items = itemsValue as List<PurchaseListItemUpdate>
            )
        } else {
            val localConstructor: Constructor<CreatePurchaseList> = this.constructorRef ?:
                    CreatePurchaseList::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(parentPurchaseListIdValue,
                    nameValue ?: throw Util.missingProperty("name", "Name", reader),
                    itemsValue, mask, null)
        }
    }

    /**
     * Writes all three keys even when the parent id is null. The writer's own null setting decides
     * whether that key appears.
     */
    override fun toJson(writer: JsonWriter, value_: CreatePurchaseList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ParentPurchaseListId")
        this.parentPurchaseListIdAdapter.toJson(writer, value_.parentPurchaseListId)
        writer.name("Name")
        this.nameAdapter.toJson(writer, value_.name)
        writer.name("Items")
        this.itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
