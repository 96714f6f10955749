/*
 * Models an entry holding exactly one of four closed payload shapes plus an optional untyped tag.
 */
package recipient

/**
 * Generated equality also compares tagValue, so equal payloads with different tags are unequal.
 */
data class DataEntry(
    val payload: Payload,
    val tagValue: Any? = null
) {
    /**
     * Sealed, so a when over Payload can be exhaustive without else.
     */
    sealed class Payload {
        data class RecipientsData(
            val recipientName: String,
            val streetAndBuildingNumber: String,
            val postCode: String,
            val city: String,
            val phoneNumber: String,
            val email: String
        ) : Payload()

        /**
         * Only taxNumber may be null here.
         */
        data class Invoice(
            val recipientName: String,
            val taxNumber: String?,
            val streetAndBuildingNumber: String,
            val postCode: String,
            val city: String
        ) : Payload()

        /**
         * Name and locationDescription are optional.
         */
        data class DeliveryPoint(
            val name: String?,
            val locationDescription: String?,
            val street: String,
            val buildingNumber: String,
            val postCode: String,
            val city: String
        ) : Payload()

        data class Department(
            val name: String,
            val addressLines: List<String>
        ) : Payload()
    }
}
