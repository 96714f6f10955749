package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

/**
 * The answer to a tax payer look-up. The app only checks that the look-up succeeds, so no field of
 * the body is read.
 */
@JsonClass(generateAdapter = true)
class TaxPayerResult
