/*
 * Converts AccountSummary to and from a JSON object keyed by capitalised property names, handing
 * each value to an adapter obtained from the Moshi instance at construction. fromJson gathers
 * values into nullable locals while scanning keys in any order, then checks the two counts and
 * builds the object. toJson writes all seven keys in a fixed order. No state is kept between calls
 * beyond the adapters built in the constructor.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<AccountSummary>() {
    /**
     * The position of each name in this list is the index that selectName returns and that
     * fromJson switches on, so reordering or inserting a name means renumbering the when branches
     * to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AccountId",
            "Identity", "BasketHeader", "LastOrderSummary", "ObservedProductsCount",
            "PromotionsCount", "LastUpdatedPurchaseList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "accountId")

    private val identityAdapter: JsonAdapter<AccountIdentity> =
            moshi.adapter(AccountIdentity::class.java, emptySet(), "identity")

    private val basketHeaderAdapter: JsonAdapter<BasketHeader> =
            moshi.adapter(BasketHeader::class.java, emptySet(), "basketHeader")

    private val lastOrderSummaryAdapter: JsonAdapter<OrderSummary> =
            moshi.adapter(OrderSummary::class.java, emptySet(), "lastOrderSummary")

    /**
     * One primitive int adapter serves both count keys.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "observedProductsCount")

    private val lastUpdatedPurchaseListAdapter: JsonAdapter<CustomerPurchaseListInfo> =
            moshi.adapter(CustomerPurchaseListInfo::class.java, emptySet(), "lastUpdatedPurchaseList")


    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value. A key missing
     * from the object leaves its local at null, which is passed through as-is for every property
     * except the two counts.
     */
    override fun fromJson(reader: JsonReader): AccountSummary {
        var accountId: String? = null
        var identity: AccountIdentity? = null
        var basketHeader: BasketHeader? = null
        var lastOrderSummary: OrderSummary? = null
        var observedProductsCount: Int? = null
        var promotionsCount: Int? = null
        var lastUpdatedPurchaseList: CustomerPurchaseListInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accountId = stringAdapter.fromJson(reader)
                1 -> identity = identityAdapter.fromJson(reader)
                2 -> basketHeader = basketHeaderAdapter.fromJson(reader)
                3 -> lastOrderSummary = lastOrderSummaryAdapter.fromJson(reader)
                // A count that is present but decodes to null is rejected at once, with an
                // exception naming both the Kotlin property and the JSON key, without waiting for
                // the final check.
                4 -> observedProductsCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("observedProductsCount",
                                "ObservedProductsCount", reader)
                5 -> promotionsCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("promotionsCount",
                                "PromotionsCount", reader)
                6 -> lastUpdatedPurchaseList = lastUpdatedPurchaseListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, including any nested object or array,
                    // must be consumed. Otherwise the next hasNext and selectName calls would land
                    // inside the skipped value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the counts are mandatory. For example, a body holding just AccountId and
        // ObservedProductsCount of 3 gets null identity, basket header, order summary and purchase
        // list, and then fails because PromotionsCount was never seen.
        return AccountSummary(
                accountId = accountId,
                identity = identity,
                basketHeader = basketHeader,
                lastOrderSummary = lastOrderSummary,
                observedProductsCount =
                        observedProductsCount
                                ?: throw Util.missingProperty("observedProductsCount",
                                "ObservedProductsCount", reader),
                promotionsCount =
                        promotionsCount
                                ?: throw Util.missingProperty("promotionsCount",
                                        "PromotionsCount", reader),
                lastUpdatedPurchaseList = lastUpdatedPurchaseList
        )
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(${"AccountSummary"})"

    /**
     * A null AccountSummary is refused outright. Every key is handed to the writer, including keys
     * whose value is null.
     */
    override fun toJson(writer: JsonWriter, value_: AccountSummary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AccountId")
        stringAdapter.toJson(writer, value_.accountId)
        writer.name("Identity")
        identityAdapter.toJson(writer, value_.identity)
        writer.name("BasketHeader")
        basketHeaderAdapter.toJson(writer, value_.basketHeader)
        writer.name("LastOrderSummary")
        lastOrderSummaryAdapter.toJson(writer, value_.lastOrderSummary)
        writer.name("ObservedProductsCount")
        intAdapter.toJson(writer, value_.observedProductsCount)
        writer.name("PromotionsCount")
        intAdapter.toJson(writer, value_.promotionsCount)
        writer.name("LastUpdatedPurchaseList")
        lastUpdatedPurchaseListAdapter.toJson(writer, value_.lastUpdatedPurchaseList)
        writer.endObject()
    }

}
