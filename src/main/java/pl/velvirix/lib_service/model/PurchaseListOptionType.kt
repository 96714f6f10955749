/*
 * Lists purchase list option types; Moshi's standard enum adapter matches the @Json names and
 * rejects any other string.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PurchaseListOptionType(
    val value: String,
) {
    @Json(name = "Unknown")
    UNKNOWN("Unknown"),

    @Json(name = "SaveToLastUsed")
    SAVE_TO_LAST_USED("SaveToLastUsed"),

    @Json(name = "AskWhichList")
    ASK_WHICH_LIST("AskWhichList"),
}
