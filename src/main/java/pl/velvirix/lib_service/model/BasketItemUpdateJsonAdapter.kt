/*
 * Converts BasketItemUpdate to and from JSON objects with capitalized keys, using one Moshi
 * adapter per property that is resolved once in the constructor. fromJson reads the keys in any
 * order into local variables and rejects a JSON null for ProductId or Count. It also records in a
 * bit mask which of the four optional keys were read, and that mask decides between calling the
 * constructor directly and calling the cached reflective defaults constructor. toJson hands off to
 * writeUpdate, which writes all six keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class BasketItemUpdateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BasketItemUpdate>() {
  /**
   * The position of each key here is the index that selectName returns, so the numbered branches
   * in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ProductId","Count","CampaignId","ExperienceId","ChildItems","SkipValidations")

  private val productIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")

  private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "count")

  /**
   * Shared by CampaignId and ExperienceId, which are both nullable strings.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "campaignId")

  private val childItemsAdapter: JsonAdapter<List<ChildBasketItemUpdate>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ChildBasketItemUpdate::class.java), emptySet(), "childItems")

  private val skipValidationsAdapter: JsonAdapter<List<BasketItemValidationType>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BasketItemValidationType::class.java), emptySet(), "skipValidations")

  /**
   * Looked up on the first read that needs defaults and reused afterwards. Volatile makes the
   * stored reference visible to other threads, and a race between threads only repeats the same
   * lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<BasketItemUpdate>? = null

  override fun fromJson(reader: JsonReader): BasketItemUpdate {
    var productId: String? = null
    var count: Int? = null
    var campaignId: String? = null
    var experienceId: String? = null
    var childItems: List<ChildBasketItemUpdate>? = null
    var skipValidations: List<BasketItemValidationType>? = null
    // Starts with every bit set. Bits 2 to 5 are cleared when CampaignId, ExperienceId, ChildItems
    // or SkipValidations is read, even if its value is null, so an explicit null is kept and not
    // replaced by a default.
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is skipped together with its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          productId = productIdAdapter.fromJson(reader)
          // A ProductId key holding JSON null fails here, while a missing ProductId key fails only
          // after the loop.
          if (productId == null) {
            throw Util.unexpectedNull("productId", "ProductId", reader)
          }
        }
        1 -> {
          count = countAdapter.fromJson(reader)
          // Count uses a primitive int adapter, so a JSON null is rejected here rather than
          // stored.
          if (count == null) {
            throw Util.unexpectedNull("count", "Count", reader)
          }
        }
        2 -> {
          campaignId = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          experienceId = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          childItems = childItemsAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          skipValidations = skipValidationsAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc3 is the start value with only bits 2 to 5 cleared, meaning all four optional keys
    // were seen. Example: an object with only ProductId, Count and CampaignId leaves mask at
    // 0xfffffffb, so the reflective branch runs and the three missing values get their defaults.
    return if (mask == 0xffffffc3.toInt()) {
      // All parameters with defaults are provided, so we can use the no-reflection constructor.
      BasketItemUpdate(
          productId = productId ?: throw Util.missingProperty("productId", "ProductId", reader),
          count = count ?: throw Util.missingProperty("count", "Count", reader),
          campaignId = campaignId, experienceId = experienceId, childItems = childItems,
          skipValidations = skipValidations)
    } else {
      // We use a constructor with default arguments, but masked arguments with default values are
      // passed to the constructor, so use the reflection constructor instead.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.cachedConstructor ?:
          BasketItemUpdate::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, String::class.java, String::class.java, List::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.cachedConstructor = it }
      // The trailing mask and null marker tell the defaults constructor which arguments to replace
      // with defaults. Bits 0 and 1 stay set, but ProductId and Count have already been checked
      // for absence on the line that passes them.
      localConstructor.newInstance(
          productId ?: throw Util.missingProperty("productId", "ProductId", reader),
          count ?: throw Util.missingProperty("count", "Count", reader),
          campaignId,
          experienceId,
          childItems,
          skipValidations,
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, update: BasketItemUpdate?) {
    return writeUpdate(writer, update)
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "BasketItemUpdate" + ")"
  }

  fun writeUpdate(writer: JsonWriter, update: BasketItemUpdate?) {
    // A null value is rejected, so callers that need a JSON null must use the nullSafe wrapper.
    if (update == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options. Whether keys with null values appear depends
    // on the writer's serializeNulls setting.
    writer.beginObject()

    writer.name("ProductId")
    this.productIdAdapter.toJson(writer, update.productId)

    writer.name("Count")
    this.countAdapter.toJson(writer, update.count)

    writer.name("CampaignId")
    this.stringAdapter.toJson(writer, update.campaignId)

    writer.name("ExperienceId")
    this.stringAdapter.toJson(writer, update.experienceId)

    writer.name("ChildItems")
    this.childItemsAdapter.toJson(writer, update.childItems)

    writer.name("SkipValidations")
    this.skipValidationsAdapter.toJson(writer, update.skipValidations)
    writer.endObject()
  }
}
