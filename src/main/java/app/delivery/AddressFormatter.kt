package app.delivery

import app.text.keepDigits
import pl.velvirix.ui.PhoneNumberTransformation

class AddressFormatter(
    private val taxString : String,
    private val taxNumberEmptyString : String,
) {

    /**
     * Each part is added only when non-empty, so missing fields leave no blank rows. If every
     * field is empty, the result is an empty string.
     */
    fun format(
        data: AddressData,
    ): String {
        when (data) {
            is AddressData.Email -> return data.email
            is AddressData.Courier -> {
                val lines = mutableListOf<String?>()
                if (!data.recipientName.isNullOrEmpty()) {
                    lines.add(data.recipientName)
                }
                if (!data.addressLines.isNullOrEmpty()) {
                    // Courier address lines are joined with ", " into a single line. Department
                    // and Invoice keep one address line per row.
                    lines.add(data.addressLines.joinToString(", "))
                }
                appendPair(lines, data.postCode, data.city)
                if (!data.phone.isNullOrEmpty()) {
                    lines.add("tel. " + PhoneNumberTransformation.formatWithSpaces(data.phone.keepDigits()))
                }
                return lines.joinToString("\n")
            }

            is AddressData.Department -> {
                val lines = mutableListOf<String?>()
                if (!data.name.isNullOrEmpty()) {
                    lines.add(data.name)
                }
                if (!data.addressLines.isNullOrEmpty()) {
                    lines.add(data.addressLines.joinToString("\n"))
                }
                appendPair(lines, data.postCode, data.city)
                return lines.joinToString("\n")
            }

            is AddressData.Invoice -> {
                val lines = mutableListOf<String?>()
                if (!data.name.isNullOrEmpty()) {
                    lines.add(data.name)
                }
                if (data.addressLines.isNotEmpty()) {
                    lines.add(data.addressLines.joinToString("\n"))
                }
                appendPair(lines, data.postCode, data.city)
                // A present tax number always wins. Without one, the placeholder line appears only
                // when showTaxStrings is set; otherwise no tax line is written at all.
                if (!data.taxNumber.isNullOrEmpty()) {
                    lines.add("$taxString: ${data.taxNumber}")
                } else if (data.showTaxStrings) {
                    lines.add("$taxString: $taxNumberEmptyString")
                }
                return lines.joinToString("\n")
            }

            is AddressData.PackStation -> {
                val lines = mutableListOf<String?>()
                // Unlike the other fields, the code is checked with isNullOrBlank, so a
                // whitespace-only code is dropped too.
                if (!data.packStationCode.isNullOrBlank()) {
                    lines.add(data.packStationCode)
                }
                appendPair(lines, data.street, data.buildingNumber)
                appendPair(lines, data.postCode, data.city)
                // For pack stations the location description comes last. Both pickup-point kinds
                // put it first.
                if (!data.locationDescription.isNullOrEmpty()) {
                    lines.add(data.locationDescription)
                }
                return lines.joinToString("\n")
            }

            is AddressData.NeonetPickupPoint -> {
                val lines = mutableListOf<String?>()
                if (!data.locationDescription.isNullOrEmpty()) {
                    lines.add(data.locationDescription)
                }
                appendPair(lines, data.street, data.buildingNumber)
                appendPair(lines, data.postCode, data.city)
                return lines.joinToString("\n")
            }

            is AddressData.PolishPostDeliveryPoint -> {
                val lines = mutableListOf<String?>()
                if (!data.locationDescription.isNullOrEmpty()) {
                    lines.add(data.locationDescription)
                }
                appendPair(lines, data.street, data.buildingNumber)
                appendPair(lines, data.postCode, data.city)
                return lines.joinToString("\n")
            }
        }
    }

    /**
     * Adds "main additional" joined by one space, or whichever part alone is non-empty, or nothing
     * when both are null or empty. For example, "12-345" and "City" give "12-345 City".
     */
    private fun appendPair(
        lines: MutableList<String?>,
        mainPart: String?,
        additionalPart: String?,
    ) {
        if (!mainPart.isNullOrEmpty()) {
            if (!additionalPart.isNullOrEmpty()) {
                lines.add("$mainPart $additionalPart")
            } else {
                lines.add(mainPart)
            }
        } else if (!additionalPart.isNullOrEmpty()) {
            lines.add(additionalPart)
        }
    }

    sealed class AddressData {

        data class PackStation(
            val packStationCode: String?,
            val street: String,
            val buildingNumber: String,
            val postCode: String,
            val city: String,
            val locationDescription: String?,
        ) : AddressData()

        data class NeonetPickupPoint(
            val locationDescription: String?,
            val street: String?,
            val buildingNumber: String?,
            val postCode: String?,
            val city: String?,
        ) : AddressData()

        data class PolishPostDeliveryPoint(
            val locationDescription: String?,
            val street: String?,
            val buildingNumber: String?,
            val postCode: String?,
            val city: String?,
        ) : AddressData()

        data class Courier(
            val recipientName: String?,
            val addressLines: List<String>,
            val postCode: String,
            val city: String,
            val phone: String?,
        ) : AddressData()

        data class Department(
            val name: String?,
            val addressLines: List<String>?,
            val postCode: String?,
            val city: String?,
        ) : AddressData()

        data class Invoice(
            val name: String?,
            val addressLines: List<String>,
            val postCode: String,
            val city: String,
            val taxNumber: String?,
            val showTaxStrings: Boolean,
        ) : AddressData()

        data class Email(
            val email: String,
        ) : AddressData()
    }
}
