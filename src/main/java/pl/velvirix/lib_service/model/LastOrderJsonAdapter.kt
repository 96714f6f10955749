/*
 * Converts LastOrder to and from a JSON object with keys Id, CreateTime, Status, BasketHeader and
 * Photo. Reading fills one nullable local per key in a loop, then constructs LastOrder after the
 * closing brace. Writing emits all five keys in that order. Each field type gets its own adapter
 * from Moshi at construction, so construction fails if the Moshi instance cannot supply an adapter
 * for any of them, Instant included.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

public class LastOrderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LastOrder>() {
  /**
   * selectName returns an index into this list: Id 0, CreateTime 1, Status 2, BasketHeader 3,
   * Photo 4, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "CreateTime", "Status",
      "BasketHeader", "Photo")

  private val orderIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val createTimeAdapter: JsonAdapter<Instant> = moshi.adapter<Instant>(Instant::class.java,
      emptySet(), "createTime")

  private val statusAdapter: JsonAdapter<OrderStatusWithName> =
      moshi.adapter<OrderStatusWithName>(OrderStatusWithName::class.java, emptySet(), "status")

  private val basketHeaderAdapter: JsonAdapter<BasketHeader> =
      moshi.adapter<BasketHeader>(BasketHeader::class.java, emptySet(), "basketHeader")

  private val photoAdapter: JsonAdapter<Photo> = moshi.adapter<Photo>(Photo::class.java,
      emptySet(), "photo")

  /**
   * 31 is the exact length: 21 characters of GeneratedJsonAdapter(, 9 of LastOrder and one
   * parenthesis.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("LastOrder").append(')') }

  override fun fromJson(reader: JsonReader): LastOrder {
    reader.beginObject()
    var orderId: String? = null
    var createTime: Instant? = null
    var status: OrderStatusWithName? = null
    var basketHeader: BasketHeader? = null
    var photo: Photo? = null
    while (reader.hasNext()) {
      // Required keys throw unexpectedNull on an explicit null; a later duplicate key replaces an
      // earlier value.
      when (reader.selectName(options)) {
        0 -> orderId = orderIdAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "Id", reader)
        1 -> createTime = createTimeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("createTime", "CreateTime", reader)
        2 -> status = statusAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("status", "Status", reader)
        3 -> basketHeader = basketHeaderAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("basketHeader", "BasketHeader", reader)
        // Photo is optional, so a null from photoAdapter is stored as it is rather than rejected.
        4 -> photo = photoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are detected only here, after endObject, so the whole object is
    // consumed before missingProperty is thrown.
    return LastOrder(
        orderId ?: throw Util.missingProperty("id", "Id", reader),
        createTime ?: throw Util.missingProperty("createTime", "CreateTime", reader),
        status ?: throw Util.missingProperty("status", "Status", reader),
        basketHeader ?: throw Util.missingProperty("basketHeader", "BasketHeader", reader),
        photo
    )
  }

  override fun toJson(writer: JsonWriter, value_: LastOrder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    orderIdAdapter.toJson(writer, value_.id)
    writer.name("CreateTime")
    createTimeAdapter.toJson(writer, value_.createTime)
    writer.name("Status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("BasketHeader")
    basketHeaderAdapter.toJson(writer, value_.basketHeader)
    writer.name("Photo")
    photoAdapter.toJson(writer, value_.photo)
    writer.endObject()
  }
}
