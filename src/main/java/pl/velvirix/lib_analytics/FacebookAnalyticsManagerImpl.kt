/*
 * Sends e-commerce events to the Facebook App Events logger as an EcommerceTracker. Each call
 * builds a Bundle and passes it to one shared AppEventsLogger that is created lazily.
 * trackProductsAdded logs a purchase, trackOrder logs an added-to-cart event and trackValue logs a
 * viewed-content event. Product lists are turned into JSON strings by a Moshi instance that is
 * also built lazily. Every event carries the fixed PLN currency code.
 */
package pl.velvirix.lib_analytics

import android.app.Application
import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import java.util.Currency

internal class FacebookAnalyticsManagerImpl(
    private val app: Application
) : EcommerceTracker {

    /**
     * The logger is created on the first tracking call, so constructing this class does not touch
     * the Facebook SDK.
     */
    private val logger by lazy { AppEventsLogger.newLogger(app) }

    private val moshi by lazy { Moshi.Builder().build() }

    override fun trackProductsAdded(value: Double, products: List<AnalyticsProduct>) {
        // The double goes through its string form, so 19.99 becomes BigDecimal 19.99 instead of
        // the long binary expansion that BigDecimal(19.99) would give.
        logger.logPurchase(
            BigDecimal(value.toString()),
            Currency.getInstance(currencyCode),
            bundleOf(
                "fb_content" to productsJson(products),
                "fb_content_id" to productIdsJson(products)
            )
        )
    }

    /** Event that is predefined by
     * [AppEventsConstants.EVENT_NAME_ADDED_TO_CART]*/
    override fun trackOrder(
        products: List<AnalyticsProduct>,
        value: Double,
        eventLocation: EventLocation
    ) {
        logger.logEvent(
            AppEventsConstants.EVENT_NAME_ADDED_TO_CART,
            value,
            bundleOf(
                "fb_content" to productsJson(products),
                "fb_content_id" to productIdsJson(products),
                "fb_content_type" to eventLocation.location,
                "fb_currency" to currencyCode
            )
        )
    }

    override fun trackValue(productId: String, value: Double) {
        // Unlike the other two events, the content id here is the bare product id, not a JSON
        // array.
        logger.logEvent(
            AppEventsConstants.EVENT_NAME_VIEWED_CONTENT,
            value,
            bundleOf(
                "fb_content_id" to productId,
                "fb_content_type" to EventLocation.Product.location,
                "fb_currency" to currencyCode
            )
        )
    }

    /**
     * For ids "a1" and "b2" this returns the string ["a1","b2"]; an empty list returns [].
     */
    private fun productIdsJson(products: List<AnalyticsProduct>): String =
        moshi.adapter(List::class.java).toJson(products.map { it.id })

    private fun productsJson(products: List<AnalyticsProduct>): String {
        // Only id, price and quantity are kept, so a product with id a1, price 19.99 and quantity
        // 2 is written as [{"id":"a1","item_price":19.99,"quantity":2}].
        val purchaseProducts = products.map { PurchaseProduct(id = it.id, price = it.price, quantity = it.quantity) }
        return moshi.adapter(List::class.java).toJson(purchaseProducts)
    }

    @JsonClass(generateAdapter = true)
    internal data class PurchaseProduct(
        val id: String,
        @Json(name = "item_price") val price: Double,
        val quantity: Int
    )
    private companion object {
        /**
         * This one code feeds both Currency.getInstance for purchases and the fb_currency entry of
         * the other events.
         */
        const val currencyCode = "PLN"
    }
}
