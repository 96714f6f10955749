/*
 * Drops the producer name when producerId equals OWN_PRODUCER_ID, giving an empty producer name or
 * the bare product name; any other producer's name goes in front of the product name.
 */
package pl.velvirix.lib_common

object ProducerNameFormatter {

    private const val OWN_PRODUCER_ID = "75"

    fun formatProducerName(
        producerId: String,
        producerName: String
    ): String {
        return if (producerId == OWN_PRODUCER_ID) {
            ""
        } else {
            producerName
        }
    }

    fun formatFullProductName(
        producerId: String?,
        producerName: String,
        productName: String
    ): String {
        // A null producerId takes the else branch. trim removes the stray space when producerName
        // is empty, so "" and "TV" give "TV".
        return if (producerId == OWN_PRODUCER_ID) {
            productName
        } else {
            "$producerName $productName".trim()
        }
    }

}
