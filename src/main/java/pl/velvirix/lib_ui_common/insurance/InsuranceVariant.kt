package pl.velvirix.lib_ui_common.insurance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An insurer's variant with the lengths of its periods in months. The extra coverage lengths are
 * null when the offer has no extra coverage of that kind.
 */
sealed class InsuranceVariant : Parcelable {
    @Parcelize
    data class AllianzFull(
        val cascoLengthMonths: Int,
        val cascoExtraCoverageLengthMonths: Int?,
        val extendedWarrantyLengthMonths: Int,
        val extendedWarrantyExtraCoverageLengthMonths: Int?,
    ) : InsuranceVariant()

    @Parcelize
    data class AllianzCasco(
        val cascoLengthMonths: Int,
        val cascoExtraCoverageLengthMonths: Int?,
    ) : InsuranceVariant()

    @Parcelize
    data class AllianzExtendedWarranty(
        val extendedWarrantyLengthMonths: Int,
        val extendedWarrantyExtraCoverageLengthMonths: Int?,
    ) : InsuranceVariant()

    @Parcelize
    data class WartaFull(
        val cascoLengthMonths: Int,
        val cascoExtraCoverageLengthMonths: Int?,
        val extendedWarrantyLengthMonths: Int,
        val extendedWarrantyExtraCoverageLengthMonths: Int?,
    ) : InsuranceVariant()

    @Parcelize
    data class WartaCasco(
        val cascoLengthMonths: Int,
        val cascoExtraCoverageLengthMonths: Int?,
    ) : InsuranceVariant()

    @Parcelize
    data class WartaExtendedWarranty(
        val extendedWarrantyLengthMonths: Int,
        val extendedWarrantyExtraCoverageLengthMonths: Int?,
    ) : InsuranceVariant()

    @Parcelize
    data class WartaTheft(
        val theftLengthMonths: Int,
        val theftExtraCoverageLengthMonths: Int?,
    ) : InsuranceVariant()
}
