/*
 * Converts UpdateNeonetPickupPointShipment to and from a JSON object with the keys
 * DeliveryDateRange and PointId, handing each value to an adapter that Moshi supplies for its
 * Optional type. fromJson records in a bit mask which keys appeared. It then builds the object
 * through the primary constructor when both keys appeared. Otherwise it uses Kotlin's synthetic
 * defaults constructor, which it finds by reflection once and caches. toJson puts the two keys in
 * a fixed order and passes each value, null included, to its adapter.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.time.Instant
import com.gojuno.koptional.Optional

public class UpdateNeonetPickupPointShipmentJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateNeonetPickupPointShipment>() {

    /**
     * Indexes here must match the when branches in fromJson: 0 is DeliveryDateRange and 1 is
     * PointId.
     */
    private val options = JsonReader.Options.of("DeliveryDateRange", "PointId")
    private val deliveryDateRangeAdapter =
        moshi.adapter<Optional<List<Instant>>?>(Types.newParameterizedType(Optional::class.java, Types.newParameterizedType(MutableList::class.java, Instant::class.java)), emptySet(), "deliveryDateRange")
    private val pointIdAdapter =
        moshi.adapter<Optional<String>?>(Types.newParameterizedType(Optional::class.java, String::class.java), emptySet(), "pointId")

    @Volatile
    private var constructorRef: Constructor<UpdateNeonetPickupPointShipment>? = null

    override fun toString(): String {
        return buildString(53) {
            append("GeneratedJsonAdapter(").append("UpdateNeonetPickupPointShipment").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): UpdateNeonetPickupPointShipment {
        var result: Optional<List<Instant>>? = null
        var result1: Optional<String>? = null
        // All bits start set, and a bit is cleared once its key is read, even when the value is
        // JSON null; bit 0 is DeliveryDateRange and bit 1 is PointId.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = deliveryDateRangeAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    result1 = pointIdAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only when both keys were read is the mask 0xfffffffc; {"PointId":"A"} alone gives
        // 0xfffffffd and goes to the else branch, where the set bit 0 makes deliveryDateRange take
        // its default of null.
        if (mask == 0xfffffffc.toInt()) {
            return UpdateNeonetPickupPointShipment(
                result,
                result1
            )
        } else {
            val constructorRef = this.constructorRef ?:
            UpdateNeonetPickupPointShipment::class.java.getDeclaredConstructor(
                Optional::class.java,
                Optional::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply { this@UpdateNeonetPickupPointShipmentJsonAdapter.constructorRef = this }
            return constructorRef.newInstance(
                result,
                result1,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateNeonetPickupPointShipment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("DeliveryDateRange")
        deliveryDateRangeAdapter.toJson(writer, value_.deliveryDateRange)
        writer.name("PointId")
        pointIdAdapter.toJson(writer, value_.pointId)
        writer.endObject()
    }
}
