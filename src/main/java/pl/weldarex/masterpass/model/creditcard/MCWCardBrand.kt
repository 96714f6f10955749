/*
 * Ties the two supported card brands to the short codes Gson uses in JSON.
 */
package pl.weldarex.masterpass.model.creditcard

import com.google.gson.annotations.SerializedName

enum class MCWCardBrand {
    @SerializedName("mc")
    MASTERCARD,

    @SerializedName("visa")
    VISA
}
