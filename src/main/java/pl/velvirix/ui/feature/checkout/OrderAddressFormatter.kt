package pl.velvirix.ui.feature.checkout

import app.text.SPACE
import kotlin.jvm.internal.Lambda

/**
 * With postCode "00-950" and city "Warsaw" the result is "00-950", then String.SPACE, then
 * "Warsaw". An empty postCode still leaves String.SPACE before the city.
 */
internal object OrderAddressFormatter : Lambda<String>(2), Function2<String, String, String> {
    override fun invoke(postCode: String, city: String) =
        "$postCode" + String.SPACE + city
}
