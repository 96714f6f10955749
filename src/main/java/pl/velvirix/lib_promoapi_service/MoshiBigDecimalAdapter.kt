package pl.velvirix.lib_promoapi_service

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.math.BigDecimal

/**
 * Moshi adapter that reads and writes [BigDecimal] values through their string form.
 */
object MoshiBigDecimalAdapter {

    /**
     * Throws NumberFormatException when the JSON text is not a valid decimal number.
     */
    @FromJson
    fun fromJson(string: String) = string.toBigDecimal()

    @ToJson
    fun toJson(value: BigDecimal) = value.toString()
}
