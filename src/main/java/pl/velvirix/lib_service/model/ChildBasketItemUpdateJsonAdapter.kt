/*
 * Reads and writes ChildBasketItemUpdate for Moshi and keeps the default value of childItems when
 * its key is missing. fromJson records in a bit mask whether ChildItems was read. If it was, the
 * plain constructor is called directly. If not, the Kotlin default-arguments constructor, which
 * takes that mask, is looked up reflectively once, cached in a volatile field, and left to apply
 * the default. toJson writes all three keys in order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
class ChildBasketItemUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<ChildBasketItemUpdate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("AdditionId", "ProductId",
      "ChildItems")

  private val additionIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "additionId")

  private val productIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "productId")

  private val childItemsAdapter: JsonAdapter<List<ChildBasketItemUpdate>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ChildBasketItemUpdate::class.java), emptySet(), "childItems")

  /**
   * Volatile so that a constructor looked up on one thread is visible to the others; if two
   * threads race, both look it up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ChildBasketItemUpdate>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ChildBasketItemUpdate").append(')') }

  override fun fromJson(reader: JsonReader): ChildBasketItemUpdate {
    // Bit 2 is cleared once "ChildItems" has been read.
    var mask0 = -1
    var additionId: String? = null
    var productId: String? = null
    var childItems: List<ChildBasketItemUpdate>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          additionId = additionIdAdapter.fromJson(reader)
          if (additionId == null) {
              throw Util.unexpectedNull("additionId", "AdditionId", reader) }
        }

        1 -> productId = productIdAdapter.fromJson(reader)
        2 -> {
          childItems = childItemsAdapter.fromJson(reader)
          // Bit 2 matches childItems being the third constructor parameter. The mask starts at -1,
          // with all bits set, which means every defaultable parameter counts as not supplied.
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals exactly the inverse of 4, which is -5, only when ChildItems was read, so
    // every value is known and the plain constructor is enough. For example, {"AdditionId":"a"}
    // leaves mask0 at -1 and takes the reflective path.
    if (mask0 == (1 shl 2).inv()) {
      return ChildBasketItemUpdate(
          additionId = additionId ?: throw Util.missingProperty("additionId", "AdditionId", reader),
          productId = productId,
          childItems = childItems
      )
    }
    // Missing optional fields use the constructor defaults via the synthetic constructor.
    val localConstructor: Constructor<ChildBasketItemUpdate> = this.constructorRef
        ?: ChildBasketItemUpdate::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the constructor which parameters to replace with their defaults, and the
    // trailing null fills the DefaultConstructorMarker slot. additionId has no default, so its
    // absence still throws before the call.
    return localConstructor.newInstance(
        additionId ?: throw Util.missingProperty("additionId", "AdditionId", reader),
        productId,
        childItems,
        mask0,
        null
    )
  }

  /**
   * Null is refused here just as in ChildBasketItemJsonAdapter, and nested childItems are written
   * by the list adapter, one element at a time.
   */
  override fun toJson(writer: JsonWriter, value: ChildBasketItemUpdate?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AdditionId")
    additionIdAdapter.toJson(writer, value.additionId)
    writer.name("ProductId")
    productIdAdapter.toJson(writer, value.productId)
    writer.name("ChildItems")
    childItemsAdapter.toJson(writer, value.childItems)
    writer.endObject()
  }
}
