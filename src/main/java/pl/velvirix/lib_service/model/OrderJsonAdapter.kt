/*
 * Converts Order objects to and from JSON objects with capitalised keys, using the same pattern as
 * the header adapter but with nineteen properties. Delegate adapters are fetched from Moshi once,
 * in the constructor. fromJson dispatches each key by its index in options into a local variable
 * and skips unknown keys. Order is built only after the object closes, and toJson writes every
 * property back in one fixed order. Basket, BasketHeader, CreateTime, Id, Number, Status,
 * ReceiveCode and Texts are required; the other eleven may be absent or null.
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

class OrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Order>() {
    /**
     * selectName returns the position in this list: 0 for Basket, 4 for Id, 8 for ReceiveCode, 18
     * for Texts and -1 for any other key. Inserting or moving a name changes those numbers, so the
     * numbered branches in fromJson must follow.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Basket",
        "BasketHeader",
        "CreateTime",
        "Dotpay",
        "Id",
        "Number",
        "Photo",
        "Status",
        "ReceiveCode",
        "WaybillNumber",
        "ToPay",
        "IsRepaymentViaDotpayPossible",
        "LastPaymentStatus",
        "CancellationState",
        "PickedShipper",
        "DocumentsUrls",
        "GiftCardsPayment",
        "PaymentTransaction",
        "Texts"
    )

    private val basketAdapter: JsonAdapter<Basket> = moshi.adapter(
        Basket::class.java,
        emptySet(), "basket"
    )

    private val basketHeaderAdapter: JsonAdapter<BasketHeader> = moshi.adapter(
        BasketHeader::class.java,
        emptySet(), "basketHeader"
    )

    /**
     * The adapter is resolved once here, so the Moshi instance passed in must already be able to
     * supply one for Instant, or constructing this adapter fails.
     */
    private val createTimeAdapter: JsonAdapter<Instant> = moshi.adapter(
        Instant::class.java,
        emptySet(), "createTime"
    )

    private val dotpayAdapter: JsonAdapter<Dotpay?> = moshi.adapter(
        Dotpay::class.java,
        emptySet(), "dotpay"
    )

    /**
     * This plain String adapter is shared by Id, Number and ReceiveCode when reading and writing.
     * It returns null for a JSON null, which the callers then reject. The "id" argument only
     * labels Moshi's lookup errors.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    private val photoAdapter: JsonAdapter<Photo?> = moshi.adapter(
        Photo::class.java,
        emptySet(), "photo"
    )

    private val statusAdapter: JsonAdapter<OrderStatusWithName> = moshi.adapter(
        OrderStatusWithName::class.java,
        emptySet(), "status"
    )

    private val waybillNumberAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "waybillNumber"
    )

    /**
     * The boxed Double from javaObjectType lets a JSON null for ToPay read as null. The primitive
     * double adapter would reject it.
     */
    private val toPayAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(), "toPay"
    )

    private val isRepaymentViaDotpayPossibleAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "isRepaymentViaDotpayPossible"
    )

    private val lastPaymentStatusAdapter: JsonAdapter<LastPaymentStatus?> = moshi.adapter(
        LastPaymentStatus::class.java,
        emptySet(), "lastPaymentStatus"
    )

    private val cancellationStateAdapter: JsonAdapter<CancellationState?> = moshi.adapter(
        CancellationState::class.java,
        emptySet(), "cancellationState"
    )

    private val pickedShipperAdapter: JsonAdapter<ShipperCode?> = moshi.adapter(
        ShipperCode::class.java,
        emptySet(), "pickedShipper"
    )

    /**
     * The parameterized type keeps the element type, so every list entry is decoded as
     * OrderDocumentResponse.
     */
    private val documentsUrlsAdapter: JsonAdapter<List<OrderDocumentResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OrderDocumentResponse::class.java),
        emptySet(), "documentsUrls"
    )

    private val giftCardsPaymentAdapter: JsonAdapter<OrderGiftCardsPayment?> = moshi.adapter(
        OrderGiftCardsPayment::class.java,
        emptySet(), "giftCardsPayment"
    )
    private val paymentTransactionAdapter: JsonAdapter<PaymentTransaction?> = moshi.adapter(
        PaymentTransaction::class.java,
        emptySet(), "paymentTransaction"
    )

    /**
     * The nested parameterized types describe Map<String, List<String>>, so each map value is
     * decoded as a list of strings rather than as untyped data.
     */
    private val textsAdapter: JsonAdapter<Map<String, List<String>>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Types.newParameterizedType(List::class.java, String::class.java)
        ),
        emptySet(), "texts"
    )

    /**
     * 27 is the exact length of the result: 21 characters for the prefix, 5 for Order and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Order").append(')')
    }

    /**
     * All locals start as null, so a key that is never seen can be detected after the loop, and a
     * key given twice keeps its last value. Branches ending in unexpectedNull reject an explicit
     * JSON null immediately, naming both the Kotlin property and the JSON key. The other branches
     * simply store null.
     */
    override fun fromJson(reader: JsonReader): Order {
        var basketValue: Basket? = null
        var basketHeaderValue: BasketHeader? = null
        var createTimeValue: Instant? = null
        var dotpayValue: Dotpay? = null
        var idValue: String? = null
        var numberValue: String? = null
        var photoValue: Photo? = null
        var statusValue: OrderStatusWithName? = null
        var receiveCodeValue: String? = null
        var waybillNumberValue: String? = null
        var toPayValue: Double? = null
        var isRepaymentViaDotpayPossibleValue: Boolean? = null
        var lastPaymentStatusValue: LastPaymentStatus? = null
        var cancellationStateValue: CancellationState? = null
        var pickedShipperValue: ShipperCode? = null
        var documentsUrlsValue: List<OrderDocumentResponse>? = null
        var giftCardsPaymentValue: OrderGiftCardsPayment? = null
        var paymentTransactionValue: PaymentTransaction? = null
        var textsValue: Map<String, List<String>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> basketValue = basketAdapter.fromJson(reader)
                    ?: throw unexpectedNull("basket", "Basket", reader)
                1 -> basketHeaderValue = basketHeaderAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "basketHeader", "BasketHeader",
                        reader
                    )
                2 -> createTimeValue = createTimeAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "createTime",
                        "CreateTime", reader
                    )
                3 -> dotpayValue = dotpayAdapter.fromJson(reader)
                4 -> idValue = idAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "id", "Id",
                        reader
                    )
                5 -> numberValue = idAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "number", "Number",
                        reader
                    )
                6 -> photoValue = photoAdapter.fromJson(reader)
                7 -> statusValue = statusAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "status", "Status",
                        reader
                    )
                // ReceiveCode is read through the String adapter also used for Id and is required.
                // WaybillNumber, by contrast, goes through the nullable waybillNumberAdapter and
                // may be null.
                8 -> receiveCodeValue = idAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "receiveCode", "ReceiveCode", reader
                    )
                9 -> waybillNumberValue = waybillNumberAdapter.fromJson(reader)
                10 -> toPayValue = toPayAdapter.fromJson(reader)
                11 -> isRepaymentViaDotpayPossibleValue = isRepaymentViaDotpayPossibleAdapter.fromJson(reader)
                12 -> lastPaymentStatusValue = lastPaymentStatusAdapter.fromJson(reader)
                13 -> cancellationStateValue = cancellationStateAdapter.fromJson(reader)
                14 -> pickedShipperValue = pickedShipperAdapter.fromJson(reader)
                15 -> documentsUrlsValue = documentsUrlsAdapter.fromJson(reader)
                16 -> giftCardsPaymentValue = giftCardsPaymentAdapter.fromJson(reader)
                17 -> paymentTransactionValue = paymentTransactionAdapter.fromJson(reader)
                // Texts is required, so a JSON null throws here and an absent key throws
                // missingProperty when Order is built.
                18 -> textsValue = textsAdapter.fromJson(reader)
                    ?: throw unexpectedNull("texts", "Texts", reader)
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // skipValue consumes the whole value of the unknown key, including nested
                    // arrays or objects, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked in argument order after the object is closed. If Basket and
        // Texts are both absent, the error names basket, the first required argument.
        return Order(
            basket = basketValue ?: throw missingProperty("basket", "Basket", reader),
            basketHeader = basketHeaderValue ?: throw missingProperty("basketHeader", "BasketHeader", reader),
            createTime = createTimeValue ?: throw missingProperty("createTime", "CreateTime", reader),
            dotpay = dotpayValue,
            id = idValue ?: throw missingProperty("id", "Id", reader),
            number = numberValue ?: throw missingProperty("number", "Number", reader),
            photo = photoValue,
            status = statusValue ?: throw missingProperty("status", "Status", reader),
            receiveCode = receiveCodeValue ?: throw missingProperty("receiveCode", "ReceiveCode", reader),
            waybillNumber = waybillNumberValue,
            toPay = toPayValue,
            isRepaymentViaDotpayPossible = isRepaymentViaDotpayPossibleValue,
            lastPaymentStatus = lastPaymentStatusValue,
            cancellationState = cancellationStateValue,
            pickedShipper = pickedShipperValue,
            documentsUrls = documentsUrlsValue,
            giftCardsPayment = giftCardsPaymentValue,
            paymentTransaction = paymentTransactionValue,
            texts = textsValue ?: throw missingProperty("texts", "Texts", reader)
        )
    }

    /**
     * A null Order is rejected, so nullable values need nullSafe(). Keys are written in a fixed
     * order that differs from nothing in fromJson except key order, because reading matches names
     * by position in options rather than by the order they arrive. Optional properties are passed
     * to their delegates even when null.
     */
    override fun toJson(writer: JsonWriter, value_: Order?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Basket")
        basketAdapter.toJson(writer, value_.basket)
        writer.name("BasketHeader")
        basketHeaderAdapter.toJson(writer, value_.basketHeader)
        writer.name("CreateTime")
        createTimeAdapter.toJson(writer, value_.createTime)
        writer.name("Dotpay")
        dotpayAdapter.toJson(writer, value_.dotpay)
        writer.name("Id")
        idAdapter.toJson(writer, value_.id)
        writer.name("Number")
        idAdapter.toJson(writer, value_.number)
        writer.name("Photo")
        photoAdapter.toJson(writer, value_.photo)
        writer.name("Status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("ReceiveCode")
        // ReceiveCode goes through idAdapter, as it does on read, so it is always written as a
        // string value.
        idAdapter.toJson(writer, value_.receiveCode)
        writer.name("WaybillNumber")
        waybillNumberAdapter.toJson(writer, value_.waybillNumber)
        writer.name("ToPay")
        toPayAdapter.toJson(writer, value_.toPay)
        writer.name("IsRepaymentViaDotpayPossible")
        isRepaymentViaDotpayPossibleAdapter.toJson(writer, value_.isRepaymentViaDotpayPossible)
        writer.name("LastPaymentStatus")
        lastPaymentStatusAdapter.toJson(writer, value_.lastPaymentStatus)
        writer.name("CancellationState")
        cancellationStateAdapter.toJson(writer, value_.cancellationState)
        writer.name("PickedShipper")
        pickedShipperAdapter.toJson(writer, value_.pickedShipper)
        writer.name("DocumentsUrls")
        documentsUrlsAdapter.toJson(writer, value_.documentsUrls)
        writer.name("GiftCardsPayment")
        giftCardsPaymentAdapter.toJson(writer, value_.giftCardsPayment)
        writer.name("PaymentTransaction")
        paymentTransactionAdapter.toJson(writer, value_.paymentTransaction)
        writer.name("Texts")
        textsAdapter.toJson(writer, value_.texts)
        writer.endObject()
    }
}
