/*
 * Converts OrderHeader objects to and from JSON objects whose keys are capitalised, such as Id,
 * CreateTime and BasketHeader. The constructor asks Moshi once for a delegate adapter for each
 * property type. fromJson matches each incoming key by its position in options, decodes the value
 * through the matching delegate into a local variable, and builds OrderHeader only after the
 * object closes. toJson writes the same properties back through the same delegates in one fixed
 * order. Because branches in fromJson are numbered by position in options, the two lists must
 * change together.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.Instant

class OrderHeaderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderHeader>() {
    /**
     * selectName returns the position of the key in this list: 0 for Id, 2 for CreateTime and 10
     * for PaymentTransaction. Any other key gives -1. Inserting or reordering a name shifts every
     * later index, so the numbered branches in fromJson must be renumbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Id",
        "Number",
        "CreateTime",
        "WaybillNumber",
        "Status",
        "BasketHeader",
        "Photo",
        "IsRepaymentViaDotpayPossible",
        "CancellationState",
        "DocumentsUrls",
        "PaymentTransaction"
    )

    /**
     * This plain String adapter is shared by Id and Number on both read and write. A JSON null
     * comes back from it as null, and the caller turns that into unexpectedNull. The "id" argument
     * only labels Moshi's error if no adapter can be found.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "id"
    )

    /**
     * The adapter is resolved once here, so the Moshi instance passed in must already be able to
     * supply one for Instant, or constructing this class fails.
     */
    private val createTimeAdapter: JsonAdapter<Instant> = moshi.adapter<Instant>(
        Instant::class.java,
        emptySet(), "createTime"
    )

    private val waybillNumberAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "waybillNumber"
    )

    private val statusAdapter: JsonAdapter<OrderStatusWithName> = moshi.adapter(
        OrderStatusWithName::class.java,
        emptySet(), "status"
    )

    private val basketHeaderAdapter: JsonAdapter<BasketHeader> = moshi.adapter(
        BasketHeader::class.java,
        emptySet(), "basketHeader"
    )

    private val photoAdapter: JsonAdapter<Photo?> = moshi.adapter(
        Photo::class.java,
        emptySet(), "photo"
    )

    /**
     * javaObjectType requests the boxed Boolean adapter, so a JSON null reads as null instead of
     * being rejected as the primitive boolean adapter would.
     */
    private val isRepaymentViaDotpayPossibleAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "isRepaymentViaDotpayPossible"
    )
    private val cancellationStateAdapter: JsonAdapter<CancellationState?> = moshi.adapter(
        CancellationState::class.java,
        emptySet(), "cancellationState"
    )
    /**
     * The parameterized type keeps the element type, so each entry is decoded as
     * OrderDocumentResponse rather than as a raw map.
     */
    private val documentsUrlsAdapter: JsonAdapter<List<OrderDocumentResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            OrderDocumentResponse::class.java
        ),
        emptySet(), "documentsUrls"
    )
    private val paymentTransactionAdapter: JsonAdapter<PaymentTransaction?> = moshi.adapter(
        PaymentTransaction::class.java,
        emptySet(), "paymentTransaction"
    )

    /**
     * 33 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 11 for
     * OrderHeader and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("OrderHeader").append(')')
    }

    /**
     * Every local starts as null, so a key that never appears can be detected after the loop, and
     * a repeated key keeps its last value. A required property fails in one of two ways: an
     * explicit JSON null throws unexpectedNull at once, while an absent key throws missingProperty
     * when the object is built.
     */
    override fun fromJson(reader: JsonReader): OrderHeader {
        var idValue: String? = null
        var numberValue: String? = null
        var createTimeValue: Instant? = null
        var waybillNumberValue: String? = null
        var statusValue: OrderStatusWithName? = null
        var basketHeaderValue: BasketHeader? = null
        var photoValue: Photo? = null
        var isRepaymentViaDotpayPossibleValue: Boolean? = null
        var cancellationState: CancellationState? = null
        var documentsUrlsValue: List<OrderDocumentResponse>? = null
        var paymentTransactionValue: PaymentTransaction? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> idValue = idAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "Id", reader)
                1 -> numberValue = idAdapter.fromJson(reader)
                    ?: throw unexpectedNull("number", "Number", reader)
                2 -> createTimeValue = createTimeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("createTime", "CreateTime", reader)
                // This is optional, so a JSON null and an absent WaybillNumber both leave the
                // value null without an error.
                3 -> waybillNumberValue = waybillNumberAdapter.fromJson(reader)
                4 -> statusValue = statusAdapter.fromJson(reader)
                    ?: throw unexpectedNull("status", "Status", reader)

                5 -> basketHeaderValue = basketHeaderAdapter.fromJson(reader)
                    ?: throw unexpectedNull("basketHeader", "BasketHeader", reader)

                6 -> photoValue = photoAdapter.fromJson(reader)
                7 -> isRepaymentViaDotpayPossibleValue = isRepaymentViaDotpayPossibleAdapter.fromJson(reader)
                8 -> cancellationState = cancellationStateAdapter.fromJson(reader)
                9 -> documentsUrlsValue = documentsUrlsAdapter.fromJson(reader)
                10 -> paymentTransactionValue = paymentTransactionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // skipName alone would leave the reader on the value. skipValue also consumes
                    // the value, including any nested object or array, so the next hasNext sees
                    // the following key.
                    reader.skipValue()
                }
            }
        }
        // Required checks run after the closing brace, in constructor-argument order. For
        // {"Id":"1"}, the error therefore names number, the first required property that is
        // missing.
        reader.endObject()
        return OrderHeader(
            id = idValue ?: throw missingProperty("id", "Id", reader),
            number = numberValue ?: throw missingProperty("number", "Number", reader),
            createTime = createTimeValue ?: throw missingProperty("createTime", "CreateTime", reader),
            status = statusValue ?: throw missingProperty("status", "Status", reader),
            basketHeader = basketHeaderValue ?: throw missingProperty("basketHeader", "BasketHeader", reader),
            photo = photoValue,
            waybillNumber = waybillNumberValue,
            isRepaymentViaDotpayPossible = isRepaymentViaDotpayPossibleValue,
            cancellationState = cancellationState,
            documentsUrls = documentsUrlsValue,
            paymentTransaction = paymentTransactionValue
        )
    }

    /**
     * A null OrderHeader is rejected, so nullable values need nullSafe(). Every key is written,
     * optional ones included. A null optional is passed to its delegate as null, and whether the
     * key then appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: OrderHeader?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, value_.id)
        writer.name("Number")
        idAdapter.toJson(writer, value_.number)
        writer.name("CreateTime")
        createTimeAdapter.toJson(writer, value_.createTime)
        writer.name("WaybillNumber")
        waybillNumberAdapter.toJson(writer, value_.waybillNumber)
        writer.name("Status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("BasketHeader")
        basketHeaderAdapter.toJson(writer, value_.basketHeader)
        writer.name("Photo")
        photoAdapter.toJson(writer, value_.photo)
        writer.name("IsRepaymentViaDotpayPossible")
        isRepaymentViaDotpayPossibleAdapter.toJson(writer, value_.isRepaymentViaDotpayPossible)
        writer.name("CancellationState")
        cancellationStateAdapter.toJson(writer, value_.cancellationState)
        writer.name("DocumentsUrls")
        documentsUrlsAdapter.toJson(writer, value_.documentsUrls)
        writer.name("PaymentTransaction")
        paymentTransactionAdapter.toJson(writer, value_.paymentTransaction)
        writer.endObject()
    }
}
