/*
 * Enumerates the codes allowed in BankChannel's Id. JSON matches them by exact constant name, and
 * Unknown is just one more constant.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BankChannelCode {
    Alior,
    BankNowy,
    BNPParibas,
    BSKIR,
    Citibank,
    CreditAgricole,
    ING,
    Inteligo,
    iPKO,
    mBank,
    Millennium,
    NestBank,
    Pekao,
    PlusBank,
    Pocztowy,
    Santander,
    VeloBank,
    Unknown
}
