/*
 * Reads and writes UpdatePolishPostDeliveryPointShipment as a JSON object with the keys
 * DeliveryDateRange and PointId. fromJson walks the object, hands each known value to the matching
 * Optional adapter from Moshi, skips anything else and tracks the keys it has seen in a mask. The
 * mask then picks between the plain constructor and a reflective defaults constructor, which is
 * looked up once and kept in constructorRef. toJson puts both keys in a fixed order and leaves the
 * handling of each value, null included, to its adapter.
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

public class UpdatePolishPostDeliveryPointShipmentJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdatePolishPostDeliveryPointShipment>() {
    private val options = JsonReader.Options.of("DeliveryDateRange", "PointId")
    private val deliveryDateRangeAdapter = moshi.adapter<Optional<List<Instant>>?>(
        Types.newParameterizedType(
            Optional::class.java,
            Types.newParameterizedType(MutableList::class.java, Instant::class.java),
        ),
        emptySet(),
        "deliveryDateRange",
    )
    private val pointIdAdapter = moshi.adapter<Optional<String>?>(
        Types.newParameterizedType(Optional::class.java, String::class.java),
        emptySet(),
        "pointId",
    )

    /**
     * Filled lazily by the first object that is missing a key; volatile so that a reference stored
     * by one thread is seen by others, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UpdatePolishPostDeliveryPointShipment>? = null

    /**
     * Capacity 59 is the exact length: 21 for the prefix, 37 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("UpdatePolishPostDeliveryPointShipment").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdatePolishPostDeliveryPointShipment {
        var result: Optional<List<Instant>>? = null
        var result1: Optional<String>? = null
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
        if (mask == 0xfffffffc.toInt()) {
            return UpdatePolishPostDeliveryPointShipment(
                result,
                result1,
            )
        } else {
            // The parameter types must follow the data class's parameter list, then the Int mask
            // and the marker type, so a changed parameter list needs a matching change here.
            val constructorRef = this.constructorRef
                ?: UpdatePolishPostDeliveryPointShipment::class.java.getDeclaredConstructor(
                    Optional::class.java,
                    Optional::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).apply { this@UpdatePolishPostDeliveryPointShipmentJsonAdapter.constructorRef = this }
            return constructorRef.newInstance(
                result,
                result1,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdatePolishPostDeliveryPointShipment?) {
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
