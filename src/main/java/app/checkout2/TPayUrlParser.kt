/*
 * Builds a pay-by-link URL whose callback is a Base64-encoded Android intent URI carrying orderId
 * and requestTarget parameters, and parses those parameters back out of a URL into TPayUrlData.
 * Both methods use the same two key constants, so renaming either one breaks the round trip.
 */
package app.checkout2

import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import pl.velvirix.lib_ui_common.checkout.TPayRequestTarget

object TPayUrlParser {

    private const val ORDER_ID_KEY = "orderId"
    private const val REQUEST_TARGET_KEY = "requestTarget"

    fun parseUrl(url: String): TPayUrlData {
        // A URL without "?" yields an empty query, so both lookups miss and the result is an empty
        // orderId with OrderDetails. For "x?orderId=42&requestTarget=A" the pairs are orderId=42
        // and requestTarget=A.
        val queryUrl = url.substringAfter("?", missingDelimiterValue = "")
        val params = queryUrl.split("&").mapNotNull {
            val keyValue = it.split("=")
            // Pieces that do not split into exactly two parts, such as "flag" or "a=b=c", are
            // dropped, and values are not URL-decoded.
            if (keyValue.size == 2) keyValue[0] to keyValue[1] else null
        }

        // For duplicate keys, toMap keeps the last value.
        val paramsMap = params.toMap()

        val orderId = paramsMap[ORDER_ID_KEY].orEmpty()
        val requestTarget = TPayRequestTarget.fromName(paramsMap[REQUEST_TARGET_KEY]) ?: TPayRequestTarget.OrderDetails

        return TPayUrlData(
            orderId = orderId,
            requestTarget = requestTarget
        )
    }

    @OptIn(ExperimentalEncodingApi::class)
    fun buildPayByLinkCallback(payByLink: String, packageName: String, requestTarget: TPayRequestTarget, scheme: String): String {
        // Uses the runtime class name of the target, the same text parseUrl later hands to
        // fromName.
        val simpleName = requestTarget::class.simpleName
        val requestTargetEncoded = URLEncoder.encode(
            simpleName,
            StandardCharsets.UTF_8.name()
        )
        // "[orderId]" stays as literal text; this method does not replace it.
        val callback = "intent://redirect?${ORDER_ID_KEY}=[orderId]&${REQUEST_TARGET_KEY}=$requestTargetEncoded#Intent;scheme=$scheme;package=$packageName;end;"
        // The whole intent URI is Base64-encoded so it is appended as a single callback value.
        val callbackEncoded = Base64.encode(callback.encodeToByteArray())
        return "$payByLink?callback=$callbackEncoded"
    }
}
